/*
 * Hosts the app's navigation graph inside a sliding side menu, shows the Google sign-in state in
 * that menu, and carries a banner ad. initViews builds everything: the AuthManager singleton, the
 * NavController, the sliding layout and the menu views. initData and initListeners then use those
 * fields, so initViews must run before either of them. Up presses open or close the menu or
 * navigate back. A Google sign-in result arriving in onActivityResult is exchanged for a Firebase
 * sign-in. onStart refreshes the menu header from authManager.
 */
package com.soltevan.transactionslistlite.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.squareup.picasso.Picasso;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;
import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;
import com.yarolegovich.slidingrootnav.transform.CompositeTransformation;
import com.yarolegovich.slidingrootnav.transform.ElevationTransformation;
import com.yarolegovich.slidingrootnav.transform.RootTransformation;
import com.yarolegovich.slidingrootnav.transform.ScaleTransformation;
import com.yarolegovich.slidingrootnav.util.HiddenMenuClickConsumer;
import com.soltevan.transactionslistlite.R;

import app.auth.AppUtils;
import app.auth.AuthManager;
import app.auth.AuthSignInListener;
import app.base.BaseActivity;
import app.home.listeners.NavigationDestinationListener;
import app.home.listeners.SignInClickListener;
import app.home.listeners.SignOutClickListener;

import java.util.Arrays;

public class HomeActivity extends BaseActivity {

    // Opens the side menu while it is closed; otherwise navigates up.
    @Override
    public boolean onSupportNavigateUp() {
        // Runs on every up press, whatever the menu state, so a soft keyboard never stays over the
        // menu or the next screen.
        AppUtils.hideKeyboard(currentActivity);
        // The cast assumes slidingRootNav holds the SlidingRootNavLayout built in initViews;
        // menuClosed is read directly from it.
        if (((SlidingRootNavLayout) slidingRootNav).menuClosed) {
            try {
                // The method returns false only when both this call and super.onSupportNavigateUp() decline. An
                // IllegalArgumentException is swallowed: the sliding layout call below runs
                // instead, and the method reports true.
                if (!NavigationUI.navigateUp(navController, appBarConfiguration) && !super.onSupportNavigateUp()) {
                    return false;
                }
            }
            catch (IllegalArgumentException ex) {
                ((SlidingRootNavLayout) slidingRootNav).changeMenuVisibility(true, 1F);
            }
        }
        else {
            ((SlidingRootNavLayout) slidingRootNav).closeMenu();
        }
        // Reached when the menu was open and is now closing, when the exception path ran, or when
        // either navigateUp call handled the press.
        return true;
    }

    /**
     * Assigned in initViews and handed to setSupportActionBar in initData.
     */
    public Toolbar toolbar;

    @Override
    public void initData() {
        // The support action bar has to exist before setupActionBarWithNavController can drive its
        // title and up button from the current destination.
        setSupportActionBar(toolbar);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
        // A null tint list makes the menu show each item icon in its own drawable colors instead
        // of one shared tint.
        navigationView.setItemIconTintList(null);
        // adView was created in initViews; it is attached to the container first and only then
        // asked to load a banner.
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    public void initViews() {
        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        adContainer = findViewById(R.id.llAdContainer);
        // The first activity to get here creates the shared AuthManager; every later call reuses
        // the same static instance.
        if (AuthManager.instance == null) {
            AuthManager.instance = new AuthManager(currentActivity);
        }
        authManager = AuthManager.instance;
        View navHost;
        // requireViewById exists only from API 28; older versions use findViewById and throw the
        // same kind of exception by hand when the host view is absent.
        if (Build.VERSION.SDK_INT >= 28) {
            navHost = requireViewById(R.id.navHostFragment);
        } else {
            navHost = findViewById(R.id.navHostFragment);
            if (navHost == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NavController controller = Navigation.findNavController(navHost);
        if (controller == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131298248");
        }
        navController = controller;

        // Wraps the current content view into a sliding root layout with the navigation menu behind it.
        SlidingRootNavBuilder builder = new SlidingRootNavBuilder(this);
        builder.menuLayoutRes = R.layout.layout_navigation_home;
        // With no content view set on the builder, the activity's android.R.id.content container
        // is used.
        if (builder.contentView == null) {
            builder.contentView = findViewById(android.R.id.content);
        }
        // The container must hold exactly one child, the inflated activity layout, because that
        // single view becomes the sliding root.
        if (builder.contentView.getChildCount() != 1) {
            throw new IllegalStateException(builder.activity.getString(R.string.srn_ex_bad_content_view));
        }
        ViewGroup contentView = builder.contentView;
        View oldRoot = contentView.getChildAt(0);
        // The old root is detached so it can be re-parented under rootNavLayout below.
        contentView.removeAllViews();
        SlidingRootNavLayout rootNavLayout = new SlidingRootNavLayout(builder.activity);
        rootNavLayout.setId(R.id.srn_root_layout);
        // With no transformations on the builder, the default scales the root toward 0.65 and
        // raises it by 8 dp as the menu opens. For example, a 1080 px wide root is drawn 702 px
        // wide when the menu is fully open.
        rootNavLayout.setRootTransformation(builder.transformations.isEmpty()
                ? new CompositeTransformation(Arrays.asList(new RootTransformation[]{new ScaleTransformation(0.65F), new ElevationTransformation(builder.dpToPx(8))}))
                : new CompositeTransformation(builder.transformations));
        rootNavLayout.setMaxDragDistance(builder.dragDistance);
        rootNavLayout.setGravity(builder.gravity);
        rootNavLayout.setRootView(oldRoot);
        rootNavLayout.setContentClickableWhenMenuOpened(builder.contentClickableWhenMenuOpened);
        for (DragListener listener : builder.dragListeners) {
            rootNavLayout.dragListeners.add(listener);
        }
        for (DragStateListener listener : builder.dragStateListeners) {
            rootNavLayout.dragStateListeners.add(listener);
        }
        // builder.menuLayoutRes was set above, so this branch inflates the menu and does not reach the "no
        // menu view" exception.
        if (builder.menuView == null) {
            if (builder.menuLayoutRes == 0) {
                throw new IllegalStateException(builder.activity.getString(R.string.srn_ex_no_menu_view));
            }
            builder.menuView = LayoutInflater.from(builder.activity).inflate(builder.menuLayoutRes, rootNavLayout, false);
        }
        View menuView = builder.menuView;
        HiddenMenuClickConsumer clickConsumer = new HiddenMenuClickConsumer(builder.activity);
        clickConsumer.setMenuHost(rootNavLayout);
        // Children are added in drawing order: menu at the bottom, the click consumer above it,
        // and the old root on top, so the content covers the menu until it slides away.
        rootNavLayout.addView(menuView);
        rootNavLayout.addView(clickConsumer);
        rootNavLayout.addView(oldRoot);
        contentView.addView(rootNavLayout);
        // Unlocking the menu lets drag gestures open it as well as the up button.
        rootNavLayout.setMenuLocked(false);
        slidingRootNav = rootNavLayout;
        // rootLayout is the container that the menu and header views are looked up in further
        // down.
        rootLayout = rootNavLayout.getLayout();

        // These eight destinations count as top level, so the action bar shows no up arrow on
        // them.
        AppBarConfiguration.Builder configBuilder = new AppBarConfiguration.Builder(R.id.nav_dashboard,
                R.id.nav_business,
                R.id.nav_add_transaction,
                R.id.nav_view_transactions,
                R.id.nav_add_account,
                R.id.nav_view_accounts,
                R.id.nav_backup_restore,
                R.id.nav_about);
        configBuilder.setOpenableLayout(drawerLayout);
        appBarConfiguration = configBuilder.build();
        // These views live in the inflated navigation menu layout, which is why they are found
        // through rootLayout.
        navigationView = rootLayout.findViewById(R.id.nvMain);
        userImage = rootLayout.findViewById(R.id.ivUser);
        signInButton = rootLayout.findViewById(R.id.btnSignIn);
        signOutButton = rootLayout.findViewById(R.id.btnSignOut);
        tvUsername = rootLayout.findViewById(R.id.tvUsername);
        // Builds a banner 50 dp high; it is added and loaded only later, in initData.
        adView = new AdView(currentActivity, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
    }

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public AuthManager authManager;
    public AppBarConfiguration appBarConfiguration;
    public NavController navController;
    public SlidingRootNav slidingRootNav;
    public View rootLayout;
    public ImageView userImage;
    public TextView tvUsername;
    public LinearLayout adContainer;
    public BootstrapButton signInButton, signOutButton;
    public AdView adView;

    /**
     * Navigates with no arguments and no NavOptions; navigateToWithArgs below differs only by
     * passing a Bundle.
     */
    public void navigateTo(int id) {
        navController.navigate(id, null, null);
    }

    public void navigateToWithArgs(int id, Bundle bundle) {
        navController.navigate(id, bundle, null);
    }

    /**
     * When isSignedIn is true, currentUser must be non-null, since its name and photo are read
     * without a check. Picasso loads the photo asynchronously into userImage, with no completion
     * callback.
     */
    public void updateSignInState() {
        if (authManager.isSignedIn()) {
            signInButton.setVisibility(View.GONE);
            signOutButton.setVisibility(View.VISIBLE);
            tvUsername.setVisibility(View.VISIBLE);
            tvUsername.setText(authManager.currentUser.getDisplayName());
            Picasso picasso = Picasso.get();
            Uri photoUri = authManager.currentUser.getPhotoUrl();
            picasso.load(photoUri).into(userImage, null);

        }
        else {
            signOutButton.setVisibility(View.GONE);
            signInButton.setVisibility(View.VISIBLE);
            tvUsername.setVisibility(View.GONE);
            userImage.setImageResource(R.drawable.default_user);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Running on each onStart keeps the header in step after a sign-in or sign-out made while
        // the activity was hidden.
        updateSignInState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with this request code are treated as Google sign-in results; every other
        // result goes no further than super.
        if (requestCode == 10001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when the sign-in failed or was cancelled; the
                // error is only logged, and no Firebase sign-in is attempted.
                GoogleSignInAccount signedIn = task.getResult(ApiException.class);
                if (signedIn != null) {
                    // The account's ID token becomes the credential handed to authManager.firebaseAuth.
                    // AuthSignInListener handles completion.
                    String idToken = signedIn.getIdToken();
                    GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);
                    Task<FirebaseUser> authTask = authManager.firebaseAuth.signInWithCredential(credential);
                    AuthSignInListener listener = new AuthSignInListener(authManager);
                    // MAIN_THREAD makes the completion listener run on the UI thread, so it may
                    // touch views.
                    authTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
                }
            } catch (ApiException ex) {
                AppUtils.logError(":", ex.getMessage());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        layoutResId = R.layout.activity_home;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadContent() {

    }

    @Override
    public void initListeners() {
        // Needs navController and both buttons, all assigned in initViews.
        navController.addOnDestinationChangedListener(new NavigationDestinationListener(this));
        signInButton.setOnClickListener(new SignInClickListener(this));
        signOutButton.setOnClickListener(new SignOutClickListener(this));
    }

    @Override
    public void onDestroy() {
        AppUtils.dismissProgress();
        // adView is null if initViews never ran, hence the check before destroying it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
