package app.binding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Holds the About screen's views: a scroll view, six link icons and the version text. The app name
 * text is not kept. Fields are assigned only in the constructor.
 */
public final class ScrollPanelViews {

    public final ScrollView scrollView;
    public final ImageView facebookIcon;
    public final ImageView instagramIcon;
    public final ImageView linkedInIcon;
    public final ImageView playStoreIcon;
    public final ImageView websiteIcon;
    public final ImageView youTubeIcon;
    public final TextView versionText;

    public ScrollPanelViews(ScrollView scrollView, ImageView facebookIcon, ImageView instagramIcon, ImageView linkedInIcon, ImageView playStoreIcon, ImageView websiteIcon, ImageView youTubeIcon, TextView appNameText, TextView versionText) {
        this.scrollView = scrollView;
        this.facebookIcon = facebookIcon;
        this.instagramIcon = instagramIcon;
        this.linkedInIcon = linkedInIcon;
        this.playStoreIcon = playStoreIcon;
        this.websiteIcon = websiteIcon;
        this.youTubeIcon = youTubeIcon;
        this.versionText = versionText;
    }
}
