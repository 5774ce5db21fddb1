/*
 * About screen. onCreate inflates the layout, checks that eight required views exist and binds
 * them into ScrollPanelViews. setupListeners routes clicks on six icons to onClick, which opens
 * the matching web address in whatever app handles ACTION_VIEW. initData fills in the version
 * label.
 */
package com.soltevan.transactionslistlite.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltevan.transactionslistlite.R;

import app.base.BaseFragment;
import app.binding.ScrollPanelViews;

public class AboutFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public void bindViews() {}

    @Override
    public void setupListeners() {
        // All six icons share this fragment as their listener; onClick tells them apart by view
        // id.
        binding.websiteIcon.setOnClickListener(this);
        binding.playStoreIcon.setOnClickListener(this);
        binding.facebookIcon.setOnClickListener(this);
        binding.instagramIcon.setOnClickListener(this);
        binding.youTubeIcon.setOnClickListener(this);
        binding.linkedInIcon.setOnClickListener(this);
    }

    @Override
    public void loadData() {}

    public final void openUrl(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // If no installed app can handle the view intent, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        startActivity(browserIntent);
    }

    @Override
    public void onClick(View v) {
        // Each icon id maps to one fixed address passed to openUrl.
        switch (v.getId()) {
            case R.id.ivBtnFacebook:
                openUrl("https://facebook.com/exampledev");
                break;
            case R.id.ivBtnPlayStore:
                openUrl("https://play.google.com/store/apps/dev?id=1234567890123456789");
                break;
            case R.id.ivBtnWebsite:
                openUrl("https://exampledev.example");
                break;
            case R.id.ivBtnInstagram:
                openUrl("https://instagram.com/exampledev");
                break;
            case R.id.ivBtnLinkedIn:
                openUrl("https://www.linkedin.com/company/exampledev/");
                break;
            case R.id.ivBtnYouTube:
                openUrl("https://www.youtube.com/exampledev");
                break;
            // Clicks from any view without a matching case do nothing.
            default:
                return;
        }
    }

    @Override
    public void initData() {
        TextView textView = binding.versionText;
        // The version label is a fixed string, not read from the package info.
        textView.setText("v1.1");
    }

    public ScrollPanelViews binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its root must be the ScrollView the code casts
        // to further down.
        View view = getLayoutInflater().inflate(R.layout.fragment_about, null, false);
        // missingId is updated before each lookup, so the exception names the first absent view.
        // If every view but tvAppName is found, the message names tvAppName.
        int missingId = R.id.ivBtnFacebook;
        ImageView facebook = view.findViewById(R.id.ivBtnFacebook);
        if (facebook != null) {
            missingId = R.id.ivBtnInstagram;
            ImageView instagram = view.findViewById(R.id.ivBtnInstagram);
            if (instagram != null) {
                missingId = R.id.ivBtnLinkedIn;
                ImageView linkedIn = view.findViewById(R.id.ivBtnLinkedIn);
                if (linkedIn != null) {
                    missingId = R.id.ivBtnPlayStore;
                    ImageView playStore = view.findViewById(R.id.ivBtnPlayStore);
                    if (playStore != null) {
                        missingId = R.id.ivBtnWebsite;
                        ImageView website = view.findViewById(R.id.ivBtnWebsite);
                        if (website != null) {
                            missingId = R.id.ivBtnYouTube;
                            ImageView youTube = view.findViewById(R.id.ivBtnYouTube);
                            if (youTube != null) {
                                missingId = R.id.tvAppName;
                                TextView appName = view.findViewById(R.id.tvAppName);
                                if (appName != null) {
                                    missingId = R.id.tvVersionName;
                                    TextView versionName = view.findViewById(R.id.tvVersionName);
                                    if (versionName != null) {
                                        ScrollView root = (ScrollView) view;
                                        binding = new ScrollPanelViews(root, facebook, instagram, linkedIn,
                                                playStore, website, youTube, appName, versionName);
                                        // rootView is assigned before super.onCreate runs.
                                        rootView = root;
                                        super.onCreate(savedInstanceState);
                                        // Marks the fragment as having options-menu items, so the
                                        // host will call its options-menu methods.
                                        setHasOptionsMenu(true);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
