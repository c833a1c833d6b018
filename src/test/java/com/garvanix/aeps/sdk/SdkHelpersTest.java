/*
 * Checks, under Robolectric, the text, address, bitmap and click helpers in KtUtilsKt and
 * AEPSUtilsKt, plus a few row and dialog view models. Each test builds its own inputs and shares
 * no state with the others.
 */
package com.garvanix.aeps.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Address;
import android.os.SystemClock;
import android.view.View;

import com.garvanix.aeps.sdk.adapters.LocalityViewModel;
import com.garvanix.aeps.sdk.aeps.ShareReceiptDialogViewModel;
import com.garvanix.aeps.sdk.ministatement.share.ShareStatementDialogViewModel;
import com.garvanix.aeps.sdk.models.AadharPolygon;
import com.garvanix.aeps.sdk.models.Location;
import com.garvanix.aeps.sdk.utils.AEPSUtilsKt;
import com.garvanix.aeps.sdk.utils.KtUtilsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/** The SDK's public helpers and small view models, by the rules their comments give. */
@RunWith(RobolectricTestRunner.class)
public class SdkHelpersTest {

    @Test
    public void textHelpers() {
        assertEquals("Hello World", KtUtilsKt.toCamelCase("hello WORLD"));
        // 2.341 gives "2.35" and -2.341 gives "-2.34", so the helper rounds up toward positive
        // infinity at two places rather than to the nearest.
        assertEquals("2.35", KtUtilsKt.roundOfToTwo(2.341));
        assertEquals("-2.34", KtUtilsKt.roundOfToTwo(-2.341));
        // The match ignores case: "account" matches "Account". A null first text gives false
        // rather than an exception.
        assertTrue(AEPSUtilsKt.ifSingleWordMatches("Savings Account", "account"));
        assertFalse(AEPSUtilsKt.ifSingleWordMatches("Ravi Kumar", "Sita Devi"));
        assertFalse(AEPSUtilsKt.ifSingleWordMatches(null, "Ravi"));
    }

    public interface Names {
        List<String> names();
    }

    /**
     * Staff does not implement Names. The proxy has to find names() on it by matching the method
     * itself, including its List<String> return type.
     */
    public static class Staff {
        public List<String> names() {
            return Arrays.asList("Ravi", "Sita");
        }
    }

    @Test
    public void theInterfaceProxyForwardsAMethodWithAGenericReturnType() {
        Names names = KtUtilsKt.includeRequiredInterfaceFunc(Names.class, new Staff());
        assertEquals(Arrays.asList("Ravi", "Sita"), names.names());
    }

    @Test
    public void addressTextDropsUnnamedRoadsOrBuildsFromItsParts() {
        Address named = new Address(Locale.US);
        named.setAddressLine(0, "Unnamed Road, Navrangpura, Ahmedabad");
        // The leading "Unnamed Road, " part is dropped from the first address line.
        assertEquals("Navrangpura, Ahmedabad", AEPSUtilsKt.getAddressText(named));
        Address parts = new Address(Locale.US);
        // This line is not used. The text is built as locality, admin area and postcode, then
        // country: "Ahmedabad, Gujarat 380009, India".
        parts.setAddressLine(0, "@@@");
        parts.setLocality("Ahmedabad");
        parts.setAdminArea("Gujarat");
        parts.setPostalCode("380009");
        parts.setCountryName("India");
        assertEquals("Ahmedabad, Gujarat 380009, India", AEPSUtilsKt.getAddressText(parts));
    }

    @Test
    public void maskAadharCardFillsThePolygonScaledByThePercentInBlue() {
        Bitmap card = Bitmap.createBitmap(1000, 100, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.WHITE);
        // The points are fractions of the size. With 75 percent on 1000 by 100, x runs from 75 to
        // 600 and y from 15 to 60, so (300, 50) falls inside and (700, 50) outside.
        List<AadharPolygon> polygon = Arrays.asList(new AadharPolygon(0.1, 0.2), new AadharPolygon(0.8, 0.2),
                new AadharPolygon(0.8, 0.8), new AadharPolygon(0.1, 0.8));
        Bitmap masked = AEPSUtilsKt.maskAadharCard(card, polygon, 75.0);
        assertEquals(Color.BLUE, masked.getPixel(300, 50));
        assertEquals(Color.WHITE, masked.getPixel(700, 50));
        // The source bitmap stays white, so the mask is drawn on a new bitmap.
        assertEquals(Color.WHITE, card.getPixel(300, 50));

        Bitmap canvas = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        AEPSUtilsKt.drawPoly(new Canvas(canvas), Color.RED, new Point[] {new Point(5, 5)});
        // A one-point polygon draws nothing; the pixel keeps the transparent value 0.
        assertEquals(0, canvas.getPixel(5, 5));
    }

    @Test
    public void safeClickIgnoresASecondClickWithinOneSecond() {
        List<String> clicks = new ArrayList<>();
        View view = new View(RuntimeEnvironment.getApplication());
        // Moves the clock forward five seconds first, so the first click does not fall inside a
        // window counted from clock zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        KtUtilsKt.setOnSafeClick(view, () -> {
            clicks.add("click");
            return kotlin.Unit.INSTANCE;
        });
        view.performClick();
        view.performClick();
        assertEquals(1, clicks.size());
        // A click exactly 1000 ms later counts again, so the window does not include its end.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        view.performClick();
        assertEquals(2, clicks.size());
    }

    @Test
    public void rowAndDialogViewModelsHandOnTheirClicks() {
        List<Object> got = new ArrayList<>();
        Location place = new Location();
        new LocalityViewModel(place, got::add).onClicked(null);
        // A null listener makes onClicked do nothing instead of throwing.
        new LocalityViewModel(place, null).onClicked(null);
        assertEquals(Arrays.asList(place), got);

        HashMap<String, Object> buttons = new HashMap<>();
        buttons.put("right_click", (View.OnClickListener) v -> got.add("right"));
        // The null left listener makes onLeftClick do nothing. onRightClick and onConfirm both run
        // "right_click", which adds two "right" entries.
        buttons.put("left_click", null);
        View view = new View(RuntimeEnvironment.getApplication());
        new ShareStatementDialogViewModel(RuntimeEnvironment.getApplication(), buttons).onLeftClick(view);
        new ShareStatementDialogViewModel(RuntimeEnvironment.getApplication(), buttons).onRightClick(view);
        new ShareReceiptDialogViewModel(RuntimeEnvironment.getApplication(), buttons).onConfirm(view);
        assertEquals(Arrays.asList(place, "right", "right"), got);
    }
}
