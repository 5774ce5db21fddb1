package app.home.listeners;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.soltevan.transactionslistlite.activities.HomeActivity;

import e.k.a.d_2;

public final class NavigationDestinationListener implements
        NavController.OnDestinationChangedListener {
    public final HomeActivity activity;

    @Override
    public final void onDestinationChanged(@NonNull final NavController navController,
                                           @NonNull final NavDestination navDestination,
                                           @Nullable final Bundle bundle) {
        // The cast requires slidingRootNav to be a d_2 at runtime, or this throws
        // ClassCastException on every destination change. c() is called only while f is false.
        d_2 rootNav = (d_2) activity.slidingRootNav;
        if (!rootNav.f) {
            rootNav.c();
        }
    }

    public NavigationDestinationListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
