/*
 * Tests the sales report, top customers and counter screens against canned answers. Each test
 * opens a screen from the drawer, waits for its rows and checks how their fields are formatted. It
 * then runs Find and waits until the latest request carries the new from-date. The sales report
 * also checks its bar chart and its adapter's own filter, and top customers checks that Find
 * replaces the list with the new answer.
 */
package com.draratec.www.posbeanapp;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.draratec.www.posbeanapp.SalesReport.Adp_SalesProfit;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;

public class ReportsTest extends PosTestBase {

    /**
     * Builds one customer object. The amount is concatenated as a double, so 5200 is written as
     * 5200.0, which is still a valid JSON number.
     */
    private static String customer(String code, String name, String mobile, double amount) {
        return "{\"CU_Code\":\"" + code + "\",\"CU_CustomerName\":\"" + name + "\",\"CU_MobileNo\":\"" + mobile
                + "\",\"TOTALAMOUNT\":" + amount + "}";
    }

    /** J14: per-day sales and profit, as a list in the data tab and bars in the chart tab. */
    @Test
    public void salesReportListAndChart() throws Exception {
        // Two days give two list rows and two entries in each bar data set.
        replies.put("AndoSalesProfit?VIEWType=0", "[{\"DATEVIEW\":\"16/12/2026\",\"TotalSales\":1000,\"Profit\":150.5},"
                + "{\"DATEVIEW\":\"17/12/2026\",\"TotalSales\":800,\"Profit\":90}]");
        launchWithSettings();
        pick(R.id.salesreport);
        ListView days = activity.findViewById(R.id.Liststock);
        awaitRows(days, 2);
        assertEquals("16/12/2026", text(row(days, 0), R.id.date));
        // A profit of 150.5 is shown as 150.50.
        assertEquals("150.50", text(row(days, 0), R.id.profit));
        BarChart chart = activity.findViewById(R.id.chart1);
        // Data set 1 is labelled Profit, so data set 0 holds sales, and its entry 1 is the second
        // day's TotalSales of 800.
        assertEquals(2, chart.getData().getDataSets().size());
        assertEquals("Profit", chart.getData().getDataSets().get(1).getLabel());
        assertEquals(800f, chart.getData().getDataSets().get(0).getYVals().get(1).getVal(), 0.001);
        Adp_SalesProfit adapter = (Adp_SalesProfit) days.getAdapter();
        // Filtering by a day-and-month fragment of the second row's date keeps one row, and an
        // empty filter restores both.
        adapter.filter("17/12");
        assertEquals(1, adapter.getCount());
        adapter.filter("");
        assertEquals(2, adapter.getCount());
        find("1/12/2026", "17/12/2026");
        // Find's request is sent asynchronously, so the test polls until the latest request shows
        // the typed from-date in year/month/day order.
        await(() -> "2026/12/1".equals(request("AndoSalesProfit").getRequestUrl().queryParameter("frmdate")));
    }

    /** J15: top customers; search by code, name or mobile; Find shows only the new range. */
    @Test
    public void topCustomersSearchAndFind() throws Exception {
        // ST=2 selects top customers; the three rows differ in code, name and mobile, so each
        // search below has a distinct target.
        replies.put("AndoBillInfo?ST=2", "[" + customer("CU1", "Anu", "98400", 5200) + ","
                + customer("CU2", "Babu", "77001", 3100) + "," + customer("CU3", "Chitra", "98411", 900) + "]");
        launchWithSettings();
        pick(R.id.topcustomerr);
        ListView list = activity.findViewById(R.id.salesreportdata);
        awaitRows(list, 3);
        search("cu2");
        assertEquals("Babu", text(row(list, 0), R.id.customer));
        search("chit");
        assertEquals("CU3", text(row(list, 0), R.id.coding));
        // Two mobile numbers begin with 984, so the list keeps two rows.
        search("984");
        assertEquals(2, list.getAdapter().getCount());
        search("");
        assertEquals(3, list.getAdapter().getCount());

        // Replacing the answer before Find lets the single-row wait prove that the list was
        // rebuilt from the new answer, not added to.
        replies.put("AndoBillInfo?ST=2", "[" + customer("CU9", "Devi", "90909", 10) + "]");
        find("1/12/2026", "2/12/2026");
        awaitRows(list, 1);
        assertEquals("Devi", text(row(list, 0), R.id.customer));
    }

    /** J16: counter sessions with their shortage; Find asks for the range. */
    @Test
    public void counters() throws Exception {
        // ST=0 selects counter sessions; the row's ShortageAmt of 100 is expected as Shortage :
        // 100.00.
        replies.put("AndoCounter?ST=0", "[{\"CounterName\":\"Counter 1\",\"OpeningDate\":\"17/12/2026 08:00\","
                + "\"ClosingDate\":\"17/12/2026 20:00\",\"OpeningAmt\":500,\"ClosingAmt\":2400,\"TotBillAmt\":2000,"
                + "\"ShortageAmt\":100,\"OPSTAFF\":\"Ravi\",\"CLSTAFF\":\"Mala\"}]");
        launchWithSettings();
        pick(R.id.counter);
        ListView list = activity.findViewById(R.id.counterdata);
        awaitRows(list, 1);
        assertEquals("Shortage : 100.00", text(row(list, 0), R.id.filedshortageamt));
        assertEquals("Mala", text(row(list, 0), R.id.fieldclosename));
        find("10/12/2026", "17/12/2026");
        // As with the sales report, the test polls until the latest counter request carries the
        // reordered from-date.
        await(() -> "2026/12/10".equals(request("AndoCounter").getRequestUrl().queryParameter("frmdate")));
    }
}
