package com.daldaria.mobile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.DataBinderMapperImpl;
import com.daldaria.mobile.R;
import com.daldaria.mobile.viewmodels.SignInEmailViewModel;
import com.daldaria.mobile.widget.GenderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The data binding layer (the runtime stand-in, the kept binding classes, the processed layouts)
 * as the app uses it: clicks reach handlers, variables and observed models reach the views,
 * typed text reaches the model, and every layout of the mapper inflates with its binding.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** GenderView binds gender_view with its own handler: a tap selects and shows the gender. */
    @Test
    public void clickReachesHandler() {
        GenderView genderView = new GenderView(activity);
        activity.setContentView(genderView);
        shadowOf(Looper.getMainLooper()).idle();

        genderView.findViewById(R.id.male).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(GenderView.Gender.M, genderView.getGender());
        TextView maleLabel = (TextView) ((ViewGroup) genderView.findViewById(R.id.male)).getChildAt(1);
        assertEquals(activity.getColor(R.color.orange), maleLabel.getCurrentTextColor());
    }

    /** A variable set on the binding and a field of its observed model show once bound. */
    @Test
    public void variableChangeShowsAfterExecutePendingBindings() {
        FragmentSignInEmailBinding binding = inflate(R.layout.fragment_sign_in_email);
        SignInEmailViewModel viewModel = new SignInEmailViewModel();
        binding.setViewModel(viewModel);
        binding.setByPhone(true);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.email.getVisibility());
        assertEquals(View.VISIBLE, binding.lay.getVisibility());

        binding.setByPhone(false);
        viewModel.setEmail("ana@correo.cu");
        assertEquals("", binding.email.getText().toString());
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.email.getVisibility());
        assertEquals(View.GONE, binding.lay.getVisibility());
        assertEquals("ana@correo.cu", binding.email.getText().toString());
    }

    /** Text typed in a two-way bound field lands in the model, and in the binding's own variable. */
    @Test
    public void twoWayBindingWritesTypedTextBack() {
        FragmentSignInEmailBinding binding = inflate(R.layout.fragment_sign_in_email);
        SignInEmailViewModel viewModel = new SignInEmailViewModel();
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        binding.email.setText("luis@correo.cu");
        binding.password.setText("clave123");
        binding.phoneEdit.setText("52123456");

        assertEquals("luis@correo.cu", viewModel.getEmail());
        assertEquals("clave123", viewModel.getPassword());
        assertEquals("52123456", binding.getPhone());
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
