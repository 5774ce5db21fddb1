/*
 * Splash screen. onCreate inflates its layout, checks that the footer and the title text exist,
 * then sets the content view. initData paints the title with a three-color gradient and posts a
 * task that starts HomeActivity one second later.
 */
package com.soltevan.transactionslistlite.activities;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltevan.transactionslistlite.R;

import app.auth.CallbackTask;
import app.auth.StartActivityListener;
import app.base.BaseActivity;
import app.binding.HeaderViews;

public class MainActivity extends BaseActivity {

    @Override
    public void initData() {
        TextView textView = binding.titleText;
        int[] colorArray = new int[] {
                Color.parseColor("#FF9933"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#138808")};
        try {
            // Setting the first color up front leaves the text colored even if building the shader
            // throws.
            textView.setTextColor(colorArray[0]);
            // The gradient runs diagonally from (0,0) to (text width, text size). With null
            // positions the three colors sit at 0, 0.5 and 1 along that line, and CLAMP repeats
            // the end colors beyond it.
            Shader shader = new LinearGradient(0, 0, textView.getPaint().measureText(textView.getText().toString()), textView.getTextSize(), colorArray , null, Shader.TileMode.CLAMP);
            textView.getPaint().setShader(shader);
        } catch (Exception e) {
            Log.e("MainActivity", e.toString());
        }
        Handler handler = new Handler();
        // Posts to a Handler with a 1000 ms delay, so HomeActivity starts about one second after
        // initData.
        handler.postDelayed(new CallbackTask(new StartActivityListener(this, HomeActivity.class, true)), 1000);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void loadContent() {

    }

    @Override
    public void initListeners() {

    }

    public HeaderViews binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId is moved on before each lookup, so the exception names the first view that is
        // absent. If the footer exists but the title does not, the message names tvIndia.
        int missingId = R.id.llFooter;
        LinearLayout footer = view.findViewById(R.id.llFooter);
        if (footer != null) {
            missingId = R.id.tvIndia;
            TextView titleText = view.findViewById(R.id.tvIndia);
            if (titleText != null) {
                RelativeLayout root = (RelativeLayout) view;
                binding = new HeaderViews(root, footer, titleText);
                // The content view is set before super.onCreate runs.
                setContentView(root);
                super.onCreate(savedInstanceState);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
