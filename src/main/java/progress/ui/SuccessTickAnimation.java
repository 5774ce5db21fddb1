package progress.ui;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import cn.pedant.SweetAlert.SuccessTickView;

import com.shared.util.math.FloatOps;

/**
 * Animates the tick in three windows of interpolatedTime. Before 0.54 nothing is changed.
 */
public class SuccessTickAnimation extends Animation {

    public final SuccessTickView tickView;

    public SuccessTickAnimation(SuccessTickView success_tick_view) {
        tickView = success_tick_view;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);

        double time = interpolatedTime;
        if (0.54D < time && 0.7D >= time) {
            tickView.o = true;
            // Rises linearly to l over 0.54 to 0.7; at 0.62 it is (0.08 / 0.16) = 0.5 of l.
            tickView.m = ((interpolatedTime - 0.54F) / 0.16F) * tickView.l;
            if (0.65D < time) {
                // Starts only after 0.65; at 0.7 it is 0.05 / 0.19, about 0.26 of k.
                tickView.n = ((interpolatedTime - 0.65F) / 0.19F) * tickView.k;
            }
            tickView.invalidate();
        } else if (0.7D < time && 0.84D >= time) {
            tickView.o = false;
            tickView.m = (1.0F - (interpolatedTime - 0.7F) / 0.14F) * tickView.l;
            // Falls from l toward 0 over 0.7 to 0.84, but is held at j or above.
            tickView.m = tickView.m < tickView.j ? tickView.j : tickView.m;
            // Continues the ramp started at 0.65 and reaches 1.0 of k at 0.84.
            tickView.n = (interpolatedTime - 0.65F) / 0.19F * tickView.k;
            tickView.invalidate();
        } else if (0.84D < time && 1.0F >= interpolatedTime) {
            tickView.o = false;
            float firstStart = tickView.j;
            // 0 at 0.84 and 1 at 1.0; at 0.92 it is 0.5.
            float phase = (interpolatedTime - 0.84F) / 0.16F;
            // Goes from j to h, picking up where the clamp above leaves it.
            tickView.m = (tickView.h - firstStart) * phase + firstStart;
            float secondStart = tickView.i;
            tickView.n = FloatOps.interpolate(1.0F, phase, tickView.k - secondStart, secondStart);
            tickView.invalidate();
        }
    }
}
