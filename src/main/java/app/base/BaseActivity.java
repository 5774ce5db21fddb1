package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for activities that install a content view and then run four setup hooks in a fixed order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public BaseActivity currentActivity;
    public View contentView;

    /**
     * The layout resource ID to use as content.
     * 0 means the view passed to setContentView is used instead
     */
    public int layoutResId = 0;

    /**
     * Inflates views into memory
     */
    public abstract void initData();

    /**
     * Initialize any data to be presented into views here
     */
    public abstract void initViews();

    /**
     * Sets up view listeners
     */
    public abstract void initListeners();

    /**
     * Runs last in onCreate, after views, data and listeners are set up.
     */
    public abstract void loadContent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Automatically set content view if layout res is provided
        if (this.layoutResId != 0)
            super.setContentView(layoutResId);
        else super.setContentView(contentView);

        // Assigned before the hooks run so they can use it.
        this.currentActivity = this;

        initViews();
        initData();
        initListeners();
        loadContent();
    }

    /**
     * Only records the view. Subclasses must call this before super.onCreate so onCreate can
     * install it, unless layoutResId is non-zero.
     */
    @Override
    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

}
