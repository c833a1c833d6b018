package com.ZalviTor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A GridView inside the home screen's ScrollView; ActivityHome sizes it to its rows. */
public class ScrollableGridView extends GridView {

    public ScrollableGridView(Context context) {
        super(context);
    }

    public ScrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
