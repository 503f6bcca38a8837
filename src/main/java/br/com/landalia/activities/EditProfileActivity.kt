/*
 * Screen for editing the signed-in user's first name, last name, phone and profile photo. onCreate
 * fills the fields from UserRepository, then wires the buttons. Typing in the phone field is
 * reformatted into international form once typing pauses. Saving validates the input, merges the
 * three text fields into the user's "Wellness-Users" Firestore document, and only after that
 * succeeds uploads any cropped photo held in photoBytes. The spinner stays visible from the write
 * until the final success or failure callback, and the screen closes only when the whole chain
 * succeeds.
 */
package br.com.landalia.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.alert.AlertOverlay
import app.alert.ContentHeightFixer
import app.binding.ActivityEditProfileBinding
import app.data.UserRepository

import br.com.landalia.R

import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import java.io.ByteArrayOutputStream
import java.util.Locale

class EditProfileActivity : AppCompatActivity() {

    private var firstName: String? = null
    private var lastName: String? = null
    private var phone: String? = null
    /**
     * JPEG bytes of the last successfully cropped photo. It stays null until a crop succeeds, and
     * a null value makes saving skip the upload.
     */
    private var photoBytes: ByteArray? = null

    private lateinit var binding: ActivityEditProfileBinding
    private var heightFixer: ContentHeightFixer? = null
    private var phoneWatcher: PhoneTextWatcher? = null

    private var TAG = "EditProfileActivity"

    /**
     * Debounces edits. Each change cancels the pending timer and starts a new one, so the callback
     * runs once after the user stops typing rather than on every keystroke.
     */
    inner class PhoneTextWatcher(private val callback: (String) -> Unit) : TextWatcher {

        /**
         * Only onFinish does work, about 1000 ms after start. The tick interval is longer than the
         * total, so ticks play no part in the timing.
         */
        inner class PhoneParseTimer(private val text: Editable?, private val callback: (String) -> Unit) : CountDownTimer(1_000, 1_500) {

            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                Log.i("TAG", text.toString())
                val phoneUtil = PhoneNumberUtil.getInstance()
                try {
                    // The region comes from the device locale, so a number typed without a leading
                    // + is read as a national number of that country.
                    val phoneNumber = phoneUtil.parse(text.toString(), Locale.getDefault().country)
                    val internationalPhone = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                    callback(internationalPhone)
                } catch (e: Exception) {
                    // not a parsable number: hand back the text unchanged
                    callback(text.toString())
                }
            }
        }

        /**
         * The pending timer, kept so the next edit and onDestroy can cancel it.
         */
        var timer: CountDownTimer? = null

        override fun afterTextChanged(s: Editable?) {
            timer?.cancel()
            timer = PhoneParseTimer(s, callback).start()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private fun uploadSuccess(taskSnapshot: UploadTask.TaskSnapshot) {
        Log.i(TAG,"FirebaseStorage Success")
        binding.spinner.visibility = View.GONE
        finish()
    }


    /**
     * The screen stays open and photoBytes is not cleared, so pressing save again rewrites the
     * profile and retries the upload.
     */
    private fun uploadFailure(exception: Exception) {
        Log.i(TAG, "FirebaseStorage Failure")

        // A null exception message becomes the text "null" through toString before it replaces the
        // {message} placeholder.
        AlertOverlay.showAlert(this, binding.main, getString(R.string.alert_dynamic_fail_message).replace("{message}", exception.message.toString()))
        binding.spinner.visibility = View.GONE
    }

    /**
     * The Firestore write failed, so no photo upload is attempted.
     */
    private fun saveFailure(exception: Exception) {
        AlertOverlay.logException("Wellness-Users Failure", exception)

        AlertOverlay.showAlert(this, binding.main, getString(R.string.alert_dynamic_fail_message).replace("{message}", exception.message.toString()))
        binding.spinner.visibility = View.GONE
    }

    private fun saveCanceled() {
        binding.spinner.visibility = View.GONE
        Log.i(TAG, "Wellness-Users Canceled")
    }

    private fun watchText(text: EditText, onChange: (String) -> Unit) {
        // The watcher is stored so onDestroy can cancel its pending timer.
        phoneWatcher = PhoneTextWatcher(onChange).also { text.addTextChangedListener(it) }
    }

    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.main.windowToken, 0)
    }

    private fun bindListeners() {
        binding.btnClose.setOnClickListener(this::onBackClicked)
        binding.btnPhoto.setOnClickListener(this::onPickImageClicked)
        binding.btnSave.setOnClickListener(this::onSaveClicked)
        // The Done action on the phone field saves just like the save button.
        binding.inputPhoneNumber.setOnEditorActionListener(this::onEditorAction)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onPickImageClicked(view: View) {
        // Request code 1234 is matched in onActivityResult to start cropping the picked image.
        startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1234)
    }

    private fun onSaveClicked(view: View) {
        saveProfile()
    }

    /**
     * Returning false lets the editor's default handling of the action run after saveProfile.
     */
    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // If triggered by an enter key, this is the event; otherwise, this is null.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            saveProfile()
        }
        // Return true if you have consumed the action, else false.
        return false
    }

    /**
     * Reads the user document from UserRepository. If that returns null, nothing is filled and no
     * phone watcher is attached at all.
     */
    private fun loadProfile() {
        UserRepository.get()?.let {
            Glide.with(this).load(it.getString("cover")).into(binding.ivUser)

            firstName = it.getString("firstName")
            if (firstName != null && firstName!!.isNotEmpty()) {
                binding.inputFirstName.setText(SpannableStringBuilder(firstName))
                // Puts the cursor at the end of the loaded text.
                binding.inputFirstName.setSelection(binding.inputFirstName.text.toString().length)
            }

            lastName = it.getString("lastName")
            if (lastName != null && lastName!!.isNotEmpty()) {
                binding.inputLastName.setText(SpannableStringBuilder(lastName))
                binding.inputLastName.setSelection(binding.inputLastName.text.toString().length)
            }

            // A stored phone is cleaned of separators and reformatted internationally. If parsing
            // throws, phone stays null and the field is left empty.
            if (it.getString("phone") != null && it.getString("phone").toString().isNotEmpty()) {
                val phoneUtil = PhoneNumberUtil.getInstance()
                var phoneString = it.getString("phone").toString()
                // Strips -, ., ^, : and commas before parsing, so "+55-11.9" becomes "+55119".
                // Spaces and the leading + are kept, so the country code is read as such.
                phoneString = Regex("[-.^:,]").replace(phoneString, "")

                try {
                    val numberProto = phoneUtil.parse(phoneString, Locale.getDefault().country)
                    phone = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                } catch (e: Exception) {
                    Log.i("EditProfileActivity", "createLayout phone.parse()")
                }
            }

            if (phone != null && phone!!.isNotEmpty()) {
                binding.inputPhoneNumber.setText(SpannableStringBuilder(phone))
                binding.inputPhoneNumber.setSelection(binding.inputPhoneNumber.text.toString().length)
            }

            // The watcher is attached after the initial setText, so loading the stored phone does
            // not start a reformat timer.
            watchText(binding.inputPhoneNumber) { newPhoneNumber ->
                // setText re-triggers the watcher, so only write when the text really changes
                if (binding.inputPhoneNumber.text.toString() != newPhoneNumber) {
                    binding.inputPhoneNumber.setText(newPhoneNumber)
                    binding.inputPhoneNumber.setSelection(binding.inputPhoneNumber.text.length)
                }
            }
        }
    }

    /**
     * Validation order is: first name must be non-empty after trimming, last name is not checked,
     * and phone must parse and be a valid number for the locale region. An empty phone makes parse
     * throw, so phone is effectively required.
     */
    private fun saveProfile() {
        hideKeyboard()

        // These trimmed values are the fields that writeProfile sends.
        firstName = binding.inputFirstName.text.toString().trim()
        lastName = binding.inputLastName.text.toString().trim()
        phone = binding.inputPhoneNumber.text.toString().trim()

        if (firstName.isNullOrEmpty()) {
            AlertOverlay.showAlert(this, binding.main, getString(R.string.edit_profile_error_name_empty))
            return
        }

        try {
            // Verify that it is a valid phone number
            val numberProto = PhoneNumberUtil.getInstance().parse(phone, Locale.getDefault().country)
            if (!PhoneNumberUtil.getInstance().isValidNumber(numberProto)) {
                AlertOverlay.showAlert(this, binding.main, getString(R.string.paywall_error_phone_invalid))
                return
            }
        } catch (e: Exception) {
            AlertOverlay.showAlert(this, binding.main, getString(R.string.paywall_error_phone_invalid))
            return
        }

        AlertOverlay.runDelayed(200) { writeProfile() }
    }

    /**
     * The stored phone is the trimmed text as it stands in the field. The watcher's formatting
     * only reaches it if the timer fired before save. currentUser!! throws if nobody is signed in.
     */
    private fun writeProfile() {
        binding.spinner.visibility = View.VISIBLE

        val userId = FirebaseAuth.getInstance().currentUser!!.uid
        val userData = hashMapOf("firstName" to firstName, "lastName" to lastName, "phone" to phone)

        val db = FirebaseFirestore.getInstance()
        // SetOptions.merge() replaces only these three keys and leaves the document's other fields
        // unchanged.
        db.collection("Wellness-Users")
            .document(userId)
            .set(userData, SetOptions.merge())
            .addOnSuccessListener { onProfileSaved(it) }
            .addOnFailureListener { exception -> saveFailure(exception) }
            .addOnCanceledListener { saveCanceled() }
    }

    /**
     * Runs only after the Firestore write succeeds. The upload path is built from the uid, so each
     * user has a single cover file that a new upload replaces.
     */
    private fun onProfileSaved(v: Void?) {
        Log.i(TAG, "Wellness-Users Success")

        photoBytes?.let {
            val storageRef = FirebaseStorage.getInstance().reference
            val photoRef = storageRef.child("App/Users/Covers/" + FirebaseAuth.getInstance().uid + ".jpg")

            photoRef.putBytes(it)
                .addOnSuccessListener { taskSnapshot -> uploadSuccess(taskSnapshot) }
                .addOnFailureListener { exception -> uploadFailure(exception) }

        } ?: run {
            // With no new photo, the write alone completes the save.
            binding.spinner.visibility = View.GONE
            finish()
        }
    }

    /**
     * Photo selection has two stages: the gallery pick, with code 1234, starts a square crop, and
     * the crop result is decoded into photoBytes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1234 -> {
                // A null intent, such as from a cancelled pick, or a non-OK result does nothing.
                data?.let {
                    if (resultCode == RESULT_OK) {
                        // start cropping activity for pre-acquired image saved on the device
                        CropImage.activity(it.data!!)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setActivityMenuIconColor(Color.parseColor("#b2b2b2"))
                            .setAspectRatio(1, 1)
                            .start(this@EditProfileActivity)
                    }
                }
            }
            // getActivityResult is called before resultCode is checked, so result is also used for
            // the error branch.
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                val result = CropImage.getActivityResult(data)
                when (resultCode) {
                    RESULT_OK -> {
                        val uri: Uri? = result.getUri()
                        try {
                            // Below API 28 the deprecated MediaStore decoder is used, and from API
                            // 28 on it is ImageDecoder.
                            val bitmap = uri?.let { imageUri ->
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                                    @Suppress("DEPRECATION")
                                    MediaStore.Images.Media.getBitmap(this.contentResolver, imageUri)
                                } else {
                                    val source = ImageDecoder.createSource(this.contentResolver, imageUri)
                                    ImageDecoder.decodeBitmap(source)
                                }
                            }

                            bitmap?.let {
                                val stream = ByteArrayOutputStream()
                                // The image is compressed at quality 100, and the source bitmap is
                                // recycled once its bytes are taken.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                bitmap.recycle()
                                photoBytes = stream.toByteArray()

                                // The preview is decoded from the same bytes that will be
                                // uploaded, so it shows exactly what will be saved.
                                val cover = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes!!.size)
                                binding.ivUser.setImageBitmap(cover)
                            }
                        } catch (e: Exception) {
                            // On any decode error, photoBytes keeps its previous value, whether
                            // null or an earlier crop.
                            e.printStackTrace()
                        }
                    }
                    // A crop error is only logged, and the current photo choice is unchanged.
                    CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> Log.i(TAG, result.error.message.toString())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before loadProfile and bindListeners, because both use its views.
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        val rootView = binding.root

        AlertOverlay.showImmersive(this, rootView)
        heightFixer = ContentHeightFixer(this)

        loadProfile()
        bindListeners()
    }

    override fun onDestroy() {
        // heightFixer is set in onCreate, so it is non-null in every later lifecycle callback.
        heightFixer!!.release()
        // Cancelling the pending parse timer stops its callback from writing to the field after
        // the activity is gone.
        phoneWatcher?.timer?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        // detach here pairs with attach in onResume, so the fixer is active only while the screen
        // is in the foreground.
        heightFixer!!.detach()
        super.onPause()
    }

    override fun onResume() {
        heightFixer!!.attach()
        super.onResume()
    }
}
