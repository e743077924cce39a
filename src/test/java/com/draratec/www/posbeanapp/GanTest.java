/*
 * Robolectric tests of the GAN screen and its GRN header activity, run against canned service
 * replies. serveLookUps supplies the supplier, staff and transport lists plus a product.
 * openHeader and filledHeader start the header from the GAN menu and wait for its look-ups, while
 * type, answerQty and addProduct drive the fields and dialogs. The tests cover the full
 * enter-and-save path, the header's discount and tax sums, its required fields, header entry with
 * failing look-ups, and the save rules with a refused insert.
 */
package com.draratec.www.posbeanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.draratec.www.posbeanapp.Server.Database_ServerSetting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;

public class GanTest extends PosTestBase {

    private void serveLookUps() {
        // Supplier S_ID 2 and transport TID 2 reappear as ASID and TID in the save test's
        // GANInsert request.
        replies.put("AndoProfileInfo?VIEWType=4", "[{\"S_Code\":\"SUP002\",\"S_ID\":\"2\",\"C_CompanyName\":\"Green Valley Foods\","
                + "\"S_SupplierName\":\"Kumar\",\"S_phone\":\"044-1\",\"S_MobileNo\":\"90000\"}]");
        replies.put("AndoProfileInfo?VIEWType=5", "[{\"St_Code\":\"ST2\",\"St_StaffName\":\"Biju\",\"St_MobileNo\":\"9\",\"St_ID\":\"2\"}]");
        replies.put("TransportSP?TStatus=6", "[{\"TID\":2,\"TransportName\":\"Kerala Roadways\",\"MobileNo\":\"93333\"}]");
        serveProduct();
    }

    /** Opens the GRN header from the GAN menu, with its supplier, staff and transport lists loaded. */
    private Frag_Grn_Detail openHeader() throws Exception {
        clickMenu(R.id.action_new);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        final Frag_Grn_Detail grn = Robolectric.buildActivity(Frag_Grn_Detail.class, opened).setup().get();
        // The header is ready only once both spinners have adapters and the supplier names have
        // loaded, since those replies arrive asynchronously.
        await(() -> ((Spinner) grn.findViewById(R.id.transport)).getAdapter() != null
                && ((Spinner) grn.findViewById(R.id.spinnerreceived)).getAdapter() != null
                && grn.cons_supplier_companyname.size() > 0);
        return grn;
    }

    /** Types into a field that has the focus, as its watcher needs. */
    private static void type(Activity screen, int id, String value) {
        EditText field = screen.findViewById(id);
        // Both the view and the shadow activity are given the focus before the text changes, so
        // the change fires with this field focused.
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(field);
        field.setText(value);
    }

    private static String value(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Add Product: the picker returns the tapped barcode, then qty and free qty are asked. */
    private void addProduct(String qty, String freeqty) throws Exception {
        clickMenu(R.id.action_add);
        // The intent the menu started is passed to pickBarcode with this barcode, and the qty
        // dialog that follows is answered next.
        pickBarcode(shadowOf(activity).getNextStartedActivity(), "8901234500011");
        answerQty(qty, freeqty);
    }

    private static void answerQty(String qty, String freeqty) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_qty)).setText(qty);
        ((EditText) dialog.findViewById(R.id.edt_freeqty)).setText(freeqty);
        // Clicking OK writes the line, and idle is called before any check reads the list.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** J10: a GRN header, two products by barcode, one line edited, and Save sends it all. */
    @Test
    public void ganEnteredAndSaved() throws Exception {
        serveLookUps();
        // Both inserts reply with type S and message 41, so 41 becomes the GANID and the saved
        // toast reads GAN Saved : 41.
        replies.put("GANInsert", "[{\"msg\":\"41\",\"msgtyp\":\"S\"}]");
        replies.put("AndoGANInsertdetail", "[{\"msg\":\"41\",\"msgtyp\":\"S\"}]");
        launchWithSettings();
        pick(R.id.GAN);
        assertEquals("GAN", activity.getTitle().toString());

        Frag_Grn_Detail grn = openHeader();
        type(grn, R.id.txtbillnovalue, "PB-9");
        type(grn, R.id.supplierdetail, "Green Valley Foods");
        type(grn, R.id.totalamt, "1000");
        type(grn, R.id.taxper, "5");
        shadowOf(grn).clickMenuItem(R.id.action_done);
        assertTrue(grn.isFinishing());
        // Pausing and resuming the GAN activity runs onResume, which reloads the header from the
        // shared list.
        controller.pause().resume();
        assertEquals("Bill No : PB-9", text(R.id.billno_info));
        assertEquals("Received By : Biju", text(R.id.receivedbyinfo));

        addProduct("10", "2");
        // A blank free qty is stored as 0, and this second line gets serial 2.
        addProduct("4", "");
        ListView lines = activity.findViewById(R.id.listgan);
        assertEquals(2, lines.getAdapter().getCount());
        assertEquals("MRP : 450.00", text(row(lines, 0), R.id.MRP_value));
        // Tapping row 0 reopens the dialog on that line, and answering 12 updates it in place
        // instead of adding a third line.
        lines.performItemClick(row(lines, 0), 0, 0);
        answerQty("12", "2");
        assertEquals("QTY : 12.00", text(row(lines, 0), R.id.qnty_value));

        clickMenu(R.id.action_done);
        awaitToast("GAN Saved : 41");
        HttpUrl gan = request("GANInsert").getRequestUrl();
        assertEquals("PB-9", gan.queryParameter("ABillNo"));
        assertEquals("2", gan.queryParameter("ASID"));
        assertEquals("1", gan.queryParameter("TaxType"));
        // A total of 1000 plus 5 percent tax gives 1050.00.
        assertEquals("1050.00", gan.queryParameter("AGivenTotal"));
        assertEquals("2", gan.queryParameter("TID"));
        assertEquals("2", gan.queryParameter("USERID"));
        // The first line goes with the header, carrying its edited qty 12 as 12.0; the second
        // line, qty 4 with its blank free qty sent as 0, goes in the detail call under GANID 41.
        assertEquals("<GAN><ITEM><BARCODE>8901234500011</BARCODE><MTRID>1</MTRID><QTY>12.0</QTY><FREEQTY>2</FREEQTY>"
                + "<MRP>450.0</MRP></ITEM></GAN>", gan.queryParameter("GANXML"));
        HttpUrl detail = request("AndoGANInsertdetail").getRequestUrl();
        assertEquals("41", detail.queryParameter("GANID"));
        assertTrue(detail.queryParameter("GANXML").contains("<QTY>4.0</QTY><FREEQTY>0</FREEQTY>"));
        // After the last detail reply, the list, the header fields and the master table are all
        // empty.
        assertEquals(0, lines.getAdapter().getCount());
        assertEquals("", text(R.id.billno_info));
        assertEquals(0, new Database_ServerSetting(activity).GETGANMASTER().getCount());
    }

    /** The header's discount and tax: exclusive adds the tax, inclusive takes it out of the amount; a discount waits for the total. */
    @Test
    public void headerDiscountAndTax() throws Exception {
        serveLookUps();
        launchWithSettings();
        pick(R.id.GAN);
        Frag_Grn_Detail grn = openHeader();
        // A discount percent typed while the total is blank computes nothing, and the discount
        // appears only when 10 is typed again after the total is 1000.
        type(grn, R.id.totalamt, "");
        type(grn, R.id.cashdiscoper, "10");
        type(grn, R.id.totalamt, "1000");
        type(grn, R.id.cashdiscoper, "10");
        // 10 percent of 1000 gives a discount of 100; the 5 percent tax is taken on the 900 left,
        // giving 45, and the net is 900 + 45 = 945.
        assertEquals("100.00", value(grn, R.id.cashdisco));
        type(grn, R.id.taxper, "5");
        assertEquals("45.00", value(grn, R.id.taxamt));
        assertEquals("945.00", value(grn, R.id.netamount));
        // A discount amount of 50 sets the percent back to 5 (50 of 1000); the tax becomes 5
        // percent of 950, which is 47.50, and the net is 997.50.
        type(grn, R.id.cashdisco, "50");
        assertEquals("5.00", value(grn, R.id.cashdiscoper));
        assertEquals("47.50", value(grn, R.id.taxamt));
        assertEquals("997.50", value(grn, R.id.netamount));
        // Clearing the discount amount leaves the earlier net as it was.
        type(grn, R.id.cashdisco, "");
        assertEquals("997.50", value(grn, R.id.netamount));

        ((Spinner) grn.findViewById(R.id.taxtype)).setSelection(1);
        idle();
        type(grn, R.id.cashdisco, "0");
        type(grn, R.id.totalamt, "1050");
        // With the second tax type selected, the tax is inside the amount: 1050 × 5 / 105 = 50,
        // and the net stays 1050.
        assertEquals("50.00", value(grn, R.id.taxamt));
        assertEquals("1050.00", value(grn, R.id.netamount));
    }

    /** The header needs a bill no and a supplier from the list; nothing is stored without them. */
    @Test
    public void headerRequiredFields() throws Exception {
        serveLookUps();
        launchWithSettings();
        pick(R.id.GAN);
        Frag_Grn_Detail grn = openHeader();
        shadowOf(grn).clickMenuItem(R.id.action_done);
        // Done with no bill no stops at the first check and then at the supplier check; a name
        // that isn't in the loaded list gets a toast instead of a field error.
        assertEquals("Bill No Required", ((TextView) grn.findViewById(R.id.txtbillnovalue)).getError().toString());
        type(grn, R.id.txtbillnovalue, "PB-1");
        shadowOf(grn).clickMenuItem(R.id.action_done);
        assertEquals("SupplierName Required", ((TextView) grn.findViewById(R.id.supplierdetail)).getError().toString());
        type(grn, R.id.supplierdetail, "Nobody Ltd");
        type(grn, R.id.totalamt, "100");
        shadowOf(grn).clickMenuItem(R.id.action_done);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Kindly Select the Supplier"));
        // Each refusal leaves the master table empty and the header open.
        assertEquals(0, new Database_ServerSetting(grn).GETGANMASTER().getCount());
        assertTrue(!grn.isFinishing());
    }

    /** With its look-ups failing the header still opens, and Done stays on it until a staff and a transport are listed. */
    @Test
    public void headerWithoutItsLookUps() throws Exception {
        replies.put("AndoProfileInfo", null);
        replies.put("TransportSP", null);
        launchWithSettings();
        pick(R.id.GAN);
        // asked counts the look-up requests across both headers, so the second call passes 6.
        Frag_Grn_Detail grn = filledHeader(3);
        shadowOf(grn).clickMenuItem(R.id.action_done);
        assertFalse(grn.isFinishing());

        // The second header opens with the supplier and staff look-ups served again but not the
        // transport one, so Done is refused on the transport.
        serveLookUps();
        replies.put("TransportSP?TStatus=6", null);
        grn = filledHeader(6);
        shadowOf(grn).clickMenuItem(R.id.action_done);
        assertEquals("Kindly Select the Transport", ShadowToast.getTextOfLatestToast());
        assertFalse(grn.isFinishing());
    }

    /** Opens the header, lets its look-ups (asked by then) answer, and fills what Done checks first. */
    private Frag_Grn_Detail filledHeader(final int asked) throws Exception {
        clickMenu(R.id.action_new);
        Frag_Grn_Detail grn = Robolectric.buildActivity(Frag_Grn_Detail.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The wait counts every request recorded so far, so asked is cumulative across the headers
        // opened in one test.
        await(() -> requests.size() == asked + 2);
        settle();
        type(grn, R.id.txtbillnovalue, "PB-9");
        type(grn, R.id.supplierdetail, "Green Valley Foods");
        type(grn, R.id.totalamt, "1000");
        type(grn, R.id.taxper, "5");
        return grn;
    }

    /** Save needs a header and a line; a refusal ("E") shows its reason and keeps the GAN. */
    @Test
    public void saveRulesAndRefusal() throws Exception {
        // The insert is refused with type E, so its message is shown and nothing local is cleared.
        replies.put("GANInsert", "[{\"msg\":\"Bill No already entered\",\"msgtyp\":\"E\"}]");
        launchWithSettings();
        pick(R.id.GAN);
        clickMenu(R.id.action_done);
        assertEquals("Kindly Enter the GRN Detail", ShadowToast.getTextOfLatestToast());

        Database_ServerSetting db = new Database_ServerSetting(activity);
        // The master row is written straight into the database without the header screen, so the
        // second Done gets past the header check.
        db.GANMASTERINSERT("PB-1", "2026/12/17", "2026/12/17", "Green Valley Foods", "100", "0.00", "0.00", "Exclusive",
                "0", "0.00", "100.00", "Kerala Roadways", "0.00", "0", "0.0", "None", "Biju", "2", "2", "2", "1");
        clickMenu(R.id.action_done);
        assertEquals("Kindly Add a Product", ShadowToast.getTextOfLatestToast());

        db.GANITEMINSERT("1", "8901234500011", "Basmati Rice 5kg", "450.0", "3", "1", "0");
        // Pausing and resuming reloads the list, so the directly inserted row is in ganitems
        // before Save.
        controller.pause().resume();
        clickMenu(R.id.action_done);
        awaitToast("Bill No already entered");
        // The refused save keeps the one item in both the table and the list.
        Cursor items = db.GETGANITEMS();
        assertEquals(1, items.getCount());
        items.close();
        assertEquals(1, ((ListView) activity.findViewById(R.id.listgan)).getAdapter().getCount());
    }
}
