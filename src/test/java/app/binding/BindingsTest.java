/*
 * Checks the view-binding classes against their layouts under Robolectric. The first test inflates
 * each listed binding into a fresh FrameLayout through whichever three-argument inflate method it
 * has. It then checks that the binding's root became the parent's first child and that every
 * public field was found. The second test removes one view from a layout and checks that bind
 * reports it by its full resource name. All inflation goes through a context wrapped in AppTheme,
 * so layouts resolve against the app's theme rather than the bare application.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;
import com.video.downloader.vitmate.allvideodownloader.video.player.R;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * The first test walks only this array, so a binding left out of it is never inflated or
     * checked.
     */
    private static final Class<?>[] BINDINGS = {
        AvatarBinding.class, DetailBinding.class, DetailsBinding.class, FormItemBinding.class,
        HomeBinding.class, ImageBinding.class, ItemBinding.class, LinearBinding.class,
        ListBinding.class, LottieCardBinding.class, MediaBinding.class, OnboardingPagerBinding.class,
        ProfileItemBinding.class, RadioImageItemBinding.class, ScrollPageBinding.class,
        SearchBinding.class, SettingsBinding.class, SettingsItemBinding.class,
        TabbedPagerBinding.class, ThreeImageBinding.class,
    };

    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyBindingInflatesItsLayoutAndFindsEveryView() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Class<?> type : BINDINGS) {
            FrameLayout parent = new FrameLayout(context);
            // The method is static, so invoke gets a null target; attachToParent true makes the
            // binding add its root to parent, which is why the next check reads child 0.
            ViewBinding binding = (ViewBinding) parentInflate(type).invoke(null, inflater, parent, true);
            assertSame(type.getSimpleName(), parent.getChildAt(0), binding.getRoot());
            // getFields returns only public fields, which are the view references a binding
            // exposes; a null one means the layout lacks that id.
            for (Field field : type.getFields()) {
                assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
            }
        }
    }

    @Test
    public void bindNamesTheMissingView() {
        // Inflating with a null root gives a detached tree, so the radio can be removed from its
        // own parent before bind runs.
        View root = LayoutInflater.from(context).inflate(R.layout.item_country, null);
        View radio = root.findViewById(R.id.optionRadio);
        ((ViewGroup) radio.getParent()).removeView(radio);
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> RadioImageItemBinding.bind(root));
        // The message carries the full resource name package:id/entry, so the expected text is
        // built from the runtime package name.
        assertEquals("Missing required view with ID: " + context.getPackageName() + ":id/optionRadio",
                e.getMessage());
    }

    /** The (LayoutInflater, ViewGroup, boolean) inflate that every binding has, whatever its name. */
    private static Method parentInflate(Class<?> type) {
        for (Method method : type.getMethods()) {
            // The match is on the name prefix plus parameter count because the method name differs
            // between bindings; the first match found is returned.
            if (method.getName().startsWith("inflate") && method.getParameterCount() == 3) {
                return method;
            }
        }
        throw new AssertionError(type.getSimpleName() + " has no inflate with a parent");
    }
}
