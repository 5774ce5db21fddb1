/*
 * Blocking upload of one backup string to Google Drive, run through Tasks.call on the Drive
 * executor; it returns the new file's id. It first finds a folder named Transactions List Lite,
 * creating it if no match exists. Then it writes the content to a temp file and uploads that as
 * text/json media inside the folder.
 */
package app.backup;

import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import app.auth.AppUtils;

import com.google.api.client.http.FileContent;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.Callable;

public final class UploadBackupTask implements Callable<String> {

    public final DriveService driveService;
    public final String content;

    public UploadBackupTask(DriveService driveService, String content) {
        this.driveService = driveService;
        this.content = content;
    }

    @Override
    public String call() throws IOException {
        File folder;
        File file;

        FileList list = driveService.drive.files().list()
                .setQ("mimeType='" + "application/vnd.google-apps.folder" + "' and name='Transactions List Lite' and trashed=false")
                .setSpaces("drive")
                .setFields("nextPageToken, files(id, name)")
                .execute();
        String id = null;
        // When several folders share the name, the first one returned is used. A null or empty
        // list leads to creating the folder, asking Drive to return only its id.
        if (list.getFiles() != null && list.getFiles().size() > 0)
            id = list.getFiles().get(0).getId();
        else {
            folder = new File();
            folder.setName("Transactions List Lite");
            folder.setMimeType("application/vnd.google-apps.folder");
            folder = driveService.drive.files().create(folder).setFields("id").execute();
            id = folder.getId();
        }

        file = new File();
        // The name is backup_ plus the current epoch milliseconds, and create always adds a new
        // file, so earlier backups stay in the folder.
        file.setName("backup_" + System.currentTimeMillis());
        file.setParents(Collections.singletonList(id));

        java.io.File tempFile = java.io.File.createTempFile("pattern", ".suffix");
        tempFile.deleteOnExit();
        // try-with-resources flushes and closes the writer before FileContent reads the file.
        // FileWriter encodes with the platform's default charset.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(tempFile))) {
            writer.write(content);
        }

        // The text/json type is the same one ListBackupFilesTask queries for when it looks for
        // backups.
        FileContent mediaContent = new FileContent("text/json", tempFile);

        File uploaded = null;
        try {
            uploaded = driveService.drive.files().create(file, mediaContent).execute();
        } catch (Exception e) {
            // The exception is rethrown after logging, so the Task fails and BackupErrorListener
            // runs.
            AppUtils.logError("DeviceServiceHelper", e.getMessage());
            // The failure itself reaches the task's failure listener.
            throw e;
        } finally {
            // finally deletes the temp file whether the upload succeeds or throws. deleteOnExit
            // above covers a process exit before this point.
            tempFile.delete();
        }

        if (uploaded == null) {
            AppUtils.logError(":",
                    "Failed to create Backup on GoogleDrive!");
        }

        return uploaded.getId();
    }
}
