/*
 * Robolectric test that lists the compiled binding classes and calls each one's static
 * three-argument inflate reflectively under AppTheme. It collects every failure, so all broken
 * layouts are reported together instead of stopping at the first.
 */
package com.syrevo.app.android.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Inflates every layout through each built binding class that inflates one, as the screens do. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // AppTheme is applied so theme attributes used in layouts resolve as they do in the app.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.syrevo.app.android.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        // The path is relative to the working directory, so the test needs the compiled classes
        // under the module root, and dir.list() returns null otherwise.
        File dir = new File("target/classes/com/syrevo/app/android/databinding");
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> cls = Class.forName("com.syrevo.app.android.databinding." + name.replace(".class", ""));
            Method inflate;
            try {
                // Binding classes that have no inflate with this signature are skipped.
                inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            } catch (NoSuchMethodException e) {
                continue;
            }
            try {
                // The method is static, so the target is null, and passing false keeps the view
                // out of the parent.
                inflate.invoke(null, inflater, new FrameLayout(context), false);
                inflated++;
            } catch (InvocationTargetException e) {
                failures.add(cls.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Stops the test from passing without checking anything when no binding class was found.
        assertTrue(inflated > 0);
    }
}
