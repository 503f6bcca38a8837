/*
 * Shows one event from EventRepository, lets the user switch among the other event times, confirm
 * attendance through a callable cloud function, copy the event into the device calendar and share
 * it. updateViews fills every view from EventRepository.current and setupListeners wires the back
 * key, backdrop, confirm and share controls; onTimeClick changes current, rebuilds reminderKey and
 * runs both again. A confirmation goes onConfirmClick, then the callable, then onConfirmSuccess,
 * then saveToCalendar, which stores a LocalCache entry under reminderKey that later keeps the
 * confirm button disabled. Async callbacks can arrive after onDestroy has nulled binding, so they
 * check it first.
 */
package agenda

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.binding.ReminderBinding
import app.data.AppInitializer
import app.data.EventRepository
import app.alert.AlertOverlay
import app.alert.LocalCache

import br.com.landalia.R
import br.com.landalia.activities.HomeActivity

import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult

import java.util.Locale
import java.util.NoSuchElementException
import java.util.TimeZone

/**
 * EventRepository.current must be non-null before onCreateView, since updateViews and the
 * listeners dereference it with !! throughout.
 */
class ReminderFragment : Fragment() {

    /**
     * Set in onAttach only when the host is an AppCompatActivity; otherwise it stays null and
     * every mActivity!! in this class throws.
     */
    private var mActivity: AppCompatActivity? = null
    /**
     * Inflated in onCreateView and cleared in onDestroy; network callbacks use null checks or safe
     * calls because they may finish after that.
     */
    private var binding: ReminderBinding? = null
    private val logTag = "ReminderFragment"
    /**
     * Built as "Reminder" + event document id + uid, e.g. event "abc" and uid "u1" give
     * "Reminderabcu1", so saved state is kept per event and per user.
     */
    private var reminderKey: String = ""

    /**
     * Rebuilds the whole screen from EventRepository.current; it runs at creation and again after
     * every time change.
     */
    private fun updateViews() {
        AlertOverlay.applyBlur(mActivity!!, binding!!.blurReminderBox, 12f)

        // This only disables the button; re-enabling it for an unsaved event is left to
        // onTimeClick.
        if (LocalCache().get(reminderKey) != null) {
            binding!!.btnReminderConfirm.isEnabled = false
            binding!!.btnReminderConfirm.alpha = 0.3f
            binding!!.btnReminderConfirm.text = mActivity!!.getString(R.string.reminder_done)
        }

        // Needed because this method runs again on each time click; without it the time buttons
        // would pile up.
        binding!!.layoutScroll.removeAllViews()
        // For a live event a single disabled button is shown, with no time text, tag or listener.
        if (EventRepository.current!!.getValue("status") == "live") {
            val btn = View.inflate(mActivity!!, R.layout.reminder_cb_time, null) as Button
            binding!!.layoutScroll.addView(btn)
            btn.isEnabled = false
        } else {
            for (item in EventRepository.getEvents()) {
                val button = View.inflate(mActivity!!, R.layout.reminder_cb_time, null) as Button
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // No side margins on the last time button
                val margin = if (EventRepository.getEvents().last() == item) 0 else AlertOverlay.dpToPx(6)
                // With three events the first two get 6 dp on both sides and the last gets 0, so
                // the row ends flush.
                params.setMargins(
                    margin, 0, margin, 0)
                button.layoutParams = params
                binding!!.layoutScroll.addView(button)
                button.findViewById<TextView>(R.id.tv_time).text = AlertOverlay.formatTime(item.getDate("date")!!)
                // The tag carries the event's document id, which onTimeClick matches against the
                // event list.
                button.tag = item.getDocumentId()
                button.isSelected = button.tag == EventRepository.current!!.getDocumentId()
                if (button.tag == EventRepository.current!!.getDocumentId()) {
                    // Posting waits for layout so left and right are known; scrolling immediately
                    // would use zero positions.
                    button.post { scrollToButton(button, this) }
                }
                if (button.isSelected) {
                    button.background = ContextCompat.getDrawable(mActivity!!, R.drawable.bg_round_stroke_63688a)
                    button.setTextColor(Color.parseColor("#63688A"))
                } else {
                    button.background = null
                    button.setTextColor(Color.parseColor("#D5DEEA"))
                }
                // Each time button reports to onTimeClick with this fragment passed in explicitly.
                button.setOnClickListener { view -> onTimeClick(this, view) }
            }
        }

        // A missing date field throws here through the !!.
        binding!!.tvDate.text = AlertOverlay.formatDate(EventRepository.current!!.getDate("date")!!)
        binding!!.tvDescription.text =
            EventRepository.current!!.getString("description")
        binding!!.tvTitle.text = EventRepository.current!!.getString("title")
        binding!!.tvTeacher.text =
            EventRepository.current!!.getNestedString("teacher", "name")
        binding!!.tvCategory.text =
            EventRepository.current!!.getString("category")
                .capitalize(Locale.ROOT)

        // The template's {count} is replaced by the confirms counter, e.g. 12 confirms turn
        // "{count}" into "12".
        binding!!.tvReminderConfirmedCount.text =
            mActivity!!.getString(R.string.reminder_confirmed_count).replace(
                "{count}",
                EventRepository.current!!.getLong("confirms").toString())

        // Glide ties the image request to the activity and loads the square asset URL into the
        // thumbnail.
        Glide.with(mActivity!!).load(EventRepository.current!!
            .getNestedString("assets", "square")).into(binding!!.ivThumbnail)
    }

    // Centers the selected time button in the horizontal scroll
    private fun scrollToButton(btnTime: Button, fragment: ReminderFragment) {
        // Scrolls so the button's center sits mid-viewport: left 400, right 560, width 320 give
        // (960 - 320) / 2 = 320, placing center 480 at 320 + 160.
        fragment.binding!!.horizontalScroll.smoothScrollTo(
            (btnTime.left + btnTime.right -
                    fragment.binding!!.horizontalScroll.width) / 2, 0)
    }

    /**
     * Searches the events linearly for the id stored in the clicked button's tag and throws
     * NoSuchElementException when none matches.
     */
    private fun onTimeClick(fragment: ReminderFragment, view: View) {
        for (item in EventRepository.getEvents()) {
            if (item.getDocumentId() == view.tag) {
                EventRepository.current = item
                fragment.reminderKey =
                    "Reminder" +
                            item.getDocumentId() +
                            FirebaseAuth.getInstance().uid
                // Rebuilding reattaches listeners to the freshly inflated time buttons and resets
                // focus for the back key.
                fragment.updateViews()
                fragment.setupListeners()

                // Unlike updateViews this handles both states, so switching from a saved event to
                // an unsaved one enables the button again.
                if (LocalCache().get(fragment.reminderKey) != null) {
                    fragment.binding!!.btnReminderConfirm.isEnabled = false
                    fragment.binding!!.btnReminderConfirm.alpha = 0.3f
                    fragment.binding!!.btnReminderConfirm.text =
                        fragment.mActivity!!.getString(R.string.reminder_done)
                } else {
                    fragment.binding!!.btnReminderConfirm.isEnabled = true
                    fragment.binding!!.btnReminderConfirm.alpha = 1f
                    fragment.binding!!.btnReminderConfirm.text =
                        fragment.mActivity!!.getString(R.string.reminder_confirm_button)
                }

                return
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Returns the lowest _ID among visible primary calendars, else among all visible calendars, or
     * null when none exists or the query yields no cursor.
     */
    private fun findCalendarId(context: Context): Long? {
        val projection = arrayOf(CalendarContract.Calendars._ID,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME)
        val calResolver = context.contentResolver
        var cursor: Cursor? = calResolver.query(CalendarContract.Calendars.CONTENT_URI,
            projection, "${CalendarContract.Calendars.VISIBLE} = 1 AND isPrimary=1", null,
            "${CalendarContract.Calendars._ID} ASC")

        // Fall back to any visible calendar when there is no primary one
        if (cursor != null && cursor.count <= 0) {
            cursor.close()
            cursor = calResolver.query(CalendarContract.Calendars.CONTENT_URI,
                projection, "${CalendarContract.Calendars.VISIBLE} = 1", null,
                "${CalendarContract.Calendars._ID} ASC")
        }
        // moveToFirst is false on an empty cursor; the ASC order makes the first row the smallest
        // id.
        if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getString(
                cursor.getColumnIndex(projection[0])).toLong()
            cursor.close()
            return id
        }
        cursor?.close()
        return null
    }

    /**
     * Builds the calendar row from the current event, inserts it, then attaches an alert reminder
     * to the new row.
     */
    private fun saveToCalendar() {
        val values = ContentValues().apply {
            put(CalendarContract.Events.DTSTART, EventRepository
                .current!!.getDate("date")!!.time)
            // End is start plus duration minutes in milliseconds, e.g. 45 minutes adds 2,700,000;
            // the product is an Int, so durations above 35,791 minutes exceed its range.
            put(CalendarContract.Events.DTEND, EventRepository
                .current!!.getDate("date")!!.time +
                    (EventRepository.current!!.getLong("duration").toInt() * 60 * 1000))
            put(CalendarContract.Events.EVENT_LOCATION,
                mActivity!!.getString(R.string.reminder_calendar_location))
            put(CalendarContract.Events.DESCRIPTION,
                "${EventRepository.current!!
                    .getString("description")}\n\n${mActivity!!
                    .getString(R.string.reminder_calendar_link).replace(
                        "{eventId}",
                        EventRepository.current!!.getDocumentId())}")
            put(CalendarContract.Events.TITLE, EventRepository
                .current!!.getString("title_calendar"))
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            // findCalendarId may return null, in which case the calendar id is stored as null.
            put(CalendarContract.Events.CALENDAR_ID, findCalendarId(mActivity!!))
        }

        // Any exception from either insert, including a null URI from the first, lands in the
        // catch and shows the failure alert.
        try {
            val uri = mActivity!!.contentResolver.insert(CalendarContract
                .Events.CONTENT_URI, values)!!
            // The inserted event's row id is the last segment of the returned URI, and the
            // reminder row points to it.
            val id = uri.lastPathSegment!!.toInt()
            val reminderValues = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, id)
                put(CalendarContract.Reminders.METHOD,
                    CalendarContract.Reminders.METHOD_ALERT)
                // The alert fires 15 minutes before the event start.
                put(CalendarContract.Reminders.MINUTES, 15)
            }
            mActivity!!.contentResolver.insert(
                CalendarContract.Reminders.CONTENT_URI, reminderValues)
            // The screen may have been left while the confirm request was pending.
            if (binding != null) AlertOverlay.showAlert(mActivity!!, binding!!.main,
                mActivity!!.getString(R.string.alert_reminder_success))
            binding?.btnReminderConfirm?.isEnabled = false
            binding?.btnReminderConfirm?.alpha = 0.3f
            binding?.btnReminderConfirm?.text = mActivity!!.getString(R.string.reminder_done)
            binding?.spinner?.visibility = View.GONE
            // Remember the confirmation so the button stays disabled for this event
            LocalCache().put(reminderKey, reminderKey + EventRepository
                .current!!.getDate("date")!!.time)
        } catch (_: Exception) {
            if (binding != null) AlertOverlay.showAlert(mActivity!!, binding!!.main,
                mActivity!!.getString(R.string.alert_reminder_fail))
            binding?.spinner?.visibility = View.GONE
        }
    }

    /**
     * The root must be focusable and focused to receive key events, so this also runs again after
     * each time switch.
     */
    private fun setupListeners() {
        binding!!.root.isFocusableInTouchMode = true
        binding!!.root.requestFocus()
        binding!!.root.setOnKeyListener(object: View.OnKeyListener {
            override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Acting only on ACTION_UP keeps one press from popping twice; other keys return
                // false and pass through.
                if (event!!.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        (activity as HomeActivity)
                            .binding.bottomNav.visibility = View.VISIBLE
                        // Pops every entry up to and including the one named "Reminder", so this
                        // screen must be added under that name.
                        mActivity!!.supportFragmentManager.popBackStack("Reminder",
                            FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    } catch (_: Exception) {
                        mActivity!!.supportFragmentManager.popBackStack("Reminder",
                            FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                    return true
                }
                return false
            }
        })
        // Tapping the blurred backdrop behaves like the back key.
        binding!!.blurReminderBox.setOnClickListener { view -> onBackClick(view) }
        binding!!.btnReminderConfirm.setOnClickListener { view -> onConfirmClick(view) }
        binding!!.btnShare.setOnClickListener { view -> onShareClick(view) }
    }

    /**
     * The spinner shown here is hidden by whichever of the three callbacks fires.
     */
    private fun onShareClick(view: View) {
        binding!!.spinner.visibility = View.VISIBLE

        // One fixed document supplies the share templates in its content_share map.
        FirebaseFirestore.getInstance()
            .collection("Wellness-App")
            .document("Info")
            .get()
            .addOnSuccessListener { snapshot -> onShareReady(snapshot) }
            .addOnCanceledListener { onShareCanceled() }
            .addOnFailureListener { fail -> onShareError(fail) }
    }

    /**
     * Logs under the document path that failed to load.
     */
    private fun onShareError(e: Exception) {
        AlertOverlay.logException("Wellness-App/Info", e)
        binding?.spinner?.visibility = View.GONE
    }

    private fun onShareReady(snapshot: DocumentSnapshot) {
        // Nothing is shared when the screen was left while the request was pending.
        if (binding == null) return
        // Throws when content_share is absent or not a map; a missing key becomes the text "null".
        // The message fills {title} and {eventId}, the subject only {title}.
        val message = (snapshot.get("content_share") as Map<*, *>)["message"].toString().replace(
            "{title}", EventRepository.current!!
                .getString("title")).replace("{eventId}", EventRepository
            .current!!.getDocumentId())
        val title = (snapshot.get("content_share") as Map<*, *>)["title"].toString().replace(
            "{title}", EventRepository.current!!.getString("title"))

        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
        intent.type = "text/plain"
        // The chooser lets the user pick the target app for the plain-text share.
        startActivity(Intent.createChooser(intent, mActivity!!.getString(R.string.Compartilhar)))
        binding!!.spinner.visibility = View.GONE
    }

    private fun onShareCanceled() {
        binding?.spinner?.visibility = View.GONE
    }

    /**
     * Same navigation as the back key, also falling back to a plain pop when the host is not
     * HomeActivity.
     */
    private fun onBackClick(view: View) {
        try {
            (activity as HomeActivity).binding.bottomNav.visibility = View.VISIBLE
            mActivity!!.supportFragmentManager.popBackStack("Reminder",
                FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (_: Exception) {
            mActivity!!.supportFragmentManager.popBackStack("Reminder",
                FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Sends the user's uid and the current event id; currentUser!! throws when nobody is signed
     * in.
     */
    private fun onConfirmClick(view: View) {
        binding!!.spinner.visibility = View.VISIBLE
        FirebaseFunctions.getInstance().getHttpsCallable("wellness_eventConfirm").call(
                hashMapOf(
                    "uid" to FirebaseAuth.getInstance().currentUser!!.uid,
                    "eventId" to EventRepository.current!!.getDocumentId()
                )
            ).addOnSuccessListener { result -> onConfirmSuccess(result) }
            .addOnFailureListener { fail -> onConfirmError(fail) }
            .addOnCanceledListener { onConfirmCanceled() }
    }

    /**
     * The result is ignored; the calendar write happens only after a successful call, and
     * saveToCalendar hides the spinner.
     */
    private fun onConfirmSuccess(result: HttpsCallableResult) {
        saveToCalendar()
    }

    private fun onConfirmError(e: Exception) {
        // The failure alert appears only when offline, and only while the screen is open. Other
        // errors only hide the spinner.
        if (!AppInitializer.NetworkStateInstance.isConnected && binding != null) {
            AlertOverlay.showAlert(mActivity!!,
                binding!!.main, getString(R.string.alert_connection_fail))
        }
        binding?.spinner?.visibility = View.GONE
    }

    private fun onConfirmCanceled() {
        binding?.spinner?.visibility = View.GONE
    }

    // Returns true when all permissions are granted, otherwise asks for them
    fun checkPermissions(requestCode: Int, vararg permissionsId: String): Boolean {
        var haveAllPermission = true
        for (permission in permissionsId) {
            // The && short-circuits, so after the first denied permission the rest are not
            // checked.
            haveAllPermission = haveAllPermission && ContextCompat.checkSelfPermission(
                mActivity!!, permission) == PackageManager.PERMISSION_GRANTED
        }
        // Below Android M permissions are granted at install, so no request is made there.
        if (!haveAllPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Fragment.requestPermissions delivers the answer to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(permissionsId, requestCode)
        }
        return haveAllPermission
    }

    /**
     * Captures the host activity that all later !! accesses rely on.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            mActivity = context
        }
    }

    /**
     * Hides the bottom navigation, ignoring hosts that are not HomeActivity, then builds the
     * views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        try {
            (activity as HomeActivity).setBottomNavVisible(false)
        } catch (_: Exception) {}
        // Must be set before updateViews, which reads it to decide the confirm button's state.
        reminderKey = "Reminder" +
                EventRepository.current!!.getDocumentId() +
                FirebaseAuth.getInstance().uid
        binding = ReminderBinding.inflate(inflater, container, false)
        updateViews()
        setupListeners()
        // When the permissions are already granted, the button is enabled here unless this reminder
        // was already saved. Otherwise that is done in onRequestPermissionsResult, which must use
        // the same request code 4321.
        if (checkPermissions(4321,
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR)) {
            if (EventRepository.current == null) {
                Log.i(logTag, "Erro ao carregar o conteúdo")
            } else {
                // Enabled only when no cached confirmation exists for this event and user.
                binding!!.btnReminderConfirm.isEnabled = LocalCache().get(reminderKey) == null
            }
        }
        return binding!!.root
    }

    /**
     * Clearing binding here is what the null checks in the network callbacks guard against.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 4321) {
            // Only the first result, READ_CALENDAR as requested first, is checked; a denial leaves
            // the button as updateViews set it.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (EventRepository.current == null) {
                    Log.i(logTag, "Erro ao carregar o conteúdo")
                } else {
                    binding!!.btnReminderConfirm.isEnabled = LocalCache().get(reminderKey) == null
                }
            }
        }
    }
}
