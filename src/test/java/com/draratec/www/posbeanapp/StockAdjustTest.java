/*
 * Exercises the stock-adjust screen through its dialogs. Adjustment lines are added from the menu,
 * edited or deleted by tapping a list row, and checked as the list rows display them. A location
 * entry goes through a second dialog into a second list. A scan from the line dialog starts a
 * barcode picker, and its choice must fill that same open dialog.
 */
package com.draratec.www.posbeanapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StockAdjustTest extends PosTestBase {

    /**
     * Accepts any TextView in the dialog, so EditText fields work as well.
     */
    private static void type(Dialog dialog, int id, String value) {
        ((TextView) dialog.findViewById(id)).setText(value);
    }

    /** J11: add, edit and delete adjustment lines (qty+ and qty- where they belong, an empty one 0), and a location entry. */
    @Test
    public void addEditDeleteLinesAndLocation() throws Exception {
        launchWithSettings();
        pick(R.id.StockAdjust);
        ListView lines = activity.findViewById(R.id.lst_stkadjust_add);

        clickMenu(R.id.action_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no barcode, saving is refused with an error on the barcode field. The dialog stays
        // open, and the same instance is filled next.
        dialog.findViewById(R.id.btn_save).performClick();
        assertEquals("Barcode Required", ((TextView) dialog.findViewById(R.id.edit_barcode)).getError().toString());
        type(dialog, R.id.edit_barcode, "8901234500011");
        type(dialog, R.id.edt_productname, "Basmati Rice 5kg");
        type(dialog, R.id.edt_qntyplus, "5");
        type(dialog, R.id.edt_qntyminus, "2");
        dialog.findViewById(R.id.btn_save).performClick();
        // Whole numbers typed as 5 and 2 are shown as 5.0 and 2.0.
        assertEquals(1, lines.getAdapter().getCount());
        assertEquals("5.0", text(row(lines, 0), R.id.qnty_valueplus));
        assertEquals("2.0", text(row(lines, 0), R.id.qnty_valueminus));

        // Tapping row 0 reopens the dialog filled from that line, as the qty+ check shows. Saving
        // then updates the line in place rather than adding a new one.
        lines.performItemClick(row(lines, 0), 0, 0);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("5.0", ((TextView) dialog.findViewById(R.id.edt_qntyplus)).getText().toString());
        type(dialog, R.id.edt_qntyplus, "7");
        // Clearing qty- makes it show 0.0, so an empty quantity counts as zero.
        type(dialog, R.id.edt_qntyminus, "");
        dialog.findViewById(R.id.btn_save).performClick();
        assertEquals("7.0", text(row(lines, 0), R.id.qnty_valueplus));
        assertEquals("0.0", text(row(lines, 0), R.id.qnty_valueminus));

        clickMenu(R.id.action_add);
        dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.edit_barcode, "8901234500012");
        type(dialog, R.id.edt_qntyminus, "1");
        dialog.findViewById(R.id.btn_save).performClick();
        // Only qty- was typed for this line, so its qty+ shows 0.0.
        assertEquals("0.0", text(row(lines, 1), R.id.qnty_valueplus));
        // Row 1 is deleted before row 0 so that row 0 keeps its index. The other order would shift
        // the remaining line down to index 0.
        lines.performItemClick(row(lines, 1), 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();

        lines.performItemClick(row(lines, 0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        assertEquals(0, lines.getAdapter().getCount());

        clickMenu(R.id.action_new);
        dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.edt_location, "Store 1");
        type(dialog, R.id.edt_date, "17/12/2026");
        // The date is typed as plain text and comes back unchanged after the Date prefix.
        dialog.findViewById(R.id.btn_done).performClick();
        ListView locations = activity.findViewById(R.id.lst_stkadjust_new);
        assertEquals("Location Store 1", text(row(locations, 0), R.id.location));
        assertEquals("Date 17/12/2026", text(row(locations, 0), R.id.Date));
    }

    /** Scan opens the picker waiting for a barcode; the picked barcode and product land in the open dialog. */
    @Test
    public void scannedBarcodeFillsTheDialog() throws Exception {
        serveProduct();
        launchWithSettings();
        pick(R.id.StockAdjust);
        clickMenu(R.id.action_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_scan).performClick();

        // The intent started by the scan button is handed to pickBarcode together with the barcode
        // to pick.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        settle();
        // settle runs first, so asked counts only the requests made before the pick. Exactly two
        // more must follow the pick.
        int asked = requests.size();
        pickBarcode(opened, "8901234500011");
        assertEquals("the picker waited for a barcode", asked + 2, requests.size());
        // The dialog captured before the scan is checked, so the result must land in the dialog
        // that was already open, not a new one.
        assertEquals("8901234500011", ((TextView) dialog.findViewById(R.id.edit_barcode)).getText().toString());
        assertEquals("Basmati Rice 5kg", ((TextView) dialog.findViewById(R.id.edt_productname)).getText().toString());
    }
}
