package app.home.listeners;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;

public final class NavigationDestinationListener implements
        NavController.OnDestinationChangedListener {
    public final HomeActivity activity;

    @Override
    public final void onDestinationChanged(@NonNull final NavController navController,
                                           @NonNull final NavDestination navDestination,
                                           @Nullable final Bundle bundle) {
        // The cast requires slidingRootNav to be a SlidingRootNavLayout at runtime, or this throws
        // ClassCastException on every destination change. closeMenu() is called only while menuClosed is false.
        SlidingRootNavLayout rootNav = (SlidingRootNavLayout) activity.slidingRootNav;
        if (!rootNav.menuClosed) {
            rootNav.closeMenu();
        }
    }

    public NavigationDestinationListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
