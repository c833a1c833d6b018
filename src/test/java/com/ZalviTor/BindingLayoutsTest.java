package com.ZalviTor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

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
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String[] names = new File("src/main/java/com/ZalviTor/databinding").list();
        int bound = 0;
        for (String file : names) {
            Class<?> type = Class.forName("com.ZalviTor.databinding." + file.replace(".java", ""));
            Object binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = (View) type.getMethod("getRoot").invoke(binding);
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                View view = (View) field.get(binding);
                assertNotNull(type.getSimpleName() + "." + field.getName(), view);
                if (view != root) {
                    assertSame(type.getSimpleName() + "." + field.getName(), view, root.findViewById(view.getId()));
                }
            }
            bound++;
        }
        org.junit.Assert.assertEquals(27, bound);
    }
}
