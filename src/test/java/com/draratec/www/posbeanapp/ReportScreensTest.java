package com.draratec.www.posbeanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.draratec.www.posbeanapp.Bill.Frag_Bill_Info;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;

/** What every report screen does with a failing service, a user who leaves early, and a mistyped date. */
public class ReportScreensTest extends PosTestBase {

    /** A 500 leaves each list empty and closes its loading dialog; a bill's lines stay empty too. */
    @Test
    public void anErrorStatusLeavesTheListEmpty() throws Exception {
        replies.put("AndoBillInfo", null);
        replies.put("AndoCounter", null);
        replies.put("AndoBillDetails", null);
        launchWithSettings();
        int[][] screens = {{R.id.billdetail, R.id.salesreportdata}, {R.id.cancelbilling, R.id.salesreportdata},
                {R.id.creditbill, R.id.creditbilling}, {R.id.topcustomerr, R.id.salesreportdata}, {R.id.counter, R.id.counterdata}};
        for (int[] screen : screens) {
            pick(screen[0]);
            awaitRows((ListView) activity.findViewById(screen[1]), 0);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        Frag_Bill_Info info = Robolectric.buildActivity(Frag_Bill_Info.class).setup().get();
        awaitRows((ListView) info.findViewById(R.id.billinfolist), 0);
    }

    /** Answers, even failed ones, that come after the user has moved on are dropped. */
    @Test
    public void leavingAScreenBeforeItsAnswerDropsIt() throws Exception {
        unmatched = "not json";
        hold = new CountDownLatch(1);
        launchWithSettings();
        int[] screens = {R.id.billdetail, R.id.cancelbilling, R.id.creditbill, R.id.Bill_purchase, R.id.topcustomerr,
                R.id.salesreport, R.id.counter, R.id.customerprofile, R.id.supply, R.id.stockdetail, R.id.onlineserversettings};
        for (int screen : screens) {
            pick(screen);
        }
        await(() -> requests.size() == 12);
        hold.countDown();
        settle();
        settle();
    }

    /** Find with a date typed without its slashes marks it and stays open, on every screen with Find. */
    @Test
    public void findMarksADateWithoutSlashes() throws Exception {
        launchWithSettings();
        int[] screens = {R.id.home, R.id.billdetail, R.id.cancelbilling, R.id.creditbill, R.id.Bill_purchase,
                R.id.topcustomerr, R.id.salesreport, R.id.counter};
        for (int screen : screens) {
            pick(screen);
            Dialog dialog = find("1-12-2026", "5/12/2026");
            assertEquals("Kindly Update Date", ((TextView) dialog.findViewById(R.id.fromdate)).getError().toString());
            assertTrue(dialog.isShowing());
            dialog.dismiss();
        }
    }
}
