/*
 * Drives a screen that signs in with a password for an e-mail handed over in the launching Intent,
 * or sends a password-reset e-mail to an address typed into a separate box. A text watcher and the
 * focus listener on both inputs call updateButton, which enables the matching button and sets the
 * flag that attemptLogin or attemptReset checks before doing anything. A successful sign-in merges
 * lastLogin and phone into the user's Firestore document keyed by uid, then replaces the task with
 * HomeActivity. The height fixer is created in onCreate, attached in onResume, detached in onPause
 * and released in onDestroy.
 */
package br.com.landalia.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.alert.AlertOverlay
import app.alert.ContentHeightFixer
import app.binding.ActivityRecoverBinding
import br.com.landalia.R
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import androidx.core.content.ContextCompat

/**
 * Tela de Recuperação / Login.
 *
 * Login: verifica a senha via Firebase Auth. Em caso de sucesso, registra lastLogin
 * e phone no documento do usuário no Firestore.
 * Reset: envia e-mail automático de redefinição via Firebase Auth.
 */
class RecoverActivity : AppCompatActivity(), View.OnFocusChangeListener {

    /**
     * Log tag shared by the sign-in and reset log lines.
     */
    private val tag = "RecoverActivity"

    private lateinit var binding: ActivityRecoverBinding
    private lateinit var heightFixer: ContentHeightFixer

    /**
     * Copy of btnLogin.isEnabled, written only by updateButton; it starts false, so the IME Done
     * action does nothing until a non-blank password is typed.
     */
    private var loginEnabled = false
    private var resetEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecoverBinding.inflate(layoutInflater)
        AlertOverlay.showImmersive(this, binding.root)
        heightFixer = ContentHeightFixer(this)
        setupFields()
        setupListeners()
    }

    override fun onResume() {
        heightFixer.attach()
        super.onResume()
    }

    override fun onPause() {
        heightFixer.detach()
        super.onPause()
    }

    override fun onDestroy() {
        heightFixer.release()
        super.onDestroy()
    }

    /**
     * Pré-preenche o campo de e-mail se ele for passado via Intent na navegação.
     * Configura o título duplo-cor parseando os marcadores asteriscos '*'.
     */
    private fun setupFields() {
        // The e-mail field is only prefilled when the user_email extra exists, but attemptLogin
        // reads that same extra again and does not use this field.
        val extras = intent.extras
        if (extras != null) {
            if (extras.getString("user_email") != null) {
                binding.inputEmail.setText(extras.getString("user_email")!!)
            }
        }

        // Both the watcher and the focus listener lead to updateButton, so the button state
        // follows typing and also focus changes.
        binding.inputPassword.addTextChangedListener(InputWatcher(binding.inputPassword))
        binding.inputPassword.onFocusChangeListener = this

        binding.inputResetEmail.addTextChangedListener(InputWatcher(binding.inputResetEmail))
        binding.inputResetEmail.onFocusChangeListener = this

        // Parse titles
        val rawTitle = getString(R.string.recover_title)
        // recover_title must hold at least one '*', because parts[1] is read; for "Recover
        // *password" the parts are "Recover " and "password", and any text after a second '*' is
        // dropped.
        val parts = rawTitle.split("*")
        val titlePart1 = AlertOverlay.renderMarkdown(this, parts[0]).toString()
        val titlePart2 = AlertOverlay.renderMarkdown(this, parts[1]).toString()
        
        val builder = SpannableStringBuilder()
        
        val s1 = SpannableString(titlePart1)
        // The span covers exactly this part, and EXCLUSIVE_EXCLUSIVE keeps the colour from
        // spreading onto text appended after it.
        s1.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColorRegular)), 0, titlePart1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(s1)
        
        builder.append(SpannableString(" "))
        
        val s2 = SpannableString(titlePart2)
        s2.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.thirdColor)), 0, titlePart2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(s2)
        
        binding.tvTitle.text = builder
    }

    private fun setupListeners() {
        binding.btnLoginResetPassword.setOnClickListener {
            // Opens the reset box; it is hidden again after a successful reset or by the back key.
            binding.scrollBox.visibility = View.VISIBLE
        }

        binding.btnResetPassword.setOnClickListener { attemptReset() }

        binding.btnLogin.setOnClickListener { attemptLogin() }

        // Done submits the password; returning false lets the default editor-action handling still
        // run.
        binding.inputPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                attemptLogin()
            }
            false
        }

        AlertOverlay.applyBlur(this, binding.blur, 12f)
        AlertOverlay.applyBlur(this, binding.blurResetBox, 12f)
    }

    /**
     * The focused or unfocused view tells updateButton which button to refresh.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        updateButton(v!!)
    }

    /**
     * Tenta autenticar o usuário usando o e-mail pré-definido e a senha.
     * Emite indicadores de carregamento e processa o resultado via addOnCompleteListener.
     */
    private fun attemptLogin() {
        if (!loginEnabled) return
        hideKeyboard()
        binding.inputEmail.clearFocus()
        binding.layoutProgress.visibility = View.VISIBLE

        // The login e-mail comes from the Intent extra, not from inputEmail, so this screen needs
        // a user_email extra to sign in.
        val email = intent.extras!!.getString("user_email")!!
        val password = binding.inputPassword.text.toString()

        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
            .addOnCompleteListener(this) { task ->
                onLoginComplete(task)
            }
    }

    private fun onLoginComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            val user = FirebaseAuth.getInstance().currentUser!!
            Log.i(tag, "signInWithEmail:success - uid: ${user.uid}")

            val uid = FirebaseAuth.getInstance().currentUser!!.uid
            // A missing user_phone extra writes an empty string as the phone.
            val phone = intent.extras?.getString("user_phone") ?: ""

            val userData = hashMapOf(
                "lastLogin" to AlertOverlay.currentTimestamp(),
                "phone" to phone
            )

            FirebaseFirestore.getInstance()
                .collection("Wellness-Users")
                .document(uid)
                .set(userData, SetOptions.merge())
                .addOnSuccessListener { aVoid ->
                    onLoginSuccess(aVoid)
                }
                .addOnFailureListener { e ->
                    onLoginFailure(e)
                }
        } else {
            // The spinner is hidden here only on failure; on success it stays up until the
            // Firestore write finishes.
            binding.layoutProgress.visibility = View.GONE
            AlertOverlay.showAuthError(this, binding.main, task)
            Log.i(tag, "signInWithEmail:failure", task.exception)
        }
    }

    private fun onLoginSuccess(aVoid: Void?) {
        binding.layoutProgress.visibility = View.GONE
        val intent = Intent(this, HomeActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from HomeActivity cannot return
        // to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    private fun onLoginFailure(e: Exception) {
        AlertOverlay.logException("Wellness-Users", e)
        binding.layoutProgress.visibility = View.GONE
        val template = getString(R.string.alert_dynamic_fail_message)
        // A null message becomes the text "null"; with template "Failed: {message}" and message
        // "timeout" the result is "Failed: timeout".
        val finalMessage = template.replace("{message}", e.message.toString())
        AlertOverlay.showAlert(this, binding.main, finalMessage)
    }

    /**
     * Envia um e-mail automático de redefinição de senha via Firebase.
     * Ele fecha o teclado, envia a solicitação e mostra o feedback em caso de sucesso ou falha.
     */
    private fun attemptReset() {
        if (!resetEnabled) return
        hideKeyboard()
        binding.inputResetEmail.clearFocus()
        binding.layoutProgress.visibility = View.VISIBLE

        // The address is trimmed before sending, and unlike login this listener is not tied to the
        // activity.
        FirebaseAuth.getInstance().sendPasswordResetEmail(binding.inputResetEmail.text.toString().trim())
            .addOnCompleteListener { task ->
                onResetComplete(task)
            }
    }

    private fun onResetComplete(task: Task<Void>) {
        binding.layoutProgress.visibility = View.GONE
        if (task.isSuccessful) {
            var msg = getString(R.string.alert_send_password_reset_email_success)
            // The address is read before the field is cleared below, so the confirmation still
            // shows it.
            msg = msg.replace("{email}", binding.inputResetEmail.text.toString().trim())
            AlertOverlay.showAlert(this, binding.main, msg)
            binding.inputResetEmail.setText("")
            binding.scrollBox.visibility = View.GONE
        } else {
            AlertOverlay.showTaskError(this, binding.main, task)
            Log.i(tag, "signInWithEmail:failure", task.exception)
        }
    }

    /**
     * Inner so it can call the activity's updateButton; it keeps the view it watches so
     * updateButton knows which field changed.
     */
    private inner class InputWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            this@RecoverActivity.updateButton(view)
        }
    }

    private fun updateButton(view: View) {
        // Any view other than the reset field is treated as the password field.
        if (view == binding.inputResetEmail) {
            binding.btnResetPassword.isEnabled = binding.inputResetEmail.text.trim().isNotEmpty()
            resetEnabled = binding.btnResetPassword.isEnabled
        } else {
            // Whitespace-only passwords keep the button and loginEnabled off.
            binding.btnLogin.isEnabled = binding.inputPassword.text!!.trim().isNotEmpty()
            loginEnabled = binding.btnLogin.isEnabled
        }
    }

    private fun hideKeyboard() {
        val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.main.windowToken, 0)
    }

    /**
     * super is not called, so Back only closes an open reset box and otherwise does nothing.
     */
    override fun onBackPressed() {
        if (binding.scrollBox.visibility == View.VISIBLE) {
            binding.scrollBox.visibility = View.GONE
        }
    }
}
