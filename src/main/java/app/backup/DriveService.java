/*
 * Pairs the Drive client with one single-thread executor. Drive calls submitted through it run one
 * at a time, in the order they were submitted.
 */
package app.backup;

import com.google.api.services.drive.Drive;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DriveService {

    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Drive drive;

    public DriveService(Drive drive) {
        this.drive = drive;
    }
}
