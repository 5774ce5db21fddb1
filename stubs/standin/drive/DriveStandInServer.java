// Stand-in for the Google Drive v3 REST service (www.googleapis.com/drive/v3 and its upload
// endpoint), which cannot be reached here. A local HTTP server on 127.0.0.1 that keeps files in a
// folder (<id>.json metadata, <id>.bin content) and answers what the Drive v3 Java client sends:
// files.list (q, fields, pageSize, pageToken), files.create (metadata only, or with content by the
// resumable upload the client uses), files.get (metadata, or content with alt=media).
// Point the client at it with Drive.Builder#setRootUrl(baseUrl()). Any Authorization is accepted.
package standin.drive;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.zip.GZIPInputStream;

public final class DriveStandInServer {
    private static DriveStandInServer current;

    private final HttpServer server;
    private final File folder;
    private final String baseUrl;
    private final Map<String, Upload> uploads = new HashMap<>(); // resumable upload sessions by id
    private int counter;

    private DriveStandInServer(File folder) throws IOException {
        this.folder = folder;
        folder.mkdirs();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts a server keeping its files in dataFolder (any earlier one is stopped). */
    public static synchronized DriveStandInServer start(File dataFolder) throws IOException {
        stop();
        return current = new DriveStandInServer(dataFolder);
    }

    /** Root URL for Drive.Builder#setRootUrl, ending with "/"; null when not started. */
    public static synchronized String baseUrl() {
        return current == null ? null : current.baseUrl;
    }

    public static synchronized void stop() {
        if (current != null) current.server.stop(0);
        current = null;
    }

    // ---- HTTP routing ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            Map<String, String> p = query(ex.getRequestURI().getRawQuery());
            byte[] body = readBody(ex);
            if (path.equals("/drive/v3/files") && method.equals("GET")) {
                send(ex, 200, list(p));
            } else if (path.equals("/drive/v3/files") && method.equals("POST")) {
                send(ex, 200, project(create(json(body), null), p.get("fields")));
            } else if (path.startsWith("/drive/v3/files/") && method.equals("GET")) {
                JsonObject f = load(path.substring("/drive/v3/files/".length()));
                if (!"media".equals(p.get("alt"))) send(ex, 200, project(f, p.get("fields")));
                else if (!f.has("size")) error(ex, 403, "Only files with binary content can be downloaded.");
                else {
                    ex.getResponseHeaders().set("Content-Type", f.get("mimeType").getAsString());
                    // A Range header is not read: every download sends the whole content with 200,
                    // while Drive honours Range and answers a partial download with 206.
                    sendBytes(ex, 200, Files.readAllBytes(new File(folder, f.get("id").getAsString() + ".bin").toPath()));
                }
            } else if (path.equals("/upload/drive/v3/files")) {
                upload(ex, p, body);
            } else {
                error(ex, 404, "Not Found");
            }
        } catch (DriveError e) {
            error(ex, e.code, e.getMessage());
        } catch (RuntimeException e) {
            error(ex, 400, String.valueOf(e.getMessage()));
        }
    }

    private void upload(HttpExchange ex, Map<String, String> p, byte[] body) throws IOException {
        String type = p.get("uploadType"), method = ex.getRequestMethod();
        if ("resumable".equals(type) && method.equals("POST")) {
            JsonObject meta = body.length == 0 ? new JsonObject() : json(body);
            String mediaType = ex.getRequestHeaders().getFirst("X-Upload-Content-Type");
            if (!meta.has("mimeType")) meta.addProperty("mimeType", mediaType == null ? "application/octet-stream" : mediaType);
            String id = Long.toHexString(System.nanoTime()) + (++counter);
            uploads.put(id, new Upload(meta, p.get("fields"), new ByteArrayOutputStream()));
            ex.getResponseHeaders().set("Location", baseUrl + "upload/drive/v3/files?uploadType=resumable&upload_id=" + id);
            sendBytes(ex, 200, new byte[0]);
        } else if ("resumable".equals(type) && method.equals("PUT") && uploads.containsKey(p.get("upload_id"))) {
            Upload u = uploads.get(p.get("upload_id"));
            ByteArrayOutputStream data = u.data;
            data.write(body);
            // Content-Range: "bytes first-last/total", "bytes */total" or "bytes first-last/*"
            String range = ex.getRequestHeaders().getFirst("Content-Range");
            String total = range == null ? String.valueOf(data.size()) : range.substring(range.indexOf('/') + 1);
            if (total.equals("*") || Long.parseLong(total) > data.size()) {
                if (data.size() > 0) ex.getResponseHeaders().set("Range", "bytes=0-" + (data.size() - 1));
                sendBytes(ex, 308, new byte[0]);
                return;
            }
            uploads.remove(p.get("upload_id"));
            send(ex, 200, project(create(u.meta, data.toByteArray()), u.fields));
        } else {
            // Only resumable uploads are handled here; Drive also takes uploadType=media and
            // multipart, which end here in 400 Unsupported upload request.
            throw new DriveError(400, "Unsupported upload request.");
        }
    }

    // ---- files ----

    private JsonObject create(JsonObject meta, byte[] content) throws IOException {
        JsonObject f = new JsonObject();
        // ids sort in creation order: time, counter, then a random tail
        long ms = System.currentTimeMillis();
        String id = Long.toString(ms, 36) + String.format("%04x%08x", ++counter & 0xffff, new Random().nextInt());
        String now = Instant.ofEpochMilli(ms).atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
        f.addProperty("kind", "drive#file");
        f.addProperty("id", id);
        f.addProperty("name", meta.has("name") ? meta.get("name").getAsString() : "Untitled");
        f.addProperty("mimeType", meta.has("mimeType") ? meta.get("mimeType").getAsString() : "application/octet-stream");
        JsonArray parents = meta.has("parents") ? meta.getAsJsonArray("parents") : new JsonArray();
        for (JsonElement parent : parents) load(parent.getAsString()); // 404 for an unknown parent
        f.add("parents", parents);
        f.addProperty("trashed", meta.has("trashed") && meta.get("trashed").getAsBoolean());
        f.addProperty("createdTime", now);
        f.addProperty("modifiedTime", now);
        if (content != null) {
            Files.write(new File(folder, id + ".bin").toPath(), content);
            f.addProperty("size", String.valueOf(content.length));
        }
        Files.write(new File(folder, id + ".json").toPath(), new Gson().toJson(f).getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private JsonObject load(String id) throws IOException {
        File meta = new File(folder, id + ".json");
        if (id.contains("/") || !meta.isFile()) throw new DriveError(404, "File not found: " + id + ".");
        return json(Files.readAllBytes(meta.toPath()));
    }

    private JsonObject list(Map<String, String> p) throws IOException {
        Predicate<JsonObject> match = parseQuery(p.getOrDefault("q", "")); // without q, trashed files are listed too
        // Only the drive space yields files: a list asking for appDataFolder alone gets none here,
        // where Drive would list that space's files.
        if (p.containsKey("spaces") && !Arrays.asList(p.get("spaces").split(",")).contains("drive")) match = f -> false;
        List<JsonObject> all = new ArrayList<>();
        for (File m : Objects.requireNonNull(folder.listFiles((dir, name) -> name.endsWith(".json")))) {
            JsonObject f = json(Files.readAllBytes(m.toPath()));
            if (match.test(f)) all.add(f);
        }
        all.sort(Comparator.comparing((JsonObject f) -> f.get("id").getAsString()).reversed()); // newest first
        int size = p.containsKey("pageSize") ? Integer.parseInt(p.get("pageSize")) : 100;
        if (size < 1 || size > 1000) throw new DriveError(400, "Invalid value for pageSize: " + size);
        String token = p.getOrDefault("pageToken", "p0"); // "p" + index of the page's first file
        // Drive's page tokens are opaque strings handed out by the server; here any "p" plus a
        // number passes, and a number past the end gives an empty page instead of an error.
        if (!token.matches("p\\d+")) throw invalid("pageToken");
        int from = Math.min(Integer.parseInt(token.substring(1)), all.size());
        int to = Math.min(from + size, all.size());
        JsonObject r = new JsonObject();
        r.addProperty("kind", "drive#fileList");
        if (to < all.size()) r.addProperty("nextPageToken", "p" + to);
        r.addProperty("incompleteSearch", false);
        JsonArray files = new JsonArray();
        for (JsonObject f : all.subList(from, to)) files.add(f);
        r.add("files", files);
        String fields = p.get("fields");
        return project(r, fields == null ? "kind,nextPageToken,incompleteSearch,files(kind,id,name,mimeType)" : fields);
    }

    /** Keeps the fields a "fields" selector names, e.g. "nextPageToken, files(id, name)". */
    private static JsonObject project(JsonObject o, String fields) {
        if (fields == null) fields = "kind,id,name,mimeType";
        fields = fields.replace(" ", "");
        if (fields.equals("*")) return o;
        JsonObject r = new JsonObject();
        int depth = 0, start = 0;
        for (int i = 0; i <= fields.length(); i++) {
            char c = i < fields.length() ? fields.charAt(i) : ',';
            if (c == '(') depth++;
            else if (c == ')') depth--;
            else if (c == ',' && depth == 0) {
                String f = fields.substring(start, i);
                start = i + 1;
                int paren = f.indexOf('(');
                String name = paren < 0 ? f : f.substring(0, paren);
                // Fields this object lacks are skipped, where Drive rejects an unknown field
                // selection with 400; a slash path such as files/id, which Drive reads as a nested
                // selection, likewise matches no member here and is dropped.
                if (name.isEmpty() || !o.has(name)) continue;
                JsonElement v = o.get(name);
                if (paren >= 0 && v.isJsonArray()) {
                    JsonArray a = new JsonArray();
                    for (JsonElement e : v.getAsJsonArray()) a.add(project(e.getAsJsonObject(), f.substring(paren + 1, f.length() - 1)));
                    v = a;
                }
                r.add(name, v);
            }
        }
        return r;
    }

    /** Parses the q language: name|mimeType (=, !=, contains) 'text', trashed (=, !=) true|false
     * and 'id' in parents, joined by and. Anything else is an invalid query, as on Drive. */
    private static Predicate<JsonObject> parseQuery(String q) {
        List<String> t = new ArrayList<>(); // tokens; quoted strings keep their leading '
        for (int i = 0; i < q.length(); ) {
            char c = q.charAt(i);
            int j = i;
            if (Character.isWhitespace(c)) { i++; continue; }
            if (c == '\'') {
                StringBuilder s = new StringBuilder("'");
                for (j++; j < q.length() && q.charAt(j) != '\''; j++) s.append(q.charAt(j) == '\\' ? q.charAt(++j) : q.charAt(j));
                if (j >= q.length()) throw invalid("q");
                t.add(s.toString());
                i = j + 1;
                continue;
            }
            if (c == '=' || c == '!' && q.startsWith("!=", i)) j = i + (c == '=' ? 1 : 2);
            else while (j < q.length() && Character.isLetterOrDigit(q.charAt(j))) j++;
            if (j == i) throw invalid("q");
            t.add(q.substring(i, j));
            i = j;
        }
        Predicate<JsonObject> all = f -> true;
        for (int k = 0; k < t.size(); k += 4) {
            // Terms can only be joined by and; or, not, parentheses and fields such as
            // modifiedTime, which Drive's query language accepts, fail here with 400 Invalid
            // Value.
            if (k + 2 >= t.size() || k + 3 < t.size() && (!t.get(k + 3).equalsIgnoreCase("and") || k + 4 >= t.size()))
                throw invalid("q");
            String left = t.get(k), op = t.get(k + 1), right = t.get(k + 2);
            Predicate<JsonObject> term = null;
            if (left.startsWith("'") && op.equals("in") && right.equals("parents"))
                term = f -> f.getAsJsonArray("parents").contains(new JsonPrimitive(left.substring(1)));
            else if ((left.equals("name") || left.equals("mimeType")) && right.startsWith("'")) {
                String v = right.substring(1);
                if (op.equals("=")) term = f -> f.get(left).getAsString().equals(v);
                if (op.equals("!=")) term = f -> !f.get(left).getAsString().equals(v);
                // contains is a plain substring test on either field here, while Drive matches a
                // name term by prefix only, so name contains 'World' finds HelloWorld here but not
                // on Drive.
                if (op.equals("contains")) term = f -> f.get(left).getAsString().contains(v);
            } else if (left.equals("trashed") && right.matches("true|false") && op.matches("!?=")) {
                boolean v = Boolean.parseBoolean(right) == op.equals("=");
                term = f -> f.get("trashed").getAsBoolean() == v;
            }
            if (term == null) throw invalid("q");
            all = all.and(term);
        }
        return all;
    }

    // ---- HTTP helpers ----

    private record Upload(JsonObject meta, String fields, ByteArrayOutputStream data) {
    }

    private static final class DriveError extends RuntimeException {
        final int code;

        DriveError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static DriveError invalid(String parameter) {
        return new DriveError(400, "Invalid Value: " + parameter);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
        try (InputStream i = in) { return i.readAllBytes(); }
    }

    private static JsonObject json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void error(HttpExchange ex, int code, String message) throws IOException {
        String reason = code == 404 ? "notFound" : code == 403 ? "fileNotDownloadable" : "invalid";
        Map<String, Object> item = Map.of("domain", "global", "reason", reason, "message", message);
        Map<String, Object> e = Map.of("error", Map.of("code", code, "message", message, "errors", List.of(item)));
        send(ex, code, new Gson().toJsonTree(e).getAsJsonObject());
    }

    private static void send(HttpExchange ex, int code, JsonObject o) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        sendBytes(ex, code, new Gson().toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int code, byte[] data) throws IOException {
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(data); }
    }
}
