/*
 * Tells a listener whether the soft keyboard is open, judged from how much of the root view lies
 * below the window's visible display frame. Each instance registers itself as a global layout
 * listener when it is built. On each layout it compares the new open state with the last reported
 * one and calls the listener only on a change. The companion keeps one instance per listener, lets
 * callers add, remove or reset them, and offers helpers that hide or toggle the keyboard.
 */
package app.alert

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

class KeyboardUtils(act: Activity, listener: KeyboardListener) : ViewTreeObserver.OnGlobalLayoutListener {
    private val activity: Activity = act
    private val contentContainer: ViewGroup
    private val contentChild: View
    /**
     * Null means nothing has been reported yet, so the next layout always notifies.
     */
    private var keyboardOpen: Boolean? = null
    private var listener: KeyboardListener?
    private val childParams: FrameLayout.LayoutParams
    private val visibleFrame: Rect = Rect()
    private var lastBottom = 0
    private var lastKeyboardHeight = 0
    private val density = activity.resources.displayMetrics.density

    init {
        this.listener = listener
        contentContainer = activity.findViewById<ViewGroup>(android.R.id.content)
        contentChild = contentContainer.getChildAt(0)
        childParams = contentChild.layoutParams as FrameLayout.LayoutParams
        // Listening starts in the constructor; detach is the only way to stop it.
        contentChild.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun detach() {
        // Clearing the listener also blocks any notification that arrives before the removal takes
        // effect.
        this.listener = null
        contentChild.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val r = Rect()
        contentChild.getWindowVisibleDisplayFrame(r)
        val screenHeight = contentChild.rootView.height
        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        val keyboardHeight = screenHeight - r.bottom
        // With density 2.0 and root height 1920, a bottom of 1200 gives 720 px, which is 360 dp,
        // so the keyboard counts as open; a bottom of 1800 gives 60 dp, so a navigation bar alone
        // reads as closed.
        val keyboardOpen = keyboardHeight / density > 200
        contentContainer.getWindowVisibleDisplayFrame(visibleFrame)
        val bottom = visibleFrame.bottom
        if (keyboardHeight != lastKeyboardHeight) {
            lastKeyboardHeight = keyboardHeight
        }
        // The listener gets the height in pixels, not dp.
        if (listener != null && (this.keyboardOpen == null || this.keyboardOpen != keyboardOpen)) {
            this.keyboardOpen = keyboardOpen
            listener!!.onKeyboardStateChanged(keyboardOpen, keyboardHeight)
            if (bottom != lastBottom) {
                lastBottom = bottom
            }
        }
    }

    interface KeyboardListener {
        /**
         * Triggered when change keyboard open/visible state.
         * @param isOpen keyboard visible/open or not
         * @param height keyboard or keypad area height
         */
        fun onKeyboardStateChanged(isOpen: Boolean, height: Int)
    }

    companion object {
        /**
         * Each entry holds its Activity until removeListener or clearAll drops it.
         */
        private val instances = HashMap<KeyboardListener, KeyboardUtils>()
        fun addListener(act: Activity, listener: KeyboardListener) {
            // Removing first stops a re-added listener's old instance, which would otherwise keep
            // observing and firing.
            removeListener(listener)
            instances[listener] = KeyboardUtils(act, listener)
        }

        fun removeListener(listener: KeyboardListener) {
            if (instances.containsKey(listener)) {
                instances[listener]!!.detach()
                instances.remove(listener)
            }
        }

        fun clearAll() {
            for (listener in instances.keys) {
                // Each instance is detached before the map is cleared, so none keeps getting
                // layout callbacks.
                instances[listener]!!.detach()
            }
            instances.clear()
        }

        /** Starts every registered listener afresh: its next layout reports the keyboard state again. */
        fun initialize() {
            for (instance in instances.values) {
                instance.keyboardOpen = null
            }
        }

        fun hideKeyboard(activeView: View) {
            val imm = activeView.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activeView.windowToken, 0)
        }

        fun toggleKeyboard(context: Context) {
            val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // toggleSoftInput shows the keyboard when hidden and hides it when shown.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }
}
