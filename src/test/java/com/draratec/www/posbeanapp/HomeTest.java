/*
 * Drives the Home screen against the mock service. serveHome gives two answers to the pay-mode
 * method, told apart by DATESTATUS: one row per pay mode, and one day-summary row. Each test
 * launches with a settings row and idles the main looper until the answers have been applied, then
 * checks the list, the pie, the summary views or the query parameters of the latest request. The
 * request counts show that a launch sends two requests and that each Refresh or valid Find sends
 * two more.
 */
package com.draratec.www.posbeanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;

import java.util.Arrays;

import okhttp3.HttpUrl;

public class HomeTest extends PosTestBase {

    private void serveHome() {
        // The key with DATESTATUS=0 is longer than the bare method name, so the dispatcher's
        // longest-match rule gives this body only to requests whose path carries that first
        // parameter. Its two rows become two adapter items and two pie slices.
        replies.put("AndoPAYMODE?DATESTATUS=0", "[{\"PayModeType\":\"CASH\",\"AMT\":1200.5},{\"PayModeType\":\"CARD\",\"AMT\":300}]");
        // The assertions below expect TotalAmt 1500.5 printed as given in the bill line but as
        // 1500.50 after PROFIT, and NETAMOUNT 450 as 450.00.
        replies.put("AndoPAYMODE?DATESTATUS=1", "[{\"BillCount\":3,\"TotalAmt\":1500.5,\"PROFIT\":210.25,\"BILLNO\":\"B101\","
                + "\"NETAMOUNT\":450,\"BillDate\":\"17/12/2026 09:15\",\"BILLCOUNTER\":\"C1\",\"BILLOPENCOUNTER\":\"Counter 1\","
                + "\"BILLCOUNTEROPENDATE\":\"17/12/2026 08:00\",\"OPSTAFF\":\"Ravi\"}]");
    }

    /** J3: today's pay-mode totals in the list and the pie, and the day summary. */
    @Test
    public void homeShowsTodaysTotalsAndSummary() throws Exception {
        serveHome();
        launchWithSettings();
        final TextView profit = activity.findViewById(R.id.txtprofit);
        // The profit view's non-empty text is the signal that the summary answer has been applied.
        await(() -> profit.getText().length() > 0);
        RecyclerView paymodes = activity.findViewById(R.id.recyclerview);
        await(() -> paymodes.getAdapter() != null);
        assertEquals(2, paymodes.getAdapter().getItemCount());
        PieChart pie = activity.findViewById(R.id.chart1);
        // Slices keep the reply's order, so slice 0 is CASH and carries its AMT of 1200.5.
        assertEquals(Arrays.asList("CASH", "CARD"), pie.getData().getXVals());
        assertEquals(1200.5f, pie.getData().getDataSet().getYVals().get(0).getVal(), 0.001);
        assertEquals("3 Bills   |   ₹  1500.5", text(R.id.txttotalamount));
        assertEquals("210.25 |   ₹  1500.50", profit.getText().toString());
        assertEquals("B101", text(R.id.txtbillnovalue));
        assertEquals("450.00", text(R.id.txtnetamountvalue));
        assertEquals("Counter 1", text(R.id.txtbILLOPENCOUNTERValue));
        assertEquals("Ravi", text(R.id.txtoPSTAFFvalue));
        // The latest pay-mode request may be either DATESTATUS call, and both are expected to
        // carry today in today()'s unpadded year/month/day form.
        HttpUrl url = request("AndoPAYMODE").getRequestUrl();
        assertEquals(today(), url.queryParameter("frmdate"));
        assertEquals(today(), url.queryParameter("todate"));
    }

    /** Refresh asks again for today; Find asks for the picked range in yyyy/M/d. */
    @Test
    public void refreshAndFindAskTheService() throws Exception {
        serveHome();
        launchWithSettings();
        // Waiting for the launch's two requests keeps the later counts exact.
        await(() -> requests.size() == 2);
        clickMenu(R.id.action_refresh);
        await(() -> requests.size() == 4);
        // Dates are typed day/month/year, and the request must carry them reordered to
        // year/month/day without zero padding.
        find("1/12/2026", "5/12/2026");
        await(() -> requests.size() == 6);
        HttpUrl url = request("AndoPAYMODE").getRequestUrl();
        assertEquals("2026/12/1", url.queryParameter("frmdate"));
        assertEquals("2026/12/5", url.queryParameter("todate"));
        awaitToast("Search Completed");
    }

    /** Find with a date left empty marks it and asks nothing. */
    @Test
    public void findWithAnEmptyDateAsksNothing() throws Exception {
        launchWithSettings();
        await(() -> requests.size() == 2);
        // Only the to-date is left empty, so the error is expected on its field.
        Dialog dialog = find("1/12/2026", "");
        assertEquals("Kindly Update Date", ((TextView) dialog.findViewById(R.id.textView13)).getError().toString());
        assertTrue(dialog.isShowing());
        // Settling gives any stray request time to arrive before the count is checked.
        settle();
        // Still two: only the launch's requests, none from the rejected Find.
        assertEquals(2, requests.size());
    }
}
