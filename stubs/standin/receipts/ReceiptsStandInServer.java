// Stand-in for the receipts server the app posts e-mail and SMS receipts to (the coded
// https://server.example/ host, actions apis/receipts/email/send.php and apis/receipts/sms/send.php),
// which does not exist here. A local HTTP server on 127.0.0.1 that reads the posted receipt JSON
// (with the "app" info the app adds), checks that it has the recipient the channel needs, records
// the message it would send as a JSON file in <dataFolder>/outbox, and answers in the app's
// protocol: {"prop":{"status":"success"|"failure"}, "toast":{"text":...}, "dialog":{...}, "data":...}.
package standin.receipts;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class ReceiptsStandInServer {
    private static ReceiptsStandInServer current;

    private final HttpServer server;
    private final File outbox;
    private final String baseUrl;
    private int sent;

    private ReceiptsStandInServer(File dataFolder) throws IOException {
        outbox = new File(dataFolder, "outbox");
        outbox.mkdirs();
        String[] old = outbox.list();
        sent = old == null ? 0 : old.length;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts a server writing messages to dataFolder/outbox (any earlier one is stopped). */
    public static synchronized ReceiptsStandInServer start(File dataFolder) throws IOException {
        stop();
        return current = new ReceiptsStandInServer(dataFolder);
    }

    /** Base URL ending with "/", to which the app appends its action; null when not started. */
    public static synchronized String baseUrl() {
        return current == null ? null : current.baseUrl;
    }

    public static synchronized void stop() {
        if (current != null) current.server.stop(0);
        current = null;
    }

    /** The folder holding one JSON file per message sent; null when not started. */
    public static synchronized File outbox() {
        return current == null ? null : current.outbox;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String channel = path.equals("/apis/receipts/email/send.php") ? "email"
                : path.equals("/apis/receipts/sms/send.php") ? "sms" : null;
        if (channel == null || !ex.getRequestMethod().equals("POST")) {
            byte[] text = (channel == null ? "Not Found" : "Method Not Allowed").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(channel == null ? 404 : 405, text.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(text); }
            return;
        }
        JsonObject answer;
        try (InputStream in = ex.getRequestBody()) {
            JsonElement body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            answer = body.isJsonObject() ? send(channel, body.getAsJsonObject())
                    : failure("Invalid Request", "The request carries no receipt.");
        } catch (RuntimeException e) { // malformed JSON
            answer = failure("Invalid Request", "The request could not be read.");
        }
        byte[] data = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(data); }
    }

    /** Checks the receipt, records the message for the channel and returns the answer. */
    private JsonObject send(String channel, JsonObject r) throws IOException {
        boolean email = channel.equals("email");
        if (!r.has("app") || !r.get("app").isJsonObject() || !r.getAsJsonObject("app").has("android")) {
            return failure("Invalid Request", "The request carries no app information.");
        }
        String to = text(r, email ? "email" : "mobile");
        if (to.isEmpty()) {
            return failure("No Recipient", email ? "The account has no e-mail address." : "The account has no mobile number.");
        }
        if (email ? !to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !to.replaceAll("[\\s().-]", "").matches("\\+?\\d{7,15}")) {
            return failure("Invalid Recipient", to + (email ? " is not a valid e-mail address." : " is not a valid mobile number."));
        }
        if (!r.has("amount") || !r.get("amount").isJsonPrimitive() || !r.get("amount").getAsJsonPrimitive().isNumber()) {
            return failure("Invalid Receipt", "The receipt has no amount.");
        }
        String amount = String.format(Locale.US, "%.2f", r.get("amount").getAsDouble());
        String account = text(r, "name"), business = text(r, "company_name");
        String ref = text(r, "reference_id").isEmpty() ? "" : " (ref. " + text(r, "reference_id") + ")";
        String message = (account.isEmpty() ? "Hello" : "Dear " + account) + ", a transaction of " + amount
                + ref + " dated " + text(r, "date") + " was recorded on your account"
                + (business.isEmpty() ? "" : " with " + business) + ".";

        Map<String, Object> m = new LinkedHashMap<>();
        m.put("channel", channel);
        m.put("to", to);
        if (email) m.put("subject", business.isEmpty() ? "Receipt" : "Receipt from " + business);
        m.put("text", message);
        m.put("amount", r.get("amount").getAsDouble());
        m.put("account", account);
        m.put("account_business", text(r, "business_name"));
        m.put("business", business);
        m.put("business_email", text(r, "company_email"));
        m.put("business_mobile", text(r, "company_mobile"));
        m.put("transaction_id", r.has("id") ? r.get("id").getAsInt() : null);
        m.put("reference_id", text(r, "reference_id"));
        m.put("date", text(r, "date"));
        m.put("notes", text(r, "notes"));
        m.put("app", r.get("app"));
        String id = String.format("%05d-%s", ++sent, channel);
        Files.write(new File(outbox, id + ".json").toPath(),
                new GsonBuilder().setPrettyPrinting().create().toJson(m).getBytes(StandardCharsets.UTF_8));

        JsonObject answer = status("success");
        JsonObject toast = new JsonObject();
        toast.addProperty("text", (email ? "Receipt e-mailed to " : "Receipt texted to ") + to);
        answer.add("toast", toast);
        JsonObject data = new JsonObject();
        data.addProperty("message_id", id);
        data.addProperty("to", to);
        answer.add("data", data);
        return answer;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static JsonObject status(String status) {
        JsonObject answer = new JsonObject(), prop = new JsonObject();
        prop.addProperty("status", status);
        answer.add("prop", prop);
        return answer;
    }

    /** A failure answer with an error dialog (fields as the app's UIDialog reads them). */
    private static JsonObject failure(String title, String text) {
        JsonObject answer = status("failure"), dialog = new JsonObject();
        dialog.addProperty("type", "error");
        dialog.addProperty("title", title);
        dialog.addProperty("text", text);
        dialog.addProperty("positive_button", "Okay");
        dialog.addProperty("auto_close", true);
        answer.add("dialog", dialog);
        return answer;
    }
}
