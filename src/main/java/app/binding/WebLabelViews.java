/*
 * Holds a root layout, a bootstrap label and a web view in final fields.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.beardedhen.androidbootstrap.BootstrapLabel;

public final class WebLabelViews {

    public final RelativeLayout root;
    public final BootstrapLabel label;
    public final WebView webView;

    /**
     * The bootstrapLabel parameter is stored in the field named label.
     */
    public WebLabelViews(RelativeLayout root, BootstrapLabel bootstrapLabel, WebView webView) {
        this.root = root;
        this.label = bootstrapLabel;
        this.webView = webView;
    }
}
