/*
 * Robolectric tests of two AppUtils dialogs, each shown on a bare Activity with the app theme: the
 * info dialog's texts and closing button, and the dialog that isOnline shows when offline.
 */
package com.ZalviTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * This class doesn't use TestSupport; each test builds its own plain activity, and
 * ShadowDialog.getLatestDialog finds the dialog AppUtils showed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsDialogsTest {

    private Activity activity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set after setup and before any dialog is shown.
        activity.setTheme(R.style.AppTheme);
        return activity;
    }

    @Test
    public void infoDialogShowsTitleAndMessageAndClosesOnItsButton() {
        AppUtils.getInfoDialog1(activity(), "Sorry", "No record found");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Sorry", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("No record found", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.positiveBtn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void isOnlineWithoutNetworkShowsTheInternetDialog() {
        Activity activity = activity();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, isOnline must return false and show the dialog with its OK
        // button.
        shadowOf(manager).setActiveNetworkInfo(null);

        assertFalse(AppUtils.isOnline(activity));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btninternetok));
    }
}
