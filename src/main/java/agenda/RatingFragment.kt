/*
 * Shows a rating box over the player screen. The user picks like or dislike, toggles one or more
 * reason buttons, may type a message, and submits it to the callable Firebase function
 * "wellness_eventRating" for the current event. Clicks fill selectedType and reasons, and
 * submitRating sends them only when both are set. On success the UI is reset, LocalCache records
 * that this user rated this event, and the "Rating" back stack entry is popped after a delay. The
 * host is cast to PlayerActivity to update its like icon, and ContentHeightFixer is attached in
 * onResume, detached in onPause and released in onDestroy.
 */
package agenda

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.alert.AlertOverlay
import app.alert.ContentHeightFixer
import app.alert.KeyboardUtils
import app.alert.LocalCache
import app.binding.RatingBinding
import app.data.EventRepository
import app.data.AppInitializer.NetworkStateInstance

import br.com.landalia.R
import br.com.landalia.activities.PlayerActivity

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult

import java.util.HashMap

/**
 * Building an instance reads EventRepository.current and the Firebase user id for cacheKey, so a
 * current event must already be set.
 */
class RatingFragment : Fragment(), View.OnClickListener {


    /**
     * Set only in onAttach, and only when the context is an AppCompatActivity; every later use
     * force-unwraps it.
     */
    private var mActivity: AppCompatActivity? = null
    /**
     * Set in onCreateView and cleared in onDestroy; the submit callbacks use safe calls because
     * the network result can arrive after that.
     */
    private var binding: RatingBinding? = null
    private val TAG = "RatingFragment"
    private var contentHeightFixer: ContentHeightFixer? = null

    /**
     * Tag of the chosen like/dislike button, or empty when none is chosen.
     */
    private var selectedType = ""
    /**
     * Lowercased tags of the selected reason buttons; toggling keeps at most one copy of each tag.
     */
    private var reasons = arrayListOf<String>()

    // Cache key marking that the current user has already rated this event
    private val cacheKey = "Rating" + EventRepository.current!!.getDocumentId() + FirebaseAuth.getInstance().uid

    // Configurations functions

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RatingBinding.inflate(inflater, container, false)
        // Needs onAttach to have stored the activity first.
        contentHeightFixer = ContentHeightFixer(mActivity!!)
        setupViews()
        setupListeners()
        KeyboardUtils.initialize()
        return binding!!.root
    }

    private fun setupViews() {
        binding!!.inputMessage.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        AlertOverlay.applyBlur(mActivity!!, binding!!.blurRatingBox, 12f)
        binding!!.tvTitle.text = EventRepository.current!!.getString("title")
        // Posting waits until layout has measured the views; scheduleLayoutAdjust posts once more
        // on main, so the margin is computed two queue turns later.
        binding!!.layoutInput.post { scheduleLayoutAdjust() }
    }

    private fun scheduleLayoutAdjust() {

        binding!!.main.post {
            adjustBoxMargin()
        }

    }

    // Positions the box so that it ends 116dp above the input area
    private fun adjustBoxMargin() {

        val parentHeight = binding!!.main.height.toFloat()
        val inputY = binding!!.layoutInput.y

        // Example: main is 2000px tall and the input top is at 1500px, so inputBottom is 500px; at
        // 2x density 116dp is 232px, giving a 268px top margin.
        val inputBottom = parentHeight - inputY
        val newMargin = inputBottom - AlertOverlay.dpToPx(116)

        val params = binding!!.box.layoutParams as ConstraintLayout.LayoutParams
        // toInt truncates the fraction toward zero.
        params.setMargins(0, newMargin.toInt(), 0, 0)
        binding!!.box.layoutParams = params

    }

    private fun setupListeners() {

        // The root must be focusable and focused, or its key listener never receives the back key.
        binding!!.root.isFocusableInTouchMode = true
        binding!!.root.requestFocus()
        binding!!.root.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only key-up is consumed, so a back press is handled once and not on key-down as
                // well.
                if (event!!.action == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        (mActivity as PlayerActivity).binding.btnIconLike.isSelected = LocalCache().get(cacheKey) != null
                        // Before closing, the host's like icon is selected only if the cache shows
                        // a finished rating. Popping inclusively removes the "Rating" entry
                        // together with anything stacked above it.
                        mActivity!!.supportFragmentManager.popBackStack("Rating", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        return true
                    }
                }
                return false
            }
        })

        // Tapping the blurred backdrop closes the box the same way as back.
        binding!!.blurRatingBox.setOnClickListener { view -> onBackClick(view) }
        binding!!.inputMessage.setOnEditorActionListener { view, actionId, keyEvent -> onEditorAction(view, actionId, keyEvent) }
        binding!!.btnEventRating.setOnClickListener { view -> onSubmitClick(view) }

        // The like/dislike pair and the five reason buttons all go through onClick.
        binding!!.btnLike.setOnClickListener(this)
        binding!!.btnDislike.setOnClickListener(this)
        binding!!.btn1.setOnClickListener(this)
        binding!!.btn2.setOnClickListener(this)
        binding!!.btn3.setOnClickListener(this)
        binding!!.btn4.setOnClickListener(this)
        binding!!.btn5.setOnClickListener(this)

    }

    override fun onClick(view: View?) {

        // Like and dislike act as a radio pair: both are cleared, then the tapped one is selected.
        if (view == binding!!.btnLike || view == binding!!.btnDislike) {
            binding!!.btnLike.isSelected = false
            binding!!.btnDislike.isSelected = false
            // Only a tag equal to "like" later sends like = true; any other tag sends false.
            selectedType = view.tag.toString()
            binding!!.inputMessage.hint = mActivity!!.getString(if (view == binding!!.btnLike) R.string.rating_input_placeholder_like else R.string.rating_input_placeholder)
            binding!!.tvQuestion.text = mActivity!!.getString(if (view == binding!!.btnLike) R.string.rating_like_label else R.string.rating_dislike_label)
            view.isSelected = true
        } else {
            // Reason buttons toggle: selecting adds the lowercased tag, deselecting removes it.
            if (!view!!.isSelected) {
                reasons.add(view.tag.toString().lowercase())
                view.isSelected = true
            } else {
                reasons.remove(view.tag.toString().lowercase())
                view.isSelected = false
            }
        }

    }

    // Rating functions

    private fun submitRating() {
        // Nothing happens, not even a message, unless a type and at least one reason are chosen.
        if (selectedType.isNotEmpty() && reasons.isNotEmpty()) {

            setLoading(true)

            // Payload keys: optional trimmed description, eventId, like flag and the reason list.
            var data = HashMap<String, Any?>()
            val text = binding!!.inputMessage.text.toString()

            if (text.trim().isNotEmpty()) {
                data["description"] = text.trim()
            }

            data["eventId"] = EventRepository.current!!.getDocumentId()
            data["like"] = (selectedType == "like")
            data["reason"] = reasons

            FirebaseFunctions.getInstance().getHttpsCallable("wellness_eventRating").call(data)
                .addOnSuccessListener { result -> onSubmitSuccess(result) }
                .addOnFailureListener { exception -> onSubmitFailure(exception) }
                .addOnCanceledListener { onSubmitCanceled() }

        }

    }

    private fun onSubmitSuccess(result: HttpsCallableResult) {

        binding?.btn1?.isSelected = false
        binding?.btn2?.isSelected = false
        binding?.btn3?.isSelected = false
        binding?.btn4?.isSelected = false
        binding?.btn5?.isSelected = false
        binding?.btnLike?.isSelected = false
        binding?.btnDislike?.isSelected = false

        selectedType = ""
        reasons.clear()
        binding?.inputMessage?.setText("")
        binding?.inputMessage?.setFocusable(false)

        // Any failure here, such as a missing event date, is only logged, and the back handlers
        // then see no cache entry.
        try { LocalCache().put(cacheKey, cacheKey + EventRepository.current!!.getDate("date")!!.time) } catch (e: Exception) { Log.i(TAG, "Cache().save(): $e") }

        hideKeyboard()

        // The host must be a PlayerActivity. The rating button is left selected and disabled, so
        // this user cannot open the rating again for this event. The screen closes after 1000 ms,
        // unless back has closed it already.
        AlertOverlay.runDelayed(1000) {
            (mActivity as PlayerActivity).binding.btnIconLike.isSelected = true
            (mActivity as PlayerActivity).binding.btnIconLike.isEnabled = false
            setLoading(false)
            // Skips popping if the view was destroyed during the delay.
            if (binding != null) mActivity!!.supportFragmentManager.popBackStack("Rating", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

    }

    private fun onSubmitFailure(e: Exception) {

        setLoading(false)

        // Once the view is gone, no alert is shown.
        val parent = binding?.main ?: return
        // When offline, a connection message replaces the server error text.
        if (!NetworkStateInstance.isConnected) {
            AlertOverlay.showAlert(mActivity!!, parent, getString(R.string.alert_connection_fail))
            return
        }

        // Fills "{message}" with the exception text; a null message becomes the text "null".
        val cleanMessage = mActivity!!.getString(R.string.alert_dynamic_fail_message).replace("{message}", e.message.toString())
        AlertOverlay.showAlert(mActivity!!, parent, cleanMessage)

    }

    private fun onSubmitCanceled() {
        // Cancellation keeps the user's selections so they can submit again.
        setLoading(false)
    }

    private fun setLoading(isLoading: Boolean) {
        binding?.spinner?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    // Lifecycle functions

    override fun onDestroy() {
        // hideKeyboard runs after super but before binding is cleared, so it can still reach the
        // window token.
        contentHeightFixer!!.release()
        super.onDestroy()
        hideKeyboard()
        binding = null
    }

    override fun onPause() {
        // Detach here pairs with attach in onResume.
        contentHeightFixer!!.detach()
        super.onPause()
    }

    override fun onResume() {
        contentHeightFixer!!.attach()
        super.onResume()
    }

    // Listeners functions

    private fun onEditorAction(view: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // Returning false still lets the editor apply its default handling for the action.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitRating()
        }
        return false
    }

    /**
     * Same closing steps as the back key in setupListeners.
     */
    private fun onBackClick(view: View) {
        (mActivity as PlayerActivity).binding.btnIconLike.isSelected = LocalCache().get(cacheKey) != null
        mActivity!!.supportFragmentManager.popBackStack("Rating", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun onSubmitClick(view: View) {
        submitRating()
    }

    private fun hideKeyboard() {
        try {
            val imm = mActivity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Any exception, such as a null binding, is logged and ignored.
            imm.hideSoftInputFromWindow(binding!!.main.windowToken, 0)
        } catch (e: Exception) {
            Log.i(TAG, "Closekeyboar: $e")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other context leaves mActivity null, and later force-unwraps would throw.
        if (context is AppCompatActivity) {
            mActivity = context
        }
    }

}
