/*
 * Checks MainActivity's start-up and its drawer. A launch without a saved settings row shows the
 * Home fragment under the HOME title, along with a toast. With settings, each drawer item is
 * picked in turn and must replace the fragment in the main frame, except About, which opens a
 * dialog.
 */
package com.draratec.www.posbeanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Menu;

import com.draratec.www.posbeanapp.Home.Frag_Home;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LaunchTest extends PosTestBase {

    /** J1: without saved settings the Home screen says the server setting is required. */
    @Test
    public void launchShowsHomeAndAsksForSettings() throws Exception {
        // No settings row is stored here, and startServer has cleared the stored web service link.
        launch();
        assertNotNull(activity.getSupportActionBar());
        assertEquals("HOME", activity.getTitle().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainFrame) instanceof Frag_Home);
        awaitToast("Server Setting Required");
    }

    /** Every drawer item opens its screen without an exception. */
    @Test
    public void everyDrawerItemOpens() throws Exception {
        launchWithSettings();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // The loop below walks exactly these items, so adding or removing a drawer entry changes
        // this count.
        assertEquals(16, menu.size());
        for (int i = 0; i < menu.size(); i++) {
            // Fragments are compared by identity, so picking a screen of the same class still
            // counts as a change if a new instance is made.
            Fragment before = activity.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
            pick(menu.getItem(i).getItemId());
            // Settling lets each screen's answers arrive before the next pick.
            settle();
            // About leaves the main frame as it was, so it is the one item exempt from the check.
            if (menu.getItem(i).getItemId() != R.id.abtus) {
                assertTrue(menu.getItem(i).getTitle().toString(),
                        before != activity.getSupportFragmentManager().findFragmentById(R.id.mainFrame));
            }
        }
    }

    /** J17: About shows the about dialog. */
    @Test
    public void aboutShowsDialog() {
        launch();
        pick(R.id.abtus);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The text is read through the activity's mView field, not through the dialog.
        assertEquals(activity.getString(R.string.about_text), text(activity.mView, R.id.textView12));
    }
}
