/*
 * Drives the home shell under Robolectric on a fixed 360x640 dp, xhdpi screen. One test goes from
 * the package's launch intent through the splash screen to the dashboard. Another opens and closes
 * the sliding menu with the toolbar's navigation button, and a third taps every drawer entry.
 * Helpers find that button as the toolbar's first ImageButton, find a drawer entry as the
 * clickable ancestor of its exact label, and read the shown fragment through TestSupport. The
 * first test also renders the decor view into a PNG under target/screenshots, using NATIVE
 * graphics mode so real pixels are drawn.
 */
package com.soltevan.transactionslistlite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.soltevan.transactionslistlite.activities.HomeActivity;
import com.soltevan.transactionslistlite.fragments.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;

import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeShellTest {

    /** The start: launcher, splash, home screen with the dashboard; writes target/screenshots/home.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startsFromTheLauncherAndReachesTheDashboard() throws Exception {
        TestSupport.reset();
        // Starts the local Drive and receipts servers under target, and sets the system properties
        // the app reads for their URLs; this test does not stop them.
        TestSupport.startServers(new File("target/standin"));
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity comes from the package manager's launch intent rather than a named
        // class, so the test follows whatever the manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // Right after setup, the splash has started nothing. Only after the main looper runs one
        // second of virtual time must it start HomeActivity and be finishing.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // HomeActivity is built with the exact intent the splash started, so any extras it carried
        // reach the home screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        TestSupport.idle();
        assertShows(home, DashboardFragment.class, "Dashboard");
        assertNotNull(home.findViewById(R.id.mtvToPay));
        assertNotNull(home.findViewById(R.id.mtvToReceive));
        // menuClosed is read straight from the sliding layout; the menu must start closed.
        assertTrue(menu(home).menuClosed);

        Bitmap shot = screenshot(home, new File("target/screenshots/home.png"));
        assertTrue(shot.getWidth() > 0);
    }

    /** Each drawer entry, tapped in the open menu, shows its screen under its title and closes the menu. */
    @Test
    public void eachDrawerEntryShowsItsScreen() {
        HomeActivity home = TestSupport.startHome();
        // Dashboard comes last, so the loop ends back on the starting screen. Each entry is
        // therefore tapped from the screen the previous entry opened.
        Object[][] entries = {
                {"Business Profile", BusinessFragment.class},
                {"Add Transaction", SaveTransactionFragment.class},
                {"Transactions", ViewTransactionsFragment.class},
                {"Add Account", SaveAccountFragment.class},
                {"Accounts", ViewAccountsFragment.class},
                {"Backup and Restore", BackupRestoreFragment.class},
                {"About", AboutFragment.class},
                {"Dashboard", DashboardFragment.class}};
        for (Object[] entry : entries) {
            String title = (String) entry[0];
            // The menu is opened, and checked open, before each entry is clicked.
            tapUp(home);
            assertFalse(title, menu(home).menuClosed);
            entryView(home, title).performClick();
            TestSupport.idle();
            // The idle before this check lets the navigation and toolbar title update run first.
            assertShows(home, (Class<?>) entry[1], title);
            assertTrue(title, menu(home).menuClosed);
        }
    }

    /** The up (menu) button at a top-level screen opens the sliding menu, and a second tap closes it. */
    @Test
    public void upButtonOpensAndClosesTheSlidingMenu() {
        HomeActivity home = TestSupport.startHome();
        assertTrue(menu(home).menuClosed);
        tapUp(home);
        assertFalse(menu(home).menuClosed);
        assertShows(home, DashboardFragment.class, "Dashboard");
        tapUp(home);
        assertTrue(menu(home).menuClosed);
        assertShows(home, DashboardFragment.class, "Dashboard");
    }

    private static SlidingRootNavLayout menu(HomeActivity home) {
        // The activity's slidingRootNav field is cast to the layout class so its menuClosed flag
        // can be read.
        return (SlidingRootNavLayout) home.slidingRootNav;
    }

    private static void assertShows(HomeActivity home, Class<?> fragment, String title) {
        // current idles the main looper, then returns the nav host child fragment manager's
        // primary navigation fragment.
        assertEquals(fragment, TestSupport.current(home).getClass());
        // String.valueOf turns a null title into "null", so a missing title fails the equality
        // check with a message.
        assertEquals(title, String.valueOf(((Toolbar) home.findViewById(R.id.toolbar)).getTitle()));
    }

    /** Taps the toolbar's navigation (up / menu) button. */
    static void tapUp(HomeActivity home) {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // Takes the first ImageButton child of the toolbar as its navigation button. performClick
        // must return true, meaning a click listener ran.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                assertTrue(toolbar.getChildAt(i).performClick());
                TestSupport.idle();
                return;
            }
        }
        fail("no navigation button");
    }

    private static View entryView(HomeActivity home, String title) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text case-insensitively and by containment, so the exact
        // equality check below filters out partial matches.
        home.navigationView.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof android.widget.TextView && title.equals(TestSupport.text(v))) {
                View item = v;
                while (!item.isClickable()) item = (View) item.getParent();
                return item;
            }
        }
        throw new AssertionError("no drawer entry " + title);
    }

    /** Draws the window's decor view into a bitmap and writes it as a PNG. */
    static Bitmap screenshot(Activity activity, File out) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the activity must be set up and laid
        // out first, or createBitmap gets a zero size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates target/screenshots if it is absent; the result is ignored because the directory
        // may already exist.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // The quality of 100 has no effect on PNG, which is lossless; compress must still
            // report success.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        return bitmap;
    }
}
