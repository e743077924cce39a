/*
 * Covers the stock list and the barcode look-up screens against canned server replies. Each test
 * stages replies, launches with saved settings, acts on the views and waits for list rows. It then
 * checks both the shown text and the query parameters of the requests the app sent. A tapped stock
 * row hands the product name on through the static Global_Serversettingvariable.productname field
 * to the scanner activity.
 */
package com.draratec.www.posbeanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.draratec.www.posbeanapp.BarcodeScanner.Frag_Barcode_SubScanner;
import com.draratec.www.posbeanapp.Server.Global_Serversettingvariable;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.HttpUrl;

public class StockTest extends PosTestBase {

    /** J4: products with their stock; a tapped product opens its details, looked up by name. */
    @Test
    public void stockListOpensProductDetails() throws Exception {
        // The key carries the query string the stock screen is expected to send, PROSTATUS=0.
        replies.put("AndoPRODUCTRPT?PROSTATUS=0", "[{\"PRODUCT\":\"Basmati Rice 5kg\",\"STOCK QTY\":65},{\"PRODUCT\":\"Tea Powder\",\"STOCK QTY\":12.5}]");
        serveProduct();
        launchWithSettings();
        pick(R.id.stockdetail);
        ListView stock = activity.findViewById(R.id.lst_stock);
        awaitRows(stock, 2);
        assertEquals("STOCK", activity.getTitle().toString());
        // Row 1 is Tea Powder, the second entry of the reply, and its 12.5 is shown with two
        // decimals as 12.50.
        assertEquals("QTY : 12.50", text(row(stock, 1), R.id.stockqunty));
        stock.performItemClick(row(stock, 0), 0, 0);
        // The tap must set the static productname field before the scanner activity is built
        // below.
        assertEquals("Basmati Rice 5kg", Global_Serversettingvariable.productname);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Robolectric records a started activity without launching it, so the scanner is built
        // here from the recorded intent.
        Frag_Barcode_SubScanner scanner = Robolectric.buildActivity(Frag_Barcode_SubScanner.class, opened).setup().get();
        ListView batches = scanner.findViewById(R.id.lst_barcode);
        awaitRows(batches, 2);
        HttpUrl url = request("AndoProductNameSearchQty").getRequestUrl();
        // A look-up by name sends the name as productname with Barcodestatus 0.
        assertEquals("Basmati Rice 5kg", url.queryParameter("productname"));
        assertEquals("0", url.queryParameter("Barcodestatus"));
    }

    /** J5: a barcode gives its product's details and its barcodes and batches. */
    @Test
    public void barcodeLookUp() throws Exception {
        serveProduct();
        launchWithSettings();
        pick(R.id.BarcodeScanner);
        ((EditText) activity.findViewById(R.id.edt_barcode)).setText("8901234500011");
        activity.findViewById(R.id.btn_search).performClick();
        ListView product = activity.findViewById(R.id.lst_prdtdetail);
        ListView batches = activity.findViewById(R.id.lst_barcode);
        awaitRows(product, 1);
        awaitRows(batches, 2);
        // Quantities are shown with two decimals, so 65 appears as 65.00.
        assertEquals("QTY : 65.00", text(row(product, 0), R.id.stockqunty));
        assertEquals("PO QTY : 50.00", text(row(product, 0), R.id.poqty));
        // the barcode list shows each row's barcode
        assertEquals("8901234500012", text(row(batches, 1), R.id.fieldMBarcode));
        // Only the batch code and MRP at the start of the text are fixed here.
        assertTrue(text(row(batches, 1), R.id.fieldBatchCode).startsWith("B02     MRP : 460.00"));
        HttpUrl url = request("AndoProductNameSearchQtyInfo").getRequestUrl();
        // A barcode search reuses productname for the barcode and sends Barcodestatus 1, unlike
        // the look-up by name above.
        assertEquals("8901234500011", url.queryParameter("productname"));
        assertEquals("1", url.queryParameter("Barcodestatus"));
    }

    /** An empty barcode is marked and asks nothing; an unknown one says so. */
    @Test
    public void emptyAndUnknownBarcodes() throws Exception {
        launchWithSettings();
        pick(R.id.BarcodeScanner);
        settle();
        // asked is taken after settle, so the equality below proves that the empty search sent no
        // request at all.
        int asked = requests.size();
        EditText barcode = activity.findViewById(R.id.edt_barcode);
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals("Barcode Required", barcode.getError().toString());
        assertEquals(asked, requests.size());
        // Nothing was staged for this barcode in this test, so the screen must report No Record
        // Found.
        barcode.setText("0000");
        activity.findViewById(R.id.btn_search).performClick();
        awaitToast("No Record Found");
    }
}
