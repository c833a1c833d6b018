package com.ZalviTor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ZalviTor.apes.ApesHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rdservice.FingerprintDevice;

/**
 * The start: the host's part of running the app. Starts the portal server stand-in and the
 * manifest's launcher, prints the texts of the screen on top (its showing dialogs' and each new toast too),
 * saves a screenshot, then takes the steps of -Dsteps (separated by ";"): "tap:ID", "tap:text=TEXT",
 * "type:ID=TEXT" (where {otp} is the OTP the server sent last by SMS), "type:hint=HINT=TEXT",
 * "choose:ID=TEXT" (a spinner's item), "pick:VALUE" (the user's answer to the app's last request to
 * the system), "back" (which dismisses the top dialog first), and "call:METHOD", which runs a screen's
 * method that no menu reaches. A step on a view that isn't shown is refused.
 * Not a test: surefire's default run leaves it out, the README's start command names it.
 * A fingerprint-device capture the app asks for is answered by the device stand-in; a permission it
 * asks for, by the user allowing it. A screen started for a result hands it over when it finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends TestSupport {
    private final Deque<Activity> screens = new ArrayDeque<>();
    /** The screens started for a result, with the intent that started each. */
    private final Map<Activity, Intent> forResult = new HashMap<>();
    /** The app's last request to the system that no step has answered yet, and the screen that asked. */
    private Intent request;
    private Activity asker;
    private int shot, toasts;

    @Test
    public void start() throws Exception {
        // as on a phone, Downloads lies in the external storage
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment
                .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        screens.push(Robolectric.buildActivity(ActivityLogin.class).setup().get());
        settle();
        String steps = System.getProperty("steps", "");
        for (String step : steps.isEmpty() ? new String[0] : steps.split(";")) {
            System.out.println("\n>>> " + step);
            act(step.trim());
            settle();
        }
    }

    /** The dialog on top, else null. */
    private Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (onTop(dialogs.get(i))) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Whether the dialog shows: as on a phone, only while the screen that showed it is on top. */
    private boolean onTop(Dialog dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return dialog.isShowing() && (!(context instanceof Activity) || context == screens.peek());
    }

    private View top() {
        Dialog dialog = topDialog();
        return dialog != null ? dialog.getWindow().getDecorView() : screens.peek().getWindow().getDecorView();
    }

    /** The view, or null after saying it isn't shown. */
    private static View shown(View view, String name) {
        if (view == null || !view.isShown()) {
            System.out.println("!!! not shown " + name);
            return null;
        }
        return view;
    }

    private void act(String step) throws IOException {
        View root = top();
        if (step.equals("back")) {
            Dialog dialog = topDialog();
            if (dialog != null) {
                dialog.dismiss();
            } else {
                screens.peek().onBackPressed();
            }
        } else if (step.startsWith("type:hint=")) {
            String[] hintText = step.substring(10).split("=", 2);
            View view = shown(editText(root, hintText[0]), hintText[0]);
            if (view != null) {
                ((EditText) view).setText(hintText[1]);
            }
        } else if (step.startsWith("type:")) {
            String[] idText = step.substring(5).split("=", 2);
            View view = shown(root.findViewById(id(idText[0])), idText[0]);
            if (view != null) {
                ((EditText) view).setText(idText[1].replace("{otp}", lastOtp()));
            }
        } else if (step.startsWith("tap:text=")) {
            String text = step.substring(9);
            TextView whole = find(root, text, true);
            View view = whole != null ? whole : find(root, text);
            while (view != null && !view.isClickable() && view.getParent() instanceof View
                    && !(view.getParent() instanceof AdapterView)) {
                view = (View) view.getParent();
            }
            if (view != null && !view.hasOnClickListeners() && view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else if (view != null && view.isClickable()) {
                view.performClick();
            } else if (view != null) {
                System.out.println("!!! not clickable " + text);
            } else {
                System.out.println("!!! no text " + text);
            }
        } else if (step.startsWith("choose:")) {
            String[] idText = step.substring(7).split("=", 2);
            View view = shown(root.findViewById(id(idText[0])), idText[0]);
            if (view != null) {
                choose((AdapterView<?>) view, idText[1]);
            }
        } else if (step.startsWith("pick:")) {
            pick(step.substring(5));
        } else if (step.startsWith("call:")) {
            try {
                java.lang.reflect.Method method = screens.peek().getClass().getDeclaredMethod(step.substring(5));
                method.setAccessible(true);
                method.invoke(screens.peek());
            } catch (ReflectiveOperationException e) {
                System.out.println("!!! " + e);
            }
        } else if (step.startsWith("tap:")) {
            View view = shown(root.findViewById(id(step.substring(4))), step.substring(4));
            if (view != null) {
                view.performClick();
            }
        }
    }

    /** Selects the list's item that shows this text, as the user does in its drop-down. */
    private static void choose(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            if (find(list.getAdapter().getView(i, null, list), text, true) != null) {
                list.setSelection(i);
                return;
            }
        }
        System.out.println("!!! no item " + text);
    }

    /**
     * The user answers the app's last request to the system: the gallery and the camera hand over the
     * picture file, the contacts app a contact with this number.
     */
    private void pick(String value) throws IOException {
        if (request == null) {
            System.out.println("!!! nothing asked of the system");
            return;
        }
        Intent data = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            byte[] picture = Files.readAllBytes(new File(value).toPath());
            data.putExtra("data", BitmapFactory.decodeByteArray(picture, 0, picture.length));
            System.out.println("--- the camera hands over the picture " + value);
        } else if (Intent.ACTION_PICK.equals(request.getAction())) {
            MobileRechargeTest.Contacts.number = value;
            Robolectric.buildContentProvider(MobileRechargeTest.Contacts.class).create("com.android.contacts");
            data.setData(Uri.parse("content://com.android.contacts/data/1"));
            System.out.println("--- the contacts app hands over a contact with the number " + value);
        } else {
            data.setData(Uri.fromFile(new File(value).getAbsoluteFile()));
            System.out.println("--- the gallery hands over the picture " + value);
        }
        shadowOf(asker).receiveResult(request, Activity.RESULT_OK, data);
        request = null;
    }

    /** The OTP that the server sent last by SMS, as the user's phone shows it. */
    private static String lastOtp() {
        String otp = "";
        for (String sent : server.otps.values()) {
            otp = sent;
        }
        return otp;
    }

    private int id(String name) {
        return screens.peek().getResources().getIdentifier(name, "id", screens.peek().getPackageName());
    }

    /** Whether a progress indicator shows in the view: the app waits for an answer. */
    private static boolean busy(View view) {
        if (view instanceof ProgressBar) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (busy(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lets requests finish (1.5 s after the progress on top hides, or after 60 s of it), follows the
     * screens the app starts or finishes, prints and saves the screen.
     */
    private void settle() throws Exception {
        long end = System.currentTimeMillis() + 60000;
        for (int quiet = 0; quiet < 60; quiet++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            if (busy(top()) && System.currentTimeMillis() < end) {
                quiet = 0;
            }
            ShadowActivity.IntentForResult started = shadowOf(screens.peek()).getNextStartedActivityForResult();
            Intent next = started == null ? null : started.intent;
            if (next != null && ApesHome.CAPTURE.equals(next.getAction())) {
                shadowOf(screens.peek()).receiveResult(next, Activity.RESULT_OK, FingerprintDevice.capture(next));
            } else if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                // the user allows what the app asks for
                ShadowActivity.PermissionsRequest asked = shadowOf(screens.peek()).getLastRequestedPermission();
                shadowOf(screens.peek().getApplication()).grantPermissions(asked.requestedPermissions);
                System.out.println("--- the user allows " + String.join(", ", asked.requestedPermissions));
                screens.peek().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[asked.requestedPermissions.length]);
            } else if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(screens.peek().getPackageName())) {
                Activity from = screens.peek();
                screens.push(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get());
                if (started.requestCode >= 0) {
                    forResult.put(screens.peek(), next);
                }
                if (from.isFinishing()) {
                    screens.remove(from);
                }
            } else if (next != null) {
                System.out.println("--- the app asks the system for " + next);
                request = next;
                asker = screens.peek();
            }
            while (screens.size() > 1 && screens.peek().isFinishing()) {
                Activity done = screens.pop();
                if (forResult.containsKey(done)) {
                    // a screen started for a result hands it to the screen that started it
                    shadowOf(screens.peek()).receiveResult(forResult.remove(done), shadowOf(done).getResultCode(),
                            shadowOf(done).getResultIntent());
                }
            }
        }
        System.out.println("=== " + screens.peek().getClass().getSimpleName());
        print(screens.peek().getWindow().getDecorView(), "");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (onTop(dialog)) {
                System.out.println("--- dialog");
                print(dialog.getWindow().getDecorView(), "");
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("--- toast: " + ShadowToast.getTextOfLatestToast());
        }
        View root = top();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/screen-" + (shot++) + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screenshot " + file + ")");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence hint = text instanceof EditText ? hintOf((EditText) text) : text.getHint();
            String shown = text.getText().length() > 0 ? text.getText().toString() : hint == null ? "" : "[" + hint + "]";
            if (!shown.isEmpty()) {
                String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
                System.out.println(indent + name + shown.replace("\n", " / "));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
