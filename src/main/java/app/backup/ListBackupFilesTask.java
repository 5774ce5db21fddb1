/*
 * Lists every text/json file in the user's Drive that is not in the trash, page by page, returning
 * only ids and names. A Drive error is logged and null is returned.
 */
package app.backup;

import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import app.auth.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ListBackupFilesTask implements Callable<List<File>> {

    public final DriveService driveService;

    public ListBackupFilesTask(DriveService driveService) {
        this.driveService = driveService;
    }

    @Override
    public List<File> call() {
        List<File> result = null;
        try {
            List<File> files = new ArrayList<>();

            // A null token requests the first page. Each response's nextPageToken fetches the next
            // page, and the loop ends when Drive returns no token, so all pages are merged.
            String pageToken = null;
            do {
                // The query is not limited to the backup folder: any non-trashed text/json file
                // anywhere in the drive matches.
                FileList fileList = driveService.drive.files().list()
                        .setQ("mimeType='text/json' and trashed=false")
                        .setSpaces("drive")
                        .setFields("nextPageToken, files(id, name)")
                        .setPageToken(pageToken)
                        .execute();
                files.addAll(fileList.getFiles());
                pageToken = fileList.getNextPageToken();
            } while (pageToken != null);
            // result is assigned only after every page has loaded, so an IOException on any page
            // yields null rather than a partial list.
            result = files;
        } catch (IOException e) {
            AppUtils.logError(":", e.getMessage());
        }
        return result;
    }
}
