/*
 * Blocking download of one Drive file's body into memory, run as a Callable on a background
 * executor. The whole content is held in a byte stream before it is returned as text.
 */
package app.backup;

import com.google.api.services.drive.model.File;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Downloads the content of {@code file} and returns it as a string.
 */
public final class DownloadBackupTask implements Callable<String> {

    public final DriveService driveService;
    public final File file;

    public DownloadBackupTask(DriveService driveService, File file) {
        this.driveService = driveService;
        this.file = file;
    }

    @Override
    public String call() throws IOException {
        ByteArrayOutputStream streamBackup = new ByteArrayOutputStream();
        // executeMediaAndDownloadTo fetches the file's content rather than its metadata, and
        // writes every byte into the in-memory stream.
        driveService.drive.files().get(file.getId())
                .executeMediaAndDownloadTo(streamBackup);
        // ByteArrayOutputStream.toString decodes the bytes with the platform's default charset.
        return streamBackup.toString();
    }
}
