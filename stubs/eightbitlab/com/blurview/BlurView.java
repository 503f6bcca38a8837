// Stand-in for eightbitlab.com.blurview.BlurView (BlurView 1.x, not served): a FrameLayout that
// shows, behind its children, a blurred copy of what the root view given to setupWith draws under
// it. On each draw it paints the frame-clear drawable and the root into a bitmap an eighth of its
// size, blurs that with the algorithm by the radius, and draws it scaled back up. Until setupWith
// and setBlurAlgorithm are called it draws as a plain FrameLayout.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {
    private static final float SCALE = 1f / 8f;

    private ViewGroup rootView;
    private Drawable frameClearDrawable;
    private BlurAlgorithm algorithm;
    /**
     * Starts at 0, which RenderScriptBlur here treats as no blur, whereas the real BlurView
     * defaults to a radius of 16.
     */
    private float radius;
    private boolean rendering;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
        this.algorithm = algorithm;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.radius = radius;
        invalidate();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (rendering) {
            // This view is being drawn into its own background copy: leave itself out of it.
            return;
        }
        if (rootView != null && algorithm != null && getWidth() > 0 && getHeight() > 0) {
            int[] root = new int[2];
            int[] self = new int[2];
            rootView.getLocationOnScreen(root);
            getLocationOnScreen(self);
            // This stub allocates a fresh bitmap and redraws the root on every draw call, whereas
            // the real BlurView reuses its bitmap and refreshes it from a pre-draw listener.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (getWidth() * SCALE)),
                    Math.max(1, (int) (getHeight() * SCALE)), Bitmap.Config.ARGB_8888);
            Canvas copy = new Canvas(bitmap);
            copy.scale(SCALE, SCALE);
            copy.translate(root[0] - self[0], root[1] - self[1]);
            rendering = true;
            try {
                if (frameClearDrawable != null) {
                    frameClearDrawable.draw(copy);
                }
                rootView.draw(copy);
            } finally {
                rendering = false;
            }
            Bitmap blurred = algorithm.blur(bitmap, radius);
            canvas.save();
            canvas.scale(1f / SCALE, 1f / SCALE);
            canvas.drawBitmap(blurred, 0, 0, paint);
            canvas.restore();
        }
        super.draw(canvas);
    }
}
