package com.garvanix.aeps.sdk.newdesign;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;

/** Image files and drawing for the documents the agent captures. */
public class ImageUtil {

    /** A new file for a captured image, where the SDK's file provider can share it. */
    public static File getTempFilePath(Activity activity) {
        File dir = new File(activity.getExternalFilesDir(null), "aeps");
        dir.mkdirs();
        return new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
    }

    /** A mutable copy that a Canvas can draw on; the original stays as it is. */
    public static Bitmap convertToMutableBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Writes the text in the bottom-left corner: textSize in sp, padding in dp, white on a dark band. */
    public static Bitmap onWriteTextWithBitmap(Context context, Bitmap bitmap, String text, int textSize, int padding) {
        Bitmap canvasBitmap = bitmap.isMutable() ? bitmap : convertToMutableBitmap(bitmap);
        float density = context == null ? 1f : context.getResources().getDisplayMetrics().scaledDensity;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize * density);
        paint.setColor(Color.WHITE);
        Paint band = new Paint();
        band.setColor(Color.argb(160, 0, 0, 0));
        Canvas canvas = new Canvas(canvasBitmap);
        float pad = padding * density;
        float bottom = canvasBitmap.getHeight() - pad;
        canvas.drawRect(0, bottom - paint.getTextSize() - pad, paint.measureText(text) + 2 * pad, canvasBitmap.getHeight(), band);
        canvas.drawText(text, pad, bottom, paint);
        return canvasBitmap;
    }
}
