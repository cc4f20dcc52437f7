package com.daldaria.mobile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.DataBinderMapperImpl;
import com.daldaria.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Every layout the mapper knows by its root tag inflates into its first-commit BindingImpl with
 * each view and included binding of its fields found: it fails when a processed layout breaks a
 * binding (a tag, id or slot the BindingImpl constructor expects).
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Each R.layout that the mapper knows by its root tag inflates into its own BindingImpl, with
     * every view and included binding of its fields found.
     */
    @Test
    public void everyLayoutOfTheMapperInflatesWithItsBinding() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            int layoutId = mapper.getLayoutId("layout/" + name + "_0");
            if (layoutId == 0) {
                continue;
            }
            assertEquals(name, field.getInt(null), layoutId);
            ViewDataBinding binding = inflate(layoutId);
            assertNotNull(name, binding);
            assertEquals(name, camelCase(name) + "BindingImpl", binding.getClass().getSimpleName());
            for (Field view : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(view.getType())
                        || ViewDataBinding.class.isAssignableFrom(view.getType())) {
                    assertNotNull(name + "." + view.getName(), view.get(binding));
                }
            }
            count++;
        }
        assertEquals(57, count);
    }

    private <T extends ViewDataBinding> T inflate(int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId,
                new FrameLayout(activity), false);
    }

    private static String camelCase(String layoutName) {
        StringBuilder out = new StringBuilder();
        for (String part : layoutName.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
