/*
 * Checks the generated data-binding code. Each layout in BOUND_LAYOUTS is set on a plain
 * AppCompatActivity through DataBindingUtil, and every public View field of its binding must be
 * non-null and carry an id with the same entry name. A second test calls DataBinderMapperImpl
 * directly to see how it handles a layout without binding, a view without a tag, and a tag naming
 * another layout.
 */
package com.app.nic.getpassreqyeartwenty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * Only the layouts listed here are checked; a layout given a binding elsewhere is not covered
     * until it is added.
     */
    private static final int[] BOUND_LAYOUTS = {R.layout.activity_cmr_report, R.layout.activity_cmrcenter,
            R.layout.activity_from_upload, R.layout.activity_list_upload, R.layout.activity_report_home,
            R.layout.activity_sync, R.layout.activity_verify_upload};

    @Test
    public void setContentViewBindsEveryViewOfEachLayout() throws Exception {
        for (int layout : BOUND_LAYOUTS) {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            ViewDataBinding binding = DataBindingUtil.setContentView(activity, layout);
            String name = activity.getResources().getResourceEntryName(layout);
            assertNotNull(name, binding);
            // The root view carries the binding itself as its tag, which assertSame checks; the
            // layout's entry name labels any failure.
            assertSame(name, binding, binding.getRoot().getTag());
            // The View fields are declared on the binding's superclass, so they are read from
            // there. Each field name must equal the resource entry name of its view's id.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType()) && Modifier.isPublic(field.getModifiers())) {
                    View view = (View) field.get(binding);
                    assertNotNull(name + "." + field.getName(), view);
                    assertEquals(name + "." + field.getName(), field.getName(), activity.getResources().getResourceEntryName(view.getId()));
                }
            }
        }
    }

    @Test
    public void mapperChecksTheRootTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        // activity_main has no binding, so the mapper returns null. A bound layout needs a root
        // tag, and a tag naming another layout raises IllegalArgumentException. getLayoutId maps a
        // tag such as "layout/activity_list_upload_0" back to its layout.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_main));
        try {
            mapper.getDataBinder(null, view, R.layout.activity_sync);
            fail("a bound layout without a tag");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        view.setTag("layout/activity_list_upload_0");
        try {
            mapper.getDataBinder(null, view, R.layout.activity_sync);
            fail("another layout's tag");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(R.layout.activity_list_upload, mapper.getLayoutId("layout/activity_list_upload_0"));
    }
}
