/*
 * Runs the whole crop: onCreate builds the layout and opens the picker, and onActivityResult
 * decodes the chosen image. Touches, turns and flips all end in show, which redraws a copy of the
 * image with the frame. The frame is kept as fractions of the image size (left, top, right,
 * bottom), so it keeps its relative place across turns and flips. crop converts it to pixels,
 * writes a JPEG to the cache folder and returns its Uri.
 */
package com.garvanix.aeps.sdk.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * The crop screen: picks an image through the system picker, shows it with the crop frame (drag
 * to move its corner nearest the touch), turns or flips it, and returns the cropped JPEG file.
 */
public class CropImageActivity extends Activity {
    static final int PICK = 1;
    private Bundle options;
    private Bitmap image;
    /**
     * Starts with a 5 percent margin on each side; edges may cross after a drag, so crop reads
     * them with min and abs rather than assuming left is below right.
     */
    private final float[] frame = {0.05f, 0.05f, 0.95f, 0.95f};
    private ImageView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        options = options == null ? new Bundle() : options;
        setTitle(options.getCharSequence("title", "Crop"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        view = new ImageView(this);
        view.setAdjustViewBounds(true);
        // Returning true consumes the down event so the view keeps receiving move events; the
        // width check avoids dividing by zero before layout.
        view.setOnTouchListener((v, event) -> {
            if (image != null && event.getAction() == MotionEvent.ACTION_MOVE && v.getWidth() > 0) {
                moveCorner(event.getX() / v.getWidth(), event.getY() / v.getHeight());
            }
            return true;
        });
        // Zero height with weight 1 lets the image take the space left over after the button row.
        root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        root.addView(buttons);
        if (options.getBoolean("counterRotation", false)) {
            buttons.addView(button("Rotate", () -> transform(-90, false)));
        }
        if (options.getBoolean("flipping", false)) {
            buttons.addView(button("Flip", () -> transform(0, true)));
        }
        buttons.addView(button("Crop", this::crop));
        setContentView(root);
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), PICK);
    }

    private Button button(String text, Runnable action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        return button;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        // A null resource is allowed in try-with-resources and is simply not closed; a cancelled
        // pick, missing data or any open or decode error all leave image null.
        try (InputStream in = resultCode == RESULT_OK && data != null && data.getData() != null
                ? getContentResolver().openInputStream(data.getData()) : null) {
            image = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            image = null;
        }
        // Without a decoded image no frame can be drawn, so the screen ends as cancelled.
        if (image == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        show();
    }

    private void moveCorner(float x, float y) {
        // The corner nearest the touch moves. Example: with the frame at 0.05..0.95 and a touch at
        // (0.3, 0.8), 0.25 < 0.65 picks left and 0.75 > 0.15 picks bottom. Left becomes 0.3 and
        // bottom 0.8, each clamped to 0..1.
        boolean left = Math.abs(x - frame[0]) < Math.abs(x - frame[2]);
        boolean top = Math.abs(y - frame[1]) < Math.abs(y - frame[3]);
        frame[left ? 0 : 2] = Math.max(0, Math.min(1, x));
        frame[top ? 1 : 3] = Math.max(0, Math.min(1, y));
        show();
    }

    private void transform(int degrees, boolean flip) {
        Matrix matrix = new Matrix();
        // Rotates, then mirrors horizontally; createBitmap with the matrix shifts the result back
        // into place, and the frame fractions are reused as they are.
        matrix.postRotate(degrees);
        if (flip) {
            matrix.postScale(-1, 1);
        }
        image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        show();
    }

    /** The image with the crop frame and, when asked, its guidelines. */
    private void show() {
        // Draws on a copy so the frame never ends up in the pixels that crop cuts from. Stroke
        // width example: a 1200 px wide image gives max(2, 8) = 8 px.
        Bitmap shown = image.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(shown);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(Math.max(2, shown.getWidth() / 150f));
        float l = frame[0] * shown.getWidth(), t = frame[1] * shown.getHeight();
        float r = frame[2] * shown.getWidth(), b = frame[3] * shown.getHeight();
        canvas.drawRect(l, t, r, b, paint);
        if ("ON".equals(options.getString("guidelines"))) {
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(l + (r - l) * i / 3, t, l + (r - l) * i / 3, b, paint);
                canvas.drawLine(l, t + (b - t) * i / 3, r, t + (b - t) * i / 3, paint);
            }
        }
        view.setImageDrawable(new BitmapDrawable(getResources(), shown));
    }

    private void crop() {
        // Example: a 1000 x 800 image with the starting frame gives x 50, y 40, w 900 and h 720. w
        // and h are at least 1 and are clipped so the region stays inside the image.
        int x = Math.round(Math.min(frame[0], frame[2]) * image.getWidth());
        int y = Math.round(Math.min(frame[1], frame[3]) * image.getHeight());
        int w = Math.max(1, Math.round(Math.abs(frame[2] - frame[0]) * image.getWidth()));
        int h = Math.max(1, Math.round(Math.abs(frame[3] - frame[1]) * image.getHeight()));
        Bitmap cropped = Bitmap.createBitmap(image, x, y, Math.min(w, image.getWidth() - x), Math.min(h, image.getHeight() - y));
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, options.getInt("quality", 90), out);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Uri.fromFile(file)));
        finish();
    }
}
