package com.draratec.www.posbeanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.draratec.www.posbeanapp.BarcodeScanner.Frag_Barcode_SubScanner;
import com.draratec.www.posbeanapp.Server.Database_ServerSetting;
import com.draratec.www.posbeanapp.Server.Global_Serversettingvariable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Runs the app as a user would: the web service's JSON comes from a MockWebServer on 127.0.0.1,
 * the settings row points at it, MainActivity starts from the launcher, a drawer item is picked.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PosTestBase {
    protected MockWebServer server;
    /** Method name, or its start with the first parameters ("AndoBillInfo?ST=1"), to JSON body;
     *  the longest key that matches answers, null answers 500, and a request no key matches gets unmatched. */
    protected final Map<String, String> replies = new HashMap<>();
    protected String unmatched = "[]";
    /** While set, answers wait for it, as a slow service's do. */
    protected volatile CountDownLatch hold;
    protected final List<RecordedRequest> requests = new ArrayList<>();
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                synchronized (requests) {
                    requests.add(request);
                }
                if (hold != null) {
                    hold.await();
                }
                String body = unmatched;
                int matched = 0;
                for (Map.Entry<String, String> reply : replies.entrySet()) {
                    if (asks(request, reply.getKey()) && reply.getKey().length() > matched) {
                        body = reply.getValue();
                        matched = reply.getKey().length();
                    }
                }
                if (body == null) {
                    return new MockResponse().setResponseCode(500);
                }
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        server.start();
        Global_Serversettingvariable.webservicelink = null;
        Global_Serversettingvariable.getInstance().getGRNArry().clear();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected String link() {
        return "127.0.0.1:" + server.getPort();
    }

    /** Stores the settings row as Frag_Serversettings does, then starts the app. */
    protected void launchWithSettings() {
        new Database_ServerSetting(RuntimeEnvironment.getApplication())
                .insertData("POS001", "srv", "sa", "pw", "db", link());
        launch();
    }

    protected void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    protected void pick(int drawerItem) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(drawerItem));
        idle();
    }

    /** One product, Basmati Rice 5kg, with its two barcodes 8901234500011 and 8901234500012. */
    protected void serveProduct() {
        replies.put("AndoProductNameSearchQtyInfo", "[{\"PRODUCT\":\"Basmati Rice 5kg\",\"STOCK QTY\":\"65\",\"SUPPLIER\":\"Green Valley\","
                + "\"MOBILE\":\"90000\",\"PHONE\":\"044-1\",\"PURCHASE DATE\":\"10/12/2026\",\"PURCHASE QTY\":40,"
                + "\"PO DATE\":\"01/12/2026\",\"PO QTY\":50,\"M_TRID\":\"1\"}]");
        replies.put("AndoProductNameSearchQty", "[{\"MBarcode\":\"8901234500011\",\"BatchCode\":\"B01\",\"MRPRate\":450,"
                + "\"PurchaseRate\":380,\"SalesRate\":430,\"Discountno\":0,\"SaleDiscountamt\":0,\"FixedPrice\":430,\"Tax\":5,"
                + "\"S_Quantity\":60,\"M_TRID\":\"1\"},{\"MBarcode\":\"8901234500012\",\"BatchCode\":\"B02\",\"MRPRate\":460,"
                + "\"PurchaseRate\":390,\"SalesRate\":440,\"Discountno\":0,\"SaleDiscountamt\":0,\"FixedPrice\":440,\"Tax\":5,"
                + "\"S_Quantity\":5,\"M_TRID\":\"1\"}]");
    }

    /**
     * In the barcode picker the fragment opened: types the barcode, searches, taps its first row
     * and hands the picker's result back to the opener.
     */
    protected void pickBarcode(Intent opened, String barcode) throws Exception {
        Frag_Barcode_SubScanner scanner = Robolectric.buildActivity(Frag_Barcode_SubScanner.class, opened).setup().get();
        ((TextView) scanner.findViewById(R.id.edt_barcode)).setText(barcode);
        scanner.findViewById(R.id.btn_search).performClick();
        ListView batches = scanner.findViewById(R.id.lst_barcode);
        awaitRows(batches, 2);
        awaitRows(scanner.findViewById(R.id.lst_prdtdetail), 1);
        batches.performItemClick(row(batches, 0), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        idle();
    }

    protected void clickMenu(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    /** Types a query into the toolbar's search view, as a user does. */
    protected void search(String query) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
        idle();
    }

    /** Fills the Find dialog's dates (d/M/yyyy, as the pickers write them) and presses Find. */
    protected Dialog find(String from, String to) {
        clickMenu(R.id.action_find);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.fromdate)).setText(from);
        ((TextView) dialog.findViewById(R.id.textView13)).setText(to);
        dialog.findViewById(R.id.searchsale).performClick();
        idle();
        return dialog;
    }

    protected static String today() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH);
    }

    protected static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(10);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the answer has come back) or 10 s pass. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            idle();
            Thread.sleep(10);
        }
        idle();
        assertTrue("timed out", condition.call());
    }

    protected static void awaitToast(final String text) throws Exception {
        await(() -> ShadowToast.showedToast(text));
    }

    protected static void awaitRows(final ListView list, final int count) throws Exception {
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
    }

    private static boolean asks(RecordedRequest request, String key) {
        return request.getPath().contains("/" + key + (key.contains("?") ? "" : "?"));
    }

    /** The latest request for a method, or its start with the first parameters. */
    protected RecordedRequest request(String method) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (asks(requests.get(i), method)) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    protected String text(int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row view the list's adapter makes for a position, as the list shows it. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
