/*
 * Inflates every view-binding class found by listing the databinding source folder and checks that
 * each public instance field is a non-null view that the root finds again by its id. It then lays
 * out five layouts at a phone width and checks that each child of a chosen row has width and fits
 * inside that row. The first test needs the working directory to be the module root so the
 * relative path resolves, and it needs every file there to name a class with a static
 * inflate(LayoutInflater) and a getRoot().
 */
package com.ZalviTor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every layout that a view-binding class describes inflates and binds through that class. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapping the application in AppTheme lets layouts that use theme attributes resolve them
        // while inflating.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String[] names = new File("src/main/java/com/ZalviTor/databinding").list();
        int bound = 0;
        for (String file : names) {
            // The class name is the file name without its extension, so FooBinding.java loads
            // com.ZalviTor.databinding.FooBinding.
            Class<?> type = Class.forName("com.ZalviTor.databinding." + file.replace(".java", ""));
            // inflate is static, so it is invoked with a null target.
            Object binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = (View) type.getMethod("getRoot").invoke(binding);
            // getFields returns only public fields, including inherited ones, and static ones are
            // skipped just below.
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                View view = (View) field.get(binding);
                assertNotNull(type.getSimpleName() + "." + field.getName(), view);
                if (view != root) {
                    // assertSame needs the very instance the binding holds, so another view with
                    // the same id found first under root fails the check.
                    assertSame(type.getSimpleName() + "." + field.getName(), view, root.findViewById(view.getId()));
                }
            }
            bound++;
        }
        // Pins the number of binding files at 27, so adding or removing one means changing this
        // count.
        org.junit.Assert.assertEquals(27, bound);
    }

    @Test
    public void theMendedRowsShowEachChildAtPhoneWidth() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Each pair is a layout and the id of the row inside it whose children are checked.
        int[][] rows = {{R.layout.activity_rechreport, R.id.lay_date}, {R.layout.activity_topupreport, R.id.lay_date},
                {R.layout.activity_mobileproceed, R.id.tableRow1}, {R.layout.activity_mobileproceednew, R.id.tableRow1},
                {R.layout.cashfreealertdialog, R.id.tblrwstr55}};
        // 360 dp in pixels: 360 at density 1.0, 720 at density 2.0.
        int phone = (int) (360 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
        for (int[] layoutRow : rows) {
            View root = inflater.inflate(layoutRow[0], null);
            // The width is exact and the height unspecified, so each layout takes its natural
            // height at that width.
            root.measure(View.MeasureSpec.makeMeasureSpec(phone, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // layout is needed because getWidth and getRight stay zero after measure alone.
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            ViewGroup row = root.findViewById(layoutRow[1]);
            for (int i = 0; i < row.getChildCount(); i++) {
                View child = row.getChildAt(i);
                String name = root.getResources().getResourceEntryName(layoutRow[1]) + " child " + i;
                // getRight is relative to the row, so a child with zero width or pushed past the
                // row's right edge fails.
                assertTrue(name, child.getWidth() > 0 && child.getRight() <= row.getWidth());
            }
        }
    }
}
