/*
 * Drives the server-settings form in the activity that PosTestBase provides. One test checks the
 * defaults and the first-use dialog, then saves twice and checks the local settings table and the
 * shared Global_Serversettingvariable instance. The other test blanks each field in turn and
 * checks that field's own error, and that nothing reaches the table or the singleton.
 */
package com.draratec.www.posbeanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import com.draratec.www.posbeanapp.Server.Database_ServerSetting;
import com.draratec.www.posbeanapp.Server.Global_Serversettingvariable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ServerSettingsTest extends PosTestBase {

    /**
     * The cast to EditText is inferred from the return type, so an id that names another kind of
     * view fails here with ClassCastException.
     */
    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /** J2: with nothing saved the form holds the defaults and says so; Save stores one row and applies it. */
    @Test
    public void saveStoresOneRowAndAppliesIt() throws Exception {
        launch();
        pick(R.id.onlineserversettings);
        Dialog note = ShadowDialog.getLatestDialog();
        // This dialog is shown because no settings row exists yet when the screen first opens.
        assertEquals("CONFIG REQUIRED", ((TextView) note.findViewById(android.R.id.message)).getText().toString());
        assertEquals("POS001", field(R.id.editTextName).getText().toString());
        // the default link is a bare host, as every screen wraps it in http://.../DraraTecService/...
        assertEquals("192.168.2.14", field(R.id.linkserver).getText().toString());

        // Only the link is changed; every other field keeps its default, and the connection-string
        // check below depends on that.
        field(R.id.linkserver).setText(link());
        activity.findViewById(R.id.btnAdd).performClick();
        assertEquals("Setting Saved", ShadowToast.getTextOfLatestToast());
        // Save must also push the link into the shared singleton, since nothing else runs between
        // the click and this check.
        assertEquals(link(), Global_Serversettingvariable.getInstance().getwebservicelink());
        // No other field was edited, so this exact string fixes what Save builds from the form's
        // default values.
        assertEquals("User ID=sa;pwd=YOUR_DB_PASSWORD;Initial Catalog=EBILLINGV2;Data Source=192.168.2.122",
                Global_Serversettingvariable.getInstance().getdatabaseserverlink());

        // saving again replaces the row
        field(R.id.editTextName).setText("POS002");
        activity.findViewById(R.id.btnAdd).performClick();
        // The table is read through a new helper, so the count reflects what was stored rather
        // than the screen. Two saves must leave exactly one row.
        Cursor rows = new Database_ServerSetting(activity).getAllData();
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        // Column 1 holds the name field, and it carries POS002 from the second save.
        assertEquals("POS002", rows.getString(1));
        rows.close();

        pick(R.id.home);
        // Opening Home must lead to an AndoPAYMODE request, which shows another screen now uses
        // the saved settings.
        await(() -> request("AndoPAYMODE") != null);
    }

    /** Each empty field gets its own error and nothing is saved. */
    @Test
    public void emptyFieldsGetTheirErrors() {
        launch();
        pick(R.id.onlineserversettings);
        // ids and errors are parallel arrays, so index i of one belongs with index i of the other
        // and both must change together. The last two fields expect the same text.
        int[] ids = {R.id.editTextName, R.id.editTextAddress, R.id.editname, R.id.editpass, R.id.editdata, R.id.linkserver};
        String[] errors = {"KINDLY ENTER CUSTOMER ID", "KINDLY ENTER SERVERNAME", "KINDLY ENTER USERNAME",
                "KINDLY ENTER PASSWORD", "KINDLY ENTER DATABASE NAME", "KINDLY ENTER DATABASE NAME"};
        for (int i = 0; i < ids.length; i++) {
            // Each field is blanked alone, then restored with its error cleared, so each pass
            // checks only one field's message.
            String kept = field(ids[i]).getText().toString();
            field(ids[i]).setText("");
            activity.findViewById(R.id.btnAdd).performClick();
            assertEquals(errors[i], field(ids[i]).getError().toString());
            field(ids[i]).setText(kept);
            field(ids[i]).setError(null);
        }
        // After six refused saves the table is still empty and the singleton's link is still null.
        assertEquals(0, new Database_ServerSetting(activity).getAllData().getCount());
        assertNull(Global_Serversettingvariable.getInstance().getwebservicelink());
    }
}
