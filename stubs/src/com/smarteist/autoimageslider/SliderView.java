// Stand-in for the AutoImageSlider library's view (no registry serves it): shows one page of its
// adapter at a time; startAutoCycle moves to the next page on a timer.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    private static final long CYCLE_MILLIS = 3000;
    private SliderViewAdapter adapter;
    private int current;
    private boolean cycling;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!cycling || adapter == null || adapter.getCount() == 0) {
                return;
            }
            showPage((current + 1) % adapter.getCount());
            postDelayed(this, CYCLE_MILLIS);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        showPage(0);
    }

    @SuppressWarnings("unchecked")
    private void showPage(int position) {
        // Rebuilds the single page view on each change, with no swiping between pages, unlike the
        // library's pager.
        removeAllViews();
        current = position;
        if (adapter == null || position >= adapter.getCount()) {
            return;
        }
        SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        addView(holder.itemView);
    }

    public void startAutoCycle() {
        removeCallbacks(next);
        cycling = true;
        postDelayed(next, CYCLE_MILLIS);
    }
}
