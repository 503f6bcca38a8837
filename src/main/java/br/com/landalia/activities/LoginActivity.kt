/*
 * Drives an email and password sign-in screen on Firebase Authentication, plus a reset box that
 * sends a password reset email. Text and focus changes on the three inputs go through
 * updateButtonState, which enables the buttons and copies their state into loginEnabled and
 * resetEnabled. attemptLogin and attemptPasswordReset check those flags before doing anything. A
 * successful sign-in merges a lastLogin timestamp into the user's Firestore document, then opens
 * HomeActivity on a cleared task. Each request is wrapped in showProgress and hideProgress, and
 * every completion path has to reach hideProgress or the window stays untouchable.
 */
package br.com.landalia.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.alert.AlertOverlay
import app.alert.ContentHeightFixer
import app.binding.ActivityLoginBinding
import app.data.AppInitializer.NetworkStateInstance
import br.com.landalia.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions

class LoginActivity : AppCompatActivity(), View.OnFocusChangeListener {

    private val tag = "MainActivity"

    private lateinit var binding: ActivityLoginBinding

    /**
     * Nullable but assigned in onCreate, which runs before onResume, onPause and onDestroy, so the
     * non-null assertions in those callbacks hold.
     */
    private var heightFixer: ContentHeightFixer? = null

    /**
     * Mirrors btnLogin.isEnabled and is written only by updateButtonState, so pressing Done on the
     * keyboard cannot start a login while the button is disabled.
     */
    private var loginEnabled = false

    /**
     * Same role as loginEnabled, for btnResetPassword and the reset flow.
     */
    private var resetEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        val view = binding.root
        AlertOverlay.showImmersive(this, view)

        // Opened from a deep link that requires a subscription
        val extras = intent.extras
        // Only the presence of the "deeplink_alert" string extra matters; its value is never read.
        if (extras != null && intent.getStringExtra("deeplink_alert") != null) {
            val message = getString(R.string.alert_need_subscription)
            AlertOverlay.showAlert(this, binding.main, message)
        }

        heightFixer = ContentHeightFixer(this)
        setupInputs()
        setupClickListeners()
    }

    private fun setupInputs() {
        binding.inputPassword.addTextChangedListener(FieldTextWatcher(binding.inputPassword))
        binding.inputEmail.addTextChangedListener(FieldTextWatcher(binding.inputEmail))
        binding.inputResetEmail.addTextChangedListener(FieldTextWatcher(binding.inputResetEmail))

        binding.inputPassword.onFocusChangeListener = this
        binding.inputEmail.onFocusChangeListener = this
        binding.inputResetEmail.onFocusChangeListener = this

        AlertOverlay.applyBlur(this, binding.blur, 12f)
        AlertOverlay.applyBlur(this, binding.blurResetBox, 12f)
    }

    override fun onResume() {
        // Paired with detach in onPause, so the fixer is active only while the activity is in the
        // foreground.
        heightFixer!!.attach()
        super.onResume()
    }

    override fun onPause() {
        heightFixer!!.detach()
        super.onPause()
    }

    override fun onDestroy() {
        heightFixer!!.release()
        super.onDestroy()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Runs on both gaining and losing focus, since hasFocus is ignored.
        updateButtonState(v!!)
    }

    private fun updateButtonState(v: View) {
        // The else branch covers both the email and password fields, so either one recomputes the
        // login button.
        if (v == binding.inputResetEmail) {
            binding.btnResetPassword.isEnabled = binding.inputResetEmail.text.trim().isNotEmpty()
            resetEnabled = binding.btnResetPassword.isEnabled
        } else {
            binding.btnLogin.isEnabled = binding.inputEmail.text.trim()
                .isNotEmpty() && binding.inputPassword.text!!.trim().isNotEmpty()
            loginEnabled = binding.btnLogin.isEnabled
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the root view's window token with no flags, which hides the keyboard whichever
        // input has focus.
        imm.hideSoftInputFromWindow(binding.main.windowToken, 0)
    }

    private fun setupClickListeners() {
        binding.btnLoginResetPassword.setOnClickListener {
            // Shows the reset box, and a tap on blurResetBox hides it again.
            binding.scrollBox.visibility = View.VISIBLE
        }

        binding.blurResetBox.setOnClickListener {
            binding.scrollBox.visibility = View.GONE
        }

        binding.btnResetPassword.setOnClickListener {
            attemptPasswordReset()
        }

        binding.btnLogin.setOnClickListener {
            attemptLogin()
        }

        binding.btnCreateAccount.setOnClickListener {
            startActivity(Intent(this, OnBoardingActivity::class.java))
        }

        // Returning false lets the editor still run its default handling for the action.
        binding.inputPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                attemptLogin()
            }
            false
        }

        binding.inputResetEmail.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                attemptPasswordReset()
            }
            false
        }
    }

    /**
     * Does nothing unless resetEnabled, which is true only when the trimmed reset email is
     * non-empty.
     */
    private fun attemptPasswordReset() {
        if (resetEnabled) {

            hideKeyboard()
            binding.inputResetEmail.clearFocus()
            showProgress()

            val auth = FirebaseAuth.getInstance()
            auth.sendPasswordResetEmail(binding.inputResetEmail.text.toString().trim())
                .addOnCompleteListener { task ->
                    hideProgress()
                    if (task.isSuccessful) {
                        val message = getString(R.string.alert_send_password_reset_email_success)
                            .replace(
                                "{email}", binding.inputResetEmail.text.toString().trim()
                            )
                        AlertOverlay.showAlert(this, binding.main, message)
                        // Clearing the text fires FieldTextWatcher, which disables
                        // btnResetPassword and resets resetEnabled.
                        binding.inputResetEmail.setText("")
                        binding.scrollBox.visibility = View.GONE
                    } else {
                        AlertOverlay.showTaskError(this, binding.main, task)
                        Log.i(tag, "signInWithEmail:failure", task.exception)
                    }
                }
        }
    }

    /**
     * Only afterTextChanged does work. It passes the watched view so that updateButtonState knows
     * which button to recompute.
     */
    private inner class FieldTextWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            updateButtonState(view)
        }
    }

    /**
     * The email is trimmed before sending, but the password is sent exactly as typed. Trimming
     * applies only to the enable check.
     */
    private fun attemptLogin() {
        if (loginEnabled) {
            hideKeyboard()
            binding.inputPassword.clearFocus()
            binding.inputEmail.clearFocus()
            showProgress()
            FirebaseAuth.getInstance()
                .signInWithEmailAndPassword(
                    binding.inputEmail.text.toString().trim(),
                    binding.inputPassword.text.toString()
                ).addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        // The progress overlay and touch blocking stay in place through this
                        // one-second delay and the Firestore write. hideProgress is called only in
                        // the success and failure listeners.
                        AlertOverlay.runDelayed(1000) {
                            Log.i(
                                tag,
                                "signInWithEmail:success - uid: ${FirebaseAuth.getInstance().currentUser!!.uid}"
                            )
                            val uid = FirebaseAuth.getInstance().currentUser!!.uid
                            val data = hashMapOf(
                                "lastLogin" to AlertOverlay.currentTimestamp()
                            )
                            // SetOptions.merge updates only lastLogin and leaves the document's
                            // other fields unchanged; the document is created if it is missing.
                            FirebaseFirestore.getInstance().collection("Wellness-Users").document(uid)
                                .set(data, SetOptions.merge())
                                .addOnSuccessListener {
                                    hideProgress()
                                    val intent = Intent(this, HomeActivity::class.java).apply {
                                        // NEW_TASK together with CLEAR_TASK empties the existing
                                        // task, so pressing Back in HomeActivity does not return
                                        // to this screen.
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    }
                                    startActivity(intent)
                                    finish()
                                }
                                .addOnFailureListener {
                                    hideProgress()
                                    val message = getString(R.string.alert_dynamic_fail_message)
                                        .replace("{message}", "${it.message}")
                                    AlertOverlay.showAlert(this, binding.main, message)
                                }
                        }
                    } else {
                        hideProgress()
                        // When the device is offline, a generic connection alert is shown instead
                        // of the auth error.
                        if (!NetworkStateInstance.isConnected)
                            AlertOverlay.showAlert(
                                this,
                                binding.main,
                                getString(R.string.alert_connection_fail)
                            )
                        else
                            AlertOverlay.showAuthError(this, binding.main, task)
                        Log.i(tag, "signInWithEmail:failure", task.exception)
                    }
                }
        }
    }

    override fun onBackPressed() {
        // Back first closes an open reset box, and only leaves the screen when the box is hidden.
        if (binding.scrollBox.visibility == View.VISIBLE) {
            binding.scrollBox.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    // Shows the progress overlay and blocks touches while a request runs
    private fun showProgress() {
        binding.layoutProgress.visibility = View.VISIBLE
        // While the flag is set, the window receives no touch events. This blocks repeat taps
        // until hideProgress clears it.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun hideProgress() {
        binding.layoutProgress.visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
