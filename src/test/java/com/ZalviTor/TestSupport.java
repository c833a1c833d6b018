package com.ZalviTor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import portal.PortalApi;
import portal.PortalServer;

/** What the screen tests share: the server, a logged-in user, waiting, finding and tapping. */
public abstract class TestSupport {
    public static final String RETAILER = "9000000003", RETAILER_PIN = "3456";
    public static final String DISTRIBUTOR = "9000000002", DISTRIBUTOR_PIN = "2345";
    protected static PortalApi server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = PortalServer.start();
    }

    /** The host's part at the app's start: the providers the manifest declares. */
    @org.junit.Before
    public void createProviders() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        Robolectric.buildContentProvider(com.gun0912.tedpermission.provider.TedPermissionProvider.class)
                .create("com.ZalviTor.tedpermissionprovider");
    }

    /** Lets the requests a test left running answer before the next test's looper starts. */
    @org.junit.After
    public void finishRequests() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Stores a logged-in user in the prefs, as ActivityLogin does. */
    protected static void loggedIn(String mobile, String pin, String type) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("username", mobile).putString("pin", pin).putString("ut_type", type)
                .putString("un_name", server.users.get(mobile).name).putBoolean("updatepref", false).commit();
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
    }

    /** Runs the main looper until the condition holds, while background requests finish. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return (T) Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The dialog shown last, once it shows. */
    protected static Dialog dialog() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a new dialog showing this text (title or message). */
    protected static Dialog dialogWith(String text) {
        Dialog[] found = new Dialog[1];
        try {
            waitFor("a dialog with " + text, () -> {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) {
                        found[0] = d;
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the latest dialog shows: " + dialogText());
        }
        return found[0];
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        StringBuilder all = new StringBuilder();
        collect(d == null ? null : d.getWindow().getDecorView(), all);
        return all.toString();
    }

    private static void collect(View v, StringBuilder all) {
        if (v instanceof TextView) {
            all.append(((TextView) v).getText()).append(" | ");
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), all);
            }
        }
    }

    /** The first TextView under root whose text contains this text, else null. */
    protected static TextView find(View root, String text) {
        return find(root, text, false);
    }

    /** The first TextView under root whose text contains this text, or is it if whole, else null. */
    protected static TextView find(View root, String text, boolean whole) {
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE && (whole
                ? ((TextView) root).getText().toString().equals(text) : ((TextView) root).getText().toString().contains(text))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first field under root with this hint, else null. */
    protected static EditText editText(View root, String hint) {
        if (root instanceof EditText && hint.equals(String.valueOf(hintOf((EditText) root)))) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The field's hint, which a TextInputLayout around it takes over. */
    protected static CharSequence hintOf(EditText field) {
        for (View v = field; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof com.google.android.material.textfield.TextInputLayout) {
                return ((com.google.android.material.textfield.TextInputLayout) v).getHint();
            }
        }
        return field.getHint();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item of a menu grid that shows this label. */
    protected static void tapMenu(View root, int gridId, String label) {
        android.widget.AdapterView<?> grid = root.findViewById(gridId);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View item = grid.getAdapter().getView(i, null, (ViewGroup) grid);
            if (find(item, label) != null) {
                grid.performItemClick(item, i, grid.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no menu item " + label);
    }

    /** Opens the home screen as this user, its first requests answered. */
    protected static ActivityHome home(String mobile, String pin, String type) {
        loggedIn(mobile, pin, type);
        ActivityHome home = start(ActivityHome.class);
        waitFor("the balances", () -> !text(home.findViewById(android.R.id.content), R.id.txtbalancemain).isEmpty());
        return home;
    }

    private static int users;

    /** A new user of this type below the distributor, for tests that change a user. */
    protected static PortalApi.User freshUser(String type) {
        PortalApi.User u = new PortalApi.User();
        u.mobile = "97000" + String.format("%05d", ++users);
        u.pin = "4321";
        u.password = "pass@1";
        u.name = "Test User " + users;
        u.email = "";
        u.type = type;
        u.kyc = "false";
        u.parent = DISTRIBUTOR;
        u.upi = "";
        u.wallet1 = new java.math.BigDecimal("5000.00");
        u.wallet2 = new java.math.BigDecimal("100.00");
        server.users.put(u.mobile, u);
        return u;
    }

    /** Opens a screen from the FAB sheet's menu as this user. */
    protected static <T extends Activity> T fromFab(String mobile, String pin, String type, String label, Class<T> screen) {
        ActivityHome home = home(mobile, pin, type);
        tap(home, R.id.fab);
        tapMenu(dialog().getWindow().getDecorView(), R.id.gridviewfloat, label);
        return next(home, screen);
    }

    /** Calls the server with one of the app's URLs as this user. */
    protected static org.json.JSONObject call(String url, String mobile, String pin) throws Exception {
        return new org.json.JSONObject(CustomHttpClient.executeHttpGet(url.replaceAll("<usnm>", mobile).replaceAll("<pass>", pin)));
    }

    /** Opens a screen from the home screen's menu grid as this user. */
    protected static <T extends Activity> T fromMenu(String mobile, String pin, String type, int grid, String label, Class<T> screen) {
        ActivityHome home = home(mobile, pin, type);
        tapMenu(home.getWindow().getDecorView(), grid, label);
        return next(home, screen);
    }

    /** The rows a report screen shows once its request is answered. */
    protected static java.util.List<ReportActivity.Row> rows(Activity report) {
        android.widget.ListView list = report.findViewById(R.id.ListViewdthtoll);
        java.util.List<ReportActivity.Row> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((ReportActivity.Row) list.getAdapter().getItem(i));
        }
        return rows;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
