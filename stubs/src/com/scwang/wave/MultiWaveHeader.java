// Stand-in for the MultiWaveHeader library (no registry serves it): a plain view that draws a wave.
package com.scwang.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class MultiWaveHeader extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed colour and one still wave; the library reads XML attributes and animates several
        // waves.
        paint.setColor(Color.rgb(26, 35, 126));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, (float) (h / 2.0 + Math.sin(x / 40.0) * h / 3.0));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
