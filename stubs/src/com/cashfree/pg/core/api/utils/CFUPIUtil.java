// Stand-in for the Cashfree payment gateway SDK (no registry serves it; a payment gateway is a
// billing service): the members LoadWalletActivity calls.
package com.cashfree.pg.core.api.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CFUPIUtil {

    public interface UPIAppsCallback {
        void onUPIApps(List<CFUPIApp> apps);
    }

    /** Lists the installed apps that handle upi://pay: package as app id, label, icon as base64 PNG. */
    public static void getInstalledUPIApps(Context context, UPIAppsCallback callback) {
        PackageManager pm = context.getPackageManager();
        List<CFUPIApp> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), 0)) {
            apps.add(new CFUPIApp(info.activityInfo.packageName, String.valueOf(info.loadLabel(pm)), icon(info.loadIcon(pm))));
        }
        callback.onUPIApps(apps);
    }

    private static String icon(Drawable drawable) {
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
