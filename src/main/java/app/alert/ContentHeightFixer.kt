/*
 * Keeps the first child of the activity's content frame exactly as tall as the window's visible
 * display frame, so the child shrinks when something such as the soft keyboard covers part of the
 * window. attach registers a layout listener on the child's tree observer, and each global layout
 * re-measures the visible frame and resizes the child only when its height changed. detach removes
 * the listener. release drops the view references, after which adjustHeight does nothing.
 */
package app.alert

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class ContentHeightFixer(activity: Activity) {

    private var treeObserver: ViewTreeObserver? = null
    /**
     * Held as a single instance because removeOnGlobalLayoutListener only removes the same object
     * that was added.
     */
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { onGlobalLayout() }

    private var contentChild: View? = null
    private var contentView: ViewGroup? = null
    private val visibleFrame = Rect()
    /**
     * Starting at 0 means the first layout with a non-empty visible frame always applies its
     * height.
     */
    private var lastHeight = 0
    private val childParams: FrameLayout.LayoutParams

    init {
        contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        contentChild = contentView!!.getChildAt(0)
        // The content frame must already have a child, and that child's params must be
        // FrameLayout.LayoutParams, or construction throws.
        childParams = contentChild!!.layoutParams as FrameLayout.LayoutParams
    }

    private fun onGlobalLayout() {
        adjustHeight()
    }

    private fun adjustHeight() {
        val adjusted = contentView
        if (adjusted != null) {
            adjusted.getWindowVisibleDisplayFrame(visibleFrame)
            val height = visibleFrame.height()
            // For example, a frame of top 0 and bottom 1920 sets height 1920; when the keyboard
            // raises bottom to 1100, the height becomes 1100 and the child is resized again.
            if (height != lastHeight) {
                childParams.height = height
                // The child is placed on the visible frame at once, and requestLayout then makes
                // the new params height stick on the next pass.
                contentChild!!.layout(visibleFrame.left, visibleFrame.top, visibleFrame.right, visibleFrame.bottom)
                contentChild!!.requestLayout()
                lastHeight = height
            }
        }
    }

    fun release() {
        contentChild = null
        contentView = null
        treeObserver = null
    }

    fun detach() {
        // An observer fetched before the view was attached to its window dies when it is merged
        // into the window's observer, which then holds the listener.
        if (!treeObserver!!.isAlive) {
            treeObserver = contentChild!!.viewTreeObserver
        }
        treeObserver!!.removeOnGlobalLayoutListener(layoutListener)
    }

    fun attach() {
        // A null observer means attach was never called; a dead one was merged into the window's
        // observer and can no longer take listeners.
        if (treeObserver == null || !treeObserver!!.isAlive) {
            treeObserver = contentChild!!.viewTreeObserver
        }
        treeObserver!!.addOnGlobalLayoutListener(layoutListener)
    }
}
