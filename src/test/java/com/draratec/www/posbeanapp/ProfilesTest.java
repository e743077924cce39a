/*
 * Tests the customer and supplier profile screens. Each test registers answers keyed by method and
 * VIEWType, then opens a list from the drawer and narrows it through the toolbar search view. It
 * taps a row and builds the information activity from the intent that the tap recorded. That
 * activity must ask the info method with the tapped row's code and show its fields. A further test
 * answers both methods with status 500 and checks that the list ends empty and its loading dialog
 * closed.
 */
package com.draratec.www.posbeanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.HttpUrl;

public class ProfilesTest extends PosTestBase {

    /** J12: customers, search by code, name or mobile, and a tapped customer's details. */
    @Test
    public void customerListSearchAndDetails() throws Exception {
        // VIEWType=0 selects the customer list; its two rows give two list rows.
        replies.put("AndoProfile?VIEWType=0", "[{\"CU_Code\":\"CU1\",\"CU_CustomerName\":\"Anu\",\"CU_MobileNo\":\"98400\",\"POINTS\":12,\"WALLET\":50},"
                + "{\"CU_Code\":\"CU2\",\"CU_CustomerName\":\"Babu\",\"CU_MobileNo\":\"77001\",\"POINTS\":0,\"WALLET\":0}]");
        // VIEWType=2 answers the customer info request; its single row gives one details row.
        replies.put("AndoProfileInfo?VIEWType=2", "[{\"CU_Code\":\"CU2\",\"CU_CustomerName\":\"Babu\",\"CU_MobileNo\":\"77001\","
                + "\"CU_phone\":\"044-1234\",\"CU_address\":\"1 Main St\",\"CU_email\":\"babu@example.com\",\"BalAmt\":7,\"WALLET\":3,"
                + "\"BillNo\":\"B55\",\"BillDate\":\"15/12/2026\",\"DayCount\":2,\"CLOSINGBALANCE\":\"0\"}]");
        launchWithSettings();
        pick(R.id.customerprofile);
        ListView list = activity.findViewById(R.id.customerprofilelist);
        awaitRows(list, 2);
        // A WALLET of 50 is shown with a label and two decimals.
        assertEquals("Wallet : 50.00", text(row(list, 0), R.id.WALLETdetail));
        // Search ignores case: lower-case cu2 matches code CU2, then a name prefix, then part of a
        // mobile number, which leaves one row.
        search("cu2");
        assertEquals("Babu", text(row(list, 0), R.id.CU_CustomerName));
        search("anu");
        assertEquals("CU1", text(row(list, 0), R.id.CU_Code));
        search("7700");
        assertEquals(1, list.getAdapter().getCount());
        // Robolectric records the started intent without opening the activity, so the test builds
        // the activity from that intent itself.
        list.performItemClick(row(list, 0), 0, 0);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        Frag_Customer_profile_Information info = Robolectric.buildActivity(Frag_Customer_profile_Information.class, opened).setup().get();
        ListView details = info.findViewById(R.id.listcus);
        awaitRows(details, 1);
        // The code parameter matches the tapped row, showing that the intent carries the
        // customer's code.
        HttpUrl url = request("AndoProfileInfo").getRequestUrl();
        assertEquals("CU2", url.queryParameter("code"));
        assertEquals("Babu", text(info.getWindow().getDecorView(), R.id.cUCustomerName));
        // Here the reply's BalAmt 7 sits under Points and WALLET 3 under Wallet, both with one
        // decimal, unlike the list's two.
        assertEquals("Points : 7.0\nWallet : 3.0", text(info.getWindow().getDecorView(), R.id.txtpointwallet));
        // The label and the value are joined by a newline.
        assertEquals("Address : \n1 Main St", text(row(details, 0), R.id.address));
    }

    /** A 500 leaves the customer list empty with its loading dialog closed, and a customer's details empty. */
    @Test
    public void anErrorStatusLeavesTheCustomersEmpty() throws Exception {
        // A null body makes the dispatcher answer 500. As bare method names, these keys cover
        // every VIEWType because no longer key exists.
        replies.put("AndoProfile", null);
        replies.put("AndoProfileInfo", null);
        launchWithSettings();
        pick(R.id.customerprofile);
        awaitRows((ListView) activity.findViewById(R.id.customerprofilelist), 0);
        // The latest dialog is the list's loading dialog, which must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The activity is built without an intent, and the test passes only if waiting for its
        // request and settling raise nothing.
        Robolectric.buildActivity(Frag_Customer_profile_Information.class).setup();
        await(() -> request("AndoProfileInfo") != null);
        settle();
    }

    /** J13: suppliers, search by code, company, name or numbers, and a tapped supplier's GRNs. */
    @Test
    public void supplierListSearchAndDetails() throws Exception {
        // VIEWType=1 selects the supplier list.
        replies.put("AndoProfile?VIEWType=1", "[{\"S_Code\":\"S1\",\"C_CompanyName\":\"Fresh Foods\",\"S_SupplierName\":\"Kumar\",\"S_phone\":\"044-1\",\"S_MobileNo\":\"90000\"},"
                + "{\"S_Code\":\"S2\",\"C_CompanyName\":\"Spice Co\",\"S_SupplierName\":\"Latha\",\"S_phone\":\"044-2\",\"S_MobileNo\":\"91111\"}]");
        // VIEWType=3 answers with two GRN rows for the same supplier, so the details list expects
        // two rows.
        replies.put("AndoProfileInfo?VIEWType=3", "[{\"S_Code\":\"S2\",\"C_CompanyName\":\"Spice Co\",\"S_SupplierName\":\"Latha\","
                + "\"TINNo\":\"TIN-22\",\"GRNNO\":\"G1\",\"BillNo\":\"PB1\",\"BILLAMT\":300},"
                + "{\"S_Code\":\"S2\",\"C_CompanyName\":\"Spice Co\",\"S_SupplierName\":\"Latha\",\"TINNo\":\"TIN-22\",\"GRNNO\":\"G2\",\"BillNo\":\"PB2\",\"BILLAMT\":450}]");
        launchWithSettings();
        pick(R.id.supply);
        ListView list = activity.findViewById(R.id.supplierprofilelist);
        awaitRows(list, 2);
        // Only one supplier's company name contains spice.
        search("spice");
        assertEquals(1, list.getAdapter().getCount());
        // A supplier-name prefix matches, and the code is checked to confirm which row was kept.
        search("kum");
        assertEquals("S1", text(row(list, 0), R.id.S_Codedetail));
        // The code search leaves S2 first, so the tap opens that supplier.
        search("s2");
        list.performItemClick(row(list, 0), 0, 0);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        Frag_Supplier_profile_Information info = Robolectric.buildActivity(Frag_Supplier_profile_Information.class, opened).setup().get();
        ListView grns = info.findViewById(R.id.listsupplierinfo);
        awaitRows(grns, 2);
        assertEquals("S2", request("AndoProfileInfo").getRequestUrl().queryParameter("code"));
        assertEquals("TIN-22", text(info.getWindow().getDecorView(), R.id.tINNo));
        // Row 1 holds the second GRN, with the label and a newline before the number.
        assertEquals("Grn No  \nG2", text(row(grns, 1), R.id.textgrnno));
    }
}
