/*
 * Drives KeyboardUtils and ContentHeightFixer by faking the visible window frame and dispatching
 * global layouts by hand, so the keyboard height at each step is exact.
 */
package app.alert;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import br.com.landalia.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * KeyboardUtils: open above 200 dp of hidden window, the first layout always reported, then only
 * changes; ContentHeightFixer: the content follows the visible frame between attach and detach.
 */
public class KeyboardUtilsTest extends AppTestCase {

    /** A content view whose visible window frame ends where the test says (the keyboard's top). */
    static class Content extends FrameLayout {
        int visibleBottom;

        Content(Context context) {
            super(context);
        }

        @Override
        public void getWindowVisibleDisplayFrame(Rect outRect) {
            // Only the bottom matters here: the root height minus visibleBottom is the keyboard
            // height the listeners see.
            outRect.set(0, 0, getRootView().getWidth(), visibleBottom);
        }
    }

    /**
     * With xhdpi's density of 2, 200 dp is 400 px. A height of 300 reports closed once, and the
     * repeat of 300 is not reported. 402 opens, and 410 stays open without a report. 400 is not
     * above the threshold, so it reports closed. 0 changes nothing. 600 comes after removal and is
     * not reported.
     */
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
            // Removal happens before the last step, so no report follows it.
            if (keyboard == 600) {
                KeyboardUtils.Companion.removeListener(listener);
            }
            content.visibleBottom = height - keyboard;
            content.getViewTreeObserver().dispatchOnGlobalLayout();
        }
        assertEquals(List.of("false 300", "true 402", "false 400"), reports);
    }

    /**
     * Attached before the window holds the views, the fixer still sizes the content once the
     * activity is visible; after detach, a landscape layout leaves the height where it was.
     */
    @Test
    public void contentHeightFollowsTheVisibleFrameOnlyUntilDetached() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        FrameLayout content = new FrameLayout(controller.get());
        controller.get().setContentView(content);
        ContentHeightFixer fixer = new ContentHeightFixer(controller.get());
        // Attached in onResume, as the sign-in screens do, before the window holds the views.
        fixer.attach();
        controller.start().resume().visible();
        idle(100);
        int height = content.getLayoutParams().height;
        assertTrue(height > 0);

        fixer.detach();
        // Switching to landscape changes the visible frame, so an attached fixer would have had a
        // new height to apply.
        RuntimeEnvironment.setQualifiers("+land");
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(height, content.getLayoutParams().height);
    }
}
