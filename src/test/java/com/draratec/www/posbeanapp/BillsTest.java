/*
 * Robolectric tests of the bill screens. Each test serves canned JSON replies keyed by service
 * path and query, opens a menu entry, and checks the rows, the request parameters and the toasts.
 * bill builds one bill row with a fixed quantity, discount and payment type, so only the number,
 * the customer and the amount vary between rows.
 */
package com.draratec.www.posbeanapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.draratec.www.posbeanapp.Bill.Frag_Bill_Info;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BillsTest extends PosTestBase {

    /**
     * The net is also used as the total, and a double such as 450 is concatenated into the JSON as
     * 450.0.
     */
    private static String bill(String no, String customer, double net) {
        return "{\"Sal_BillNo\":\"" + no + "\",\"Sal_Qty\":2,\"Sal_TotAmt\":" + net + ",\"Sal_DisAmt\":0,\"Sal_NetAmt\":" + net
                + ",\"Sal_Type\":\"CASH\",\"CU_CustomerName\":\"" + customer + "\",\"CU_MobileNo\":\"98400\",\"BillDate\":\"17/12/2026\"}";
    }

    /** J6: today's bills, search by bill no, and a tapped bill's lines (every line of it). */
    @Test
    public void billsListSearchAndLines() throws Exception {
        // The key names the path and the ST value, which keeps these replies apart from the
        // cancelled (1) and credit (3) lists below.
        replies.put("AndoBillInfo?ST=0", "[" + bill("B101", "Anu", 450) + "," + bill("B102", "Babu", 120) + "]");
        // The details reply has two tables, and the test expects the three Table1 rows as the
        // bill's lines.
        replies.put("AndoBillDetails", "[{\"Table\":[{\"SAL_ID\":1,\"SAL_BILLNO\":\"B102\"}],"
                + "\"Table1\":[{\"SAL_ID\":11,\"SAL_QTY\":2},{\"SAL_ID\":12,\"SAL_QTY\":1.5},{\"SAL_ID\":13,\"SAL_QTY\":4}]}]");
        launchWithSettings();
        pick(R.id.billdetail);
        ListView bills = activity.findViewById(R.id.salesreportdata);
        awaitRows(bills, 2);
        // The list opens on today's bills, which the test checks through the frmdate sent on the
        // request.
        assertEquals(today(), request("AndoBillInfo").getRequestUrl().queryParameter("frmdate"));
        assertEquals("Babu", text(row(bills, 1), R.id.filedsaleDiscountamt));

        // Searching 102 keeps only B102 of the two rows, so the count drops from 2 to 1.
        search("102");
        assertEquals(1, bills.getAdapter().getCount());
        assertEquals("B102", text(row(bills, 0), R.id.fieldMBarcode));
        bills.performItemClick(row(bills, 0), 0, 0);

        // The tap starts a new activity, which the test builds from that intent so its title and
        // lines can be checked.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Frag_Bill_Info.class.getName(), opened.getComponent().getClassName());
        Frag_Bill_Info info = Robolectric.buildActivity(Frag_Bill_Info.class, opened).setup().get();
        assertEquals("B102", info.getTitle().toString());
        ListView lines = info.findViewById(R.id.billinfolist);
        awaitRows(lines, 3);
        assertEquals("B102", request("AndoBillDetails").getRequestUrl().queryParameter("BillNo"));
        // Row 1 is expected to show the second line's SAL_ID in the material name field, and row 2
        // the third line's quantity with two decimals.
        assertEquals("12", text(row(lines, 1), R.id.MaterialName));
        assertEquals("4.00", text(row(lines, 2), R.id.Sal_MRP));
    }

    /** J7: cancelled bills; Find shows the new range's bills in place of the old ones. */
    @Test
    public void cancelledBillsFindReplacesTheList() throws Exception {
        replies.put("AndoBillInfo?ST=1", "[" + bill("C9", "Anu", 90) + "]");
        launchWithSettings();
        pick(R.id.cancelbilling);
        ListView bills = activity.findViewById(R.id.salesreportdata);
        awaitRows(bills, 1);
        // The reply is swapped before Find, so two rows with C7 first prove the list was replaced
        // and not appended to.
        replies.put("AndoBillInfo?ST=1", "[" + bill("C7", "Babu", 70) + "," + bill("C8", "Chitra", 80) + "]");
        find("1/12/2026", "10/12/2026");
        awaitRows(bills, 2);
        assertEquals("C7", text(row(bills, 0), R.id.fieldMBarcode));
        // The typed day/month/year range is sent as year/month/day.
        assertEquals("2026/12/10", request("AndoBillInfo?ST=1").getRequestUrl().queryParameter("todate"));
    }

    /** J8: credit bills with their credit amounts; Find asks for the range. */
    @Test
    public void creditBills() throws Exception {
        replies.put("AndoBillInfo?ST=3", "[{\"Sal_BillNo\":\"B7\",\"Sal_Qty\":3,\"Sal_TotAmt\":500,\"Sal_DisAmt\":20,\"Sal_NetAmt\":480,"
                + "\"Sal_Type\":\"CREDIT\",\"CU_CustomerName\":\"Anu\",\"CU_MobileNo\":\"98400\",\"BillDate\":\"16/12/2026\","
                + "\"Paymode\":3,\"CreditAmount\":480}]");
        launchWithSettings();
        pick(R.id.creditbill);
        ListView bills = activity.findViewById(R.id.creditbilling);
        awaitRows(bills, 1);
        // The net amount is shown with two decimals, and the credit amount with Java's default
        // double text.
        assertEquals("480.00", text(row(bills, 0), R.id.fieldnetamt));
        assertEquals("Credit : 480.0", text(row(bills, 0), R.id.filedcreditamt));
        find("2/12/2026", "3/12/2026");
        // Find sends a new request, and the test waits until one of them carries the new start
        // date.
        await(() -> "2026/12/2".equals(request("AndoBillInfo?ST=3").getRequestUrl().queryParameter("frmdate")));
    }

    /** J9: purchase bills (GRNs) of the range. */
    @Test
    public void purchaseBills() throws Exception {
        replies.put("GRNBILLS?VIEWType=0", "[{\"GRNNo\":\"G5\",\"BillNo\":\"PB-77\",\"PurchaseDate\":\"15/12/2026\","
                + "\"GRNDate\":\"16/12/2026\",\"C_CompanyName\":\"Fresh Foods\",\"S_MobileNo\":\"90000\",\"Createdby\":\"Ravi\","
                + "\"GivenTotal\":1250.5,\"Receivedby\":\"Mala\",\"ClosingStatus\":\"OPEN\"}]");
        launchWithSettings();
        pick(R.id.Bill_purchase);
        ListView grns = activity.findViewById(R.id.purchasebilllist);
        awaitRows(grns, 1);
        assertEquals("Bill No : PB-77", text(row(grns, 0), R.id.BillNo));
        assertEquals("Fresh Foods", text(row(grns, 0), R.id.C_CompanyName));
        find("1/11/2026", "30/11/2026");
        await(() -> "2026/11/30".equals(request("GRNBILLS").getRequestUrl().queryParameter("todate")));
        // A reply that isn't JSON makes the call fail, which the screen reports with the settings
        // toast.
        replies.put("GRNBILLS?VIEWType=0", "not json");
        find("1/10/2026", "31/10/2026");
        awaitToast("Server Setting Required");
    }
}
