/*
 * Shared, stateless completion listener that logs a message at error level only when the task
 * succeeds. A failed task is ignored without any message.
 */
package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs when the topic subscription has succeeded
 */
public final class TopicSubscribeListener implements OnCompleteListener {
    public static final TopicSubscribeListener INSTANCE = new TopicSubscribeListener();
    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            AppUtils.logError(":", "Subscribed to topic!");
        }
    }
}
