package progress.ui;

import android.content.Context;

import com.soltevan.transactionslistlite.R;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Initial settings for a ProgressWheel. wheel is not assigned here and stays null until set.
 */
public class WheelState {

    public int barColor;
    public int barWidth;
    public int circleRadius;
    public float progress;
    public ProgressWheel wheel;

    public WheelState(Context ctx) {
        // One pixel wider than the common_circle_width dimension.
        barWidth = 1 + ctx.getResources().getDimensionPixelSize(R.dimen.common_circle_width);
        barColor = ctx.getResources().getColor(R.color.success_stroke_color);
        progress = -1;
        circleRadius = ctx.getResources().getDimensionPixelOffset(R.dimen.progress_circle_radius);
    }
}
