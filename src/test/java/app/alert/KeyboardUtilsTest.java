package app.alert;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import br.com.landalia.AppTestCase;

import static org.junit.Assert.assertEquals;

/** KeyboardUtils: open above 200 dp of hidden window, the first layout always reported, then only changes. */
public class KeyboardUtilsTest extends AppTestCase {

    /** A content view whose visible window frame ends where the test says (the keyboard's top). */
    static class Content extends FrameLayout {
        int visibleBottom;

        Content(Context context) {
            super(context);
        }

        @Override
        public void getWindowVisibleDisplayFrame(Rect outRect) {
            outRect.set(0, 0, getRootView().getWidth(), visibleBottom);
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void reportsTheFirstLayoutThenOnlyChangesOfTheDpThreshold() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Content content = new Content(activity);
        activity.setContentView(content);
        idle(100);
        int height = content.getRootView().getHeight();
        List<String> reports = new ArrayList<>();
        KeyboardUtils.KeyboardListener listener = (open, keyboard) -> reports.add(open + " " + keyboard);
        KeyboardUtils.Companion.addListener(activity, listener);

        int[] keyboards = {300, 300, 402, 410, 400, 0, 600};
        for (int keyboard : keyboards) {
            if (keyboard == 600) {
                KeyboardUtils.Companion.removeListener(listener);
            }
            content.visibleBottom = height - keyboard;
            content.getViewTreeObserver().dispatchOnGlobalLayout();
        }
        assertEquals(List.of("false 300", "true 402", "false 400"), reports);
    }
}
