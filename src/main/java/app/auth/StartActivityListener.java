package app.auth;

import android.app.Activity;
import android.content.Intent;

final public class StartActivityListener implements Callback {
    public final Activity currentActivity;
    public final Class targetActivity;
    public final boolean finishCurrentActivity;

    /**
     * Callback that starts another activity
     * @param currentActivity Activity from which the intent is started
     * @param targetActivity Activity to go to after completing some actions
     * @param finishCurrentActivity Finish the current activity
     */
    public StartActivityListener(Activity currentActivity, Class targetActivity, boolean finishCurrentActivity) {
        this.currentActivity = currentActivity;
        this.targetActivity = targetActivity;
        this.finishCurrentActivity = finishCurrentActivity;
    }
    @Override
    public void onResult(Object arg2) {
        // The result argument is ignored. The target starts before any finish. Without finishing,
        // the current activity stays on the back stack.
        currentActivity.startActivity(new Intent(currentActivity, targetActivity));
        if (finishCurrentActivity) currentActivity.finish();
    }
}
