/*
 * Finds the launcher activity through the package manager instead of naming it, and moves between
 * screens by calling onNavigationItemSelected directly. After each step it idles the main looper
 * so that queued main-thread work runs. The recursive print then walks the Home view tree and
 * writes every non-empty text it finds.
 */
package com.draratec.www.posbeanapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start (run by start.sh, not by the test suite): launches the manifest's launcher
 * activity, enters the web service link in Server Settings as a user does, opens Home and prints
 * what it shows once the service has answered.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match; with no launcher activity in the manifest the list is
        // empty and this throws IndexOutOfBoundsException.
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> main = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
        // setup() runs the activity through create, start and resume. The cast fails with
        // ClassCastException if the launcher class is not MainActivity.
        MainActivity activity = (MainActivity) Robolectric.buildActivity(main, launcher).setup().get();
        NavigationView nav = activity.findViewById(R.id.nav_view);

        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.onlineserversettings));
        // Runs the queued work so the settings views exist before linkserver is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.linkserver)).setText(System.getProperty("app.link", "127.0.0.1:8085"));
        activity.findViewById(R.id.btnAdd).performClick();
        // Drops the save toast so the loop below reacts only to toasts raised after Home opens.
        ShadowToast.reset();
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.home));
        shadowOf(Looper.getMainLooper()).idle();
        // Polls at most 1000 times, 10 ms apart (at least about 10 s in total), until the staff
        // value has text or the missing-settings toast has appeared. If neither happens it goes on
        // and prints anyway; it never fails.
        for (int i = 0; i < 1000 && ((TextView) activity.findViewById(R.id.txtoPSTAFFvalue)).length() == 0
                && !ShadowToast.showedToast("Server Setting Required"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getTitle());
        print(activity.findViewById(R.id.mainFrame));
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Walks the tree depth first and prints text in view order. EditText and Button are TextView
     * subclasses, so their text is printed too.
     */
    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
