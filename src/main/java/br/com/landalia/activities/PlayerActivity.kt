/*
 * Plays one event, read from EventRepository.current, and builds the screen around it. A live
 * event plays in a web view, an on-demand event plays in ExoPlayer and can be handed to a Cast
 * receiver, and a "soon" event shows a reminder fragment and a countdown. Beside the player runs a
 * two-level comment thread that a Firestore snapshot listener keeps current; sending and deleting
 * go through callable Cloud Functions. Live viewing is reported every 30 seconds, and the camera
 * button can open a front-camera track and join a Twilio room when the user's Conference document
 * asks for it. onCreate picks a branch by status and then calls setupViews and setupListeners.
 * onDestroy stops timers, listeners, the player and the Cast session, and clears
 * EventRepository.current.
 */
package br.com.landalia.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.BaseAdapter
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import androidx.mediarouter.app.MediaRouteDialogFactory
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.landalia.R
import br.com.landalia.widgets.PlayerWebView
import listeners.TagListener
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.common.images.WebImage
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.functions.FirebaseFunctions
import com.makeramen.roundedimageview.RoundedImageView
import com.twilio.video.CameraCapturer
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import app.binding.ActivityPlayerBinding
import app.binding.CommentItemBinding
import agenda.AgendaFragment
import agenda.RatingFragment
import agenda.ReminderFragment
import model.AppState
import app.data.DocumentWrapper
import app.data.EventRepository
import app.data.UserRepository
import app.alert.AlertOverlay
import app.alert.KeyboardUtils
import app.alert.LocalCache
import video.VideoInfo
import video.VideoUrlCallback
import video.VideoUrlFetcher
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements TagListener so the PlayerWebView can report page start and finish through
 * onPageStarted and onPageFinished. The nested adapters and ChildrenView call back into this
 * activity to read comment state and to open the reply input.
 */
class PlayerActivity : AppCompatActivity(), TagListener {

    /**
     * Used as the log tag and also as the web view's tag, which onPageFinished compares against to
     * know the callback came from this player's page.
     */
    private val TAG = "PlayerActivity"

    /**
     * Assigned in onCreate before anything else touches views. The companion reaches it through
     * instance, and the adapters reach it through the activity reference.
     */
    lateinit var binding: ActivityPlayerBinding
    /**
     * Rebuilt from scratch on every comments snapshot: top-level comments in date-descending
     * order, plus at most one trailing dummy entry. ChildrenView.onAnswerClick searches it for a
     * parent's row index.
     */
    private var mainComments: ArrayList<DocumentWrapper>? = null
    /**
     * Scratch list used only while listenComments fills childsMap; each new parent id gets a fresh
     * list here, which is then stored in the map.
     */
    private var subcomments: ArrayList<DocumentWrapper>? = null
    /**
     * Maps a parent comment id to its replies, in the snapshot's date-descending order.
     * CommentAdapter.getView dereferences it with !!, so it has to be built before the list
     * adapter first draws; listenComments builds it before calling refreshCommentList.
     */
    private var childsMap: HashMap<String, ArrayList<DocumentWrapper>>? = null
    /**
     * Created only in the live branch of onCreate (or when no current event was set). The play
     * button and onDestroy use it to start and stop the watching loop.
     */
    private var handler: Handler? = null
    /**
     * Created on the first non-empty snapshot, then reused. It is dropped when the list becomes
     * empty, so the next non-empty snapshot builds a new adapter.
     */
    private var adapter: CommentAdapter? = null
    /**
     * Inflated only for live events that have a video.live URL. The play button's listener
     * dereferences it with !!.
     */
    private var webView: PlayerWebView? = null

    //twilio
    private var conferenceListener: ListenerRegistration? = null
    /**
     * Registration for the Comments snapshot listener. listenComments removes the previous
     * registration before creating a new one, and onDestroy removes it.
     */
    private var commentsListener: ListenerRegistration? = null
    /**
     * Non-null from the Video.connect call in setConnected(true) until setConnected(false)
     * disconnects it and sets it back to null.
     */
    private var twilioRoom: Room? = null
    /**
     * Front-camera track created after a token arrives. It is released and set to null when the
     * camera is toggled off and in onPause.
     */
    private var localVideoTrack: LocalVideoTrack? = null
    /**
     * True while a send call is in flight; sendComment refuses to start a second one.
     */
    private var sendingComment = false
    /**
     * A single flag shared by every row, so only one delete runs at a time across the whole list.
     */
    private var deletingComment = false
    private var commentSent = false
    /**
     * Last request_ack timestamp seen on the Conference document. joinConferenceRoom compares each
     * new value against it so that each distinct timestamp is acknowledged once.
     */
    private var acked: Timestamp? = null

    //cast
    private var castSession: CastSession? = null
    /**
     * sessionManager and castContext are set only by setupCast. onDestroy checks them for null
     * because setupCast runs only for on-demand or non-processing events.
     */
    private var sessionManager: SessionManager? = null
    private var castContext: CastContext? = null

    /**
     * Inflated in onCreate. In the code shown it is only ever passed to removeHeaderView in
     * setCommentsVisible.
     */
    private var headerView: View? = null
    private var commentBarView: View? = null
    /**
     * Exists only for on-demand events. loadCastMedia reads its position, and onDestroy stops and
     * releases it.
     */
    private var player: SimpleExoPlayer? = null
    private var countdownTimer: CountDownTimer? = null
    /**
     * Whether setConnected last asked to join the room. joinConferenceRoom compares video_on
     * against it, so repeated snapshots with the same value do not reconnect.
     */
    private var connected: Boolean = false
    private var manager: AudioManager? = null
    private var fullscreen = false
    /**
     * Empty until loadVideo picks a stream. loadCastMedia treats an empty value as nothing to cast
     * and ends the session instead.
     */
    private var videoUrl: String = ""
    /**
     * Updated by the keyboard listener registered in onResume. onDestroy reads it to decide
     * whether to hide the keyboard.
     */
    private var isSoftInputOpen = false
    private var currentUserDoc: DocumentWrapper? = null
    /**
     * An empty string means the next send creates a top-level comment. Reply buttons set it to a
     * parent id, and a successful send or resetCommentInput clears it again.
     */
    private var parentCommentId = ""
    /**
     * Index of the list row to scroll to while replying. showReplyInput sets it, and it goes back
     * to 0 after a successful send.
     */
    var selectedPosition = 0
    /**
     * Set while a translation of the main layout is queued, so keyboard events arriving before the
     * posted block runs do not queue another.
     */
    var inputScrolled = false

    /**
     * On every ExoPlayer state change during a Cast session, the receiver is seeked to the local
     * player's current position, which keeps the two positions aligned. Without a session the
     * listener does nothing.
     */
    val playerListener: Player.EventListener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (castSession != null) {
                val options = MediaSeekOptions.Builder()
                    .setPosition(player!!.currentPosition)
                    .build()
                try {
                    castSession!!.remoteMediaClient!!.seek(options)
                } catch (e: Exception) {
                    // seeking the remote player is best effort
                }
            }
        }
    }

    // reports every 30 seconds that the live class is being watched
    private val eventWatchingRunnable: Runnable = object : Runnable {
        // One run makes one callable request and posts itself again 30000 ms later. The play
        // button removes and re-posts it to pause and resume reporting.
        override fun run() {
            // Returning here without re-posting ends the loop. After onDestroy clears
            // EventRepository.current, a run that is still pending stops itself this way.
            if (EventRepository.current == null) return
            val data: MutableMap<String, Any> = HashMap()
            data["eventId"] = EventRepository.current!!.getDocumentId()
            // The false value marks this as a live report; sendWatchingStatus sends the same
            // function with true for on-demand viewing.
            data["ondemand"] = false

            FirebaseFunctions.getInstance()
                .getHttpsCallable("wellness_eventWatching")
                .call(data)
                .addOnSuccessListener {
                    // The callable's result is not read. The first entry of EventRepository.events
                    // becomes current, and its "online" count fills the label: with online 12,
                    // "{count}" becomes "12"; with 0, the label is hidden.
                    val events = EventRepository.events
                    if (events != null && events.isNotEmpty()) {
                        EventRepository.current = events.first()
                        binding.tvNumonline.text = getString(R.string.player_live_count)
                            .replace("{count}", EventRepository.current!!.getLong("online").toString())
                        binding.tvNumonline.visibility =
                            if (EventRepository.current!!.getLong("online") == 0L) View.GONE else View.VISIBLE
                    }
                }
                .addOnFailureListener { }
                .addOnCanceledListener { }
            // Rescheduled right after the asynchronous call is started, so the 30-second rhythm
            // does not depend on whether or when the call succeeds.
            handler!!.postDelayed(this, 30000L)
        }
    }

    // cast events
    var castSessionListener: SessionManagerListener<Session> = object : SessionManagerListener<Session> {
        // Undoes what loadCastMedia did when casting began: the saved volume is restored, the
        // local player views come back (plus the live web view and live controls for a live
        // event), and the cast button's right margin returns from 15dp to 99dp.
        override fun onSessionEnded(session: Session, error: Int) {
            castSession = null

            // Reads the volume that loadCastMedia saved before muting. If "audio_volume" was never
            // stored, the !! throws.
            manager!!.setStreamVolume(AudioManager.STREAM_MUSIC, LocalCache().get("audio_volume")!!.toInt(), 0)

            binding.playerControls.findViewById<LinearLayout>(R.id.layout_btns).visibility = View.VISIBLE
            binding.playerView.visibility = View.VISIBLE
            if (EventRepository.current!!.getStatus() == "live") {
                binding.webviewContainer.visibility = View.VISIBLE
                binding.layoutLiveControls.visibility = View.VISIBLE
            }
            binding.layoutControls.visibility = View.VISIBLE
            val layoutParams = binding.btnCast.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, AlertOverlay.dpToPx(99), AlertOverlay.dpToPx(35))

            Log.i(TAG, "onSessionEnded")
        }

        override fun onSessionEnding(session: Session) {
            Log.i(TAG, "onSessionEnding")
        }

        override fun onSessionResumeFailed(session: Session, error: Int) {
            Log.i(TAG, "onSessionResumeFailed")
        }

        override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
            Log.i(TAG, "onSessionResumed")
        }

        override fun onSessionResuming(session: Session, sessionId: String) {
            Log.i(TAG, "onSessionResuming")
        }

        override fun onSessionStartFailed(session: Session, error: Int) {
            Log.i(TAG, "onSessionStartFailed")
        }

        // The session handed in is not used; the current CastSession is read from the shared
        // CastContext. Non-live events then load videoUrl on the receiver at the local position.
        override fun onSessionStarted(session: Session, sessionId: String) {
            castSession = castContext!!.sessionManager.currentCastSession
            if (EventRepository.current!!.getStatus() != "live") {
                loadCastMedia(videoUrl)
            }

            Log.i(TAG, "onSessionStarted")
        }

        override fun onSessionStarting(session: Session) {
            Log.i(TAG, "onSessionStarting")
        }

        override fun onSessionSuspended(session: Session, reason: Int) {
            Log.i(TAG, "onSessionSuspended")
        }
    }

    /**
     * The cast button is hidden for every status except on-demand. For on-demand it shows only
     * while the processing overlay is not visible and the Cast state reports some device.
     */
    private var castStateListener: CastStateListener = CastStateListener { state ->
        if (EventRepository.current!!.getStatus() != ON_DEMAND) {
            binding.btnCast.visibility = View.GONE
        } else {
            binding.btnCast.visibility =
                if (binding.layoutProcessing.visibility != View.VISIBLE && state != CastState.NO_DEVICES_AVAILABLE) View.VISIBLE else View.GONE
        }
    }

    private val roomListener: Room.Listener = object : Room.Listener {
        // A failed connection only logs and shows an alert. setConnected has already set connected
        // to true, so the flag stays true until video_on changes or setConnected(false) runs.
        override fun onConnectFailure(room: Room, twilioException: TwilioException) {
            Log.i(TAG, "Room ConnectFailure" + twilioException.message)
            AlertOverlay.showAlert(
                this@PlayerActivity,
                binding.main,
                getString(R.string.alert_dynamic_fail_message).replace("{message}", twilioException.message.toString())
            )
        }

        override fun onConnected(room: Room) {
            Log.i(TAG, "Room Connected to " + room.name)
        }

        // Runs after any disconnect, including the one setConnected(false) starts, and tells the
        // backend through wellness_liveVideoCameraOff that this user's camera is off. The outcome
        // is only logged.
        override fun onDisconnected(room: Room, e: TwilioException?) {
            Log.i(TAG, "Room Disconnected " + room.name)

            val dataVideoOff: MutableMap<String, Any> = HashMap()
            dataVideoOff["eventId"] = EventRepository.current!!.getDocumentId()

            FirebaseFunctions.getInstance()
                .getHttpsCallable("wellness_liveVideoCameraOff")
                .call(dataVideoOff)
                .addOnSuccessListener {
                    Log.i("CameraOff", "Sucess")
                }
                .addOnFailureListener {
                    Log.i("CameraOff", "Failure")
                }
                .addOnCanceledListener {
                    Log.i("CameraOff", "Canceled")
                }
        }

        override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {}

        override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {}

        override fun onReconnected(room: Room) {}

        override fun onReconnecting(room: Room, twilioException: TwilioException) {}

        override fun onRecordingStarted(room: Room) {}

        override fun onRecordingStopped(room: Room) {}
    }

    /**
     * Lets fragments toggle features without holding an activity reference. Each callback forwards
     * to the instance that onCreate stored, and getInstance()!! throws if onCreate has not run
     * yet.
     */
    companion object : AgendaFragment.AgendaListener {
        const val ON_DEMAND = "ondemand"
        const val SCREEN_NAME = "PlayerActivity"

        private var instance: PlayerActivity? = null

        /**
         * The listener methods pass "disabled" flags, while the activity setters take "visible",
         * so each call inverts the value.
         */
        override fun setRatingDisabled(disabled: Boolean) {
            getInstance()!!.setRatingVisible(!disabled)
        }

        override fun setCameraDisabled(disabled: Boolean) {
            getInstance()!!.setCameraVisible(!disabled)
        }

        override fun setCommentsDisabled(disabled: Boolean) {
            getInstance()!!.setCommentsVisible(!disabled)
        }

        override fun onRatingRequested() {
            getInstance()!!.showRatingDialog()
        }

        override fun setProcessing(processing: Boolean) {
            getInstance()!!.setProcessingVisible(processing)
        }

        fun getInstance(): PlayerActivity? {
            return instance
        }
    }

    /**
     * The status of the current event decides what onCreate starts; views and listeners are wired
     * only when a current event exists at the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)

        // The activity's content is set in the code shown only through AlertOverlay.showImmersive,
        // which is handed the binding root.
        AlertOverlay.showImmersive(this, binding.root)

        // The signed-in user's document. showReplyInput loads its "cover" image beside the input.
        currentUserDoc = UserRepository.get()

        headerView =
            View.inflate(this, R.layout.player_header_comment, null)
        commentBarView =
            View.inflate(this, R.layout.player_comment_bar, null)

        manager = getSystemService(AUDIO_SERVICE) as AudioManager

        // Set before any branch runs, because companion callbacks, requestPermissionsIfNeeded and
        // showReplyInput reach the activity through instance.
        instance = this

        // "soon" shows the reminder. On-demand schedules a single watching report after 120000 ms
        // (two minutes). Live, or no current event, starts the 30-second loop.
        if (EventRepository.current != null && EventRepository.current!!.getStatus() == "soon") {
            showReminderFragment()
        } else if (EventRepository.current != null && EventRepository.current!!.getStatus() == ON_DEMAND) {
            AlertOverlay.runDelayed(120000) {
                sendWatchingStatus()
            }
        } else if (EventRepository.current == null || EventRepository.current!!.getStatus() == "live") {
            // With no current event, the first loaded event is used. If none are loaded,
            // AppState.reloadEvents is set and the activity finishes.
            if (EventRepository.current == null) {
                if (EventRepository.events != null && EventRepository.events!!.isNotEmpty()) {
                    EventRepository.current = EventRepository.events!!.first()
                } else {
                    AppState.reloadEvents = true
                    // finish() does not end this method. With current still null, the runnable
                    // posted below returns on its first run, and the final check skips setup and
                    // calls finish again.
                    finish()
                }
            }
            // Bound to the main looper, so every run of eventWatchingRunnable, and the UI updates
            // in its success listener, happen on the UI thread.
            handler = Handler(Looper.getMainLooper())
            handler!!.post(eventWatchingRunnable)
        }

        // Crashlytics gets the document id as a breadcrumb before the views are set up from that
        // document.
        if (EventRepository.current != null) {
            Log.i(TAG, "documentId: " + EventRepository.current!!.getDocumentId())
            FirebaseCrashlytics.getInstance().log("DocumentId: " + EventRepository.current!!.getDocumentId())

            setupViews()
            setupListeners()
        } else finish()
    }

    /**
     * Shows the reminder over the player for an event that has not started. The "parent" argument
     * tells the fragment it was opened from the player. The fragment goes on the back stack, so
     * back removes it, and commitAllowingStateLoss lets the commit go through even after state was
     * saved.
     */
    private fun showReminderFragment() {
        val fragment: Fragment = ReminderFragment()
        val bundle = Bundle()
        bundle.putString("parent", "player")
        fragment.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        binding.contentFragment.visibility = View.VISIBLE
        transaction.add(R.id.content_fragment, fragment, "Reminder").addToBackStack("Reminder")
        transaction.commitAllowingStateLoss()
        binding.layoutCover.visibility = View.VISIBLE
        binding.layoutPlayer.visibility = View.GONE
    }

    /**
     * Reacts only to the page whose tag is this activity's TAG. The spinner hides one second
     * later, and the play button is marked selected, meaning playing, which the play button's
     * listener relies on.
     */
    override fun onPageFinished(tag: String) {
        if (tag == TAG) {
            AlertOverlay.runDelayed(1000) {
                binding.spinnerVideo.visibility = View.GONE
            }
            binding.layoutLiveControls.visibility = View.VISIBLE
            binding.btnPlay.isSelected = true
        }
    }

    override fun onPageStarted(tag: String) {
    }

    /**
     * Asks VideoUrlFetcher to resolve the URL stored at video.<status> into streams. The first of
     * 540p, 360p and 240p that exists is prepared in ExoPlayer. With no streams at all, the
     * processing overlay is shown instead.
     */
    private fun loadVideo() {
        VideoUrlFetcher.getInstance().fetch(
            EventRepository.current!!.getNestedString("video", EventRepository.current!!.getStatus())!!,
            null,
            object : VideoUrlCallback {
                override fun onSuccess(video: VideoInfo) {
                    // UI work from the fetch callback is posted to the main thread with
                    // runOnUiThread.
                    runOnUiThread {
                        val streams = video.getStreams()
                        if (streams!!.isNotEmpty()) {
                            if (video.getStreams()["540p"] != null) {
                                // The current time in milliseconds is appended as a "t" query
                                // parameter, so each load asks for a distinct URL.
                                videoUrl = video.getStreams()["540p"].toString() + "?t=" + Calendar.getInstance().timeInMillis
                            } else if (video.getStreams()["360p"] != null) {
                                videoUrl = video.getStreams()["360p"].toString() + "?t=" + Calendar.getInstance().timeInMillis
                            } else if (video.getStreams()["240p"] != null) {
                                videoUrl = video.getStreams()["240p"].toString() + "?t=" + Calendar.getInstance().timeInMillis
                            }
                            val uri = Uri.parse(videoUrl)
                            val mediaSource = createMediaSource(uri!!)
                            // ExoPlayer's prepare(source, resetPosition, resetState) with both
                            // flags false. playWhenReady, set in setupViews, starts playback once
                            // the source is ready.
                            player!!.prepare(mediaSource, false, false)
                            player!!.addListener(playerListener)
                        } else {
                            // An empty stream map is treated the same as the event's "processing"
                            // flag: cover and processing overlay shown, player hidden.
                            setProcessingVisible(true)
                        }
                        binding.spinnerVideo.visibility = View.GONE
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    runOnUiThread {
                        // throwable.message!! throws if the failure carries no message.
                        Log.i(TAG, throwable.message!!)
                        binding.spinnerVideo.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * A progressive (non-adaptive) source, which matches the single-file stream URLs picked in
     * loadVideo. The second argument of DefaultDataSourceFactory is the user-agent string sent
     * with requests.
     */
    private fun createMediaSource(uri: Uri): MediaSource {
        val dataSourceFactory = DefaultDataSourceFactory(this, "exoplayer-codelab")
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
    }

    /**
     * Fills every view from the current event and starts the playback path for its status. It also
     * runs a second time from the conference listener's error branch.
     */
    private fun setupViews() {
        // Tapping the comment bar opens the input for a new top-level comment, so any parent id
        // left from an earlier reply is cleared first.
        binding.includePlayerCommentBar.clCommentBarText.setOnClickListener {
            parentCommentId = ""
            showReplyInput(null, 0)
        }

        listenComments()

        // Event flags set the initial visibility. Fragments can change them later through the
        // companion's AgendaListener methods.
        setCommentsVisible(!EventRepository.current!!.getBoolean("comments_disable"))
        setRatingVisible(!EventRepository.current!!.getBoolean("rating_disable"))
        setCameraVisible(!EventRepository.current!!.getBoolean("camera_disable"))
        setProcessingVisible(EventRepository.current!!.getBoolean("processing"))

        // Applies the volume saved in LocalCache. If "audio_volume" was never stored, the !!
        // throws.
        manager!!.setStreamVolume(AudioManager.STREAM_MUSIC, LocalCache().get("audio_volume")!!.toInt(), 0)

        // Live events play inside a web view that is created here. The URL gets "/?t=" and the
        // current time appended, and the view is added to the container only when a live URL
        // exists.
        if (EventRepository.current!!.getStatus() == "live") {
            binding.layoutCover.visibility = View.INVISIBLE
            binding.spinnerVideo.visibility = View.VISIBLE
            webView = View.inflate(this, R.layout.player_webview, null) as PlayerWebView
            webView!!.setCallback(this)
            webView!!.tag = TAG
            // Without a video.live URL no page loads, so onPageFinished never runs and the spinner
            // shown above stays visible.
            if (EventRepository.current!!.getNestedString("video", "live") != null) {
                webView!!.loadUrl(
                    EventRepository.current!!.getNestedString("video", EventRepository.current!!.getStatus())!! +
                        "/?t=" + Calendar.getInstance().timeInMillis
                )
                // Index 0 puts the web view below the container's other children.
                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                binding.webviewContainer.addView(webView, 0, params)
            }
        } else if (EventRepository.current!!.getStatus() == ON_DEMAND) {
            setupCast()
            binding.layoutLive.visibility = View.GONE
            binding.webviewContainer.visibility = View.GONE
            binding.spinnerVideo.visibility = View.VISIBLE
            player = SimpleExoPlayer.Builder(this).build()
            binding.playerView.player = player
            player!!.playWhenReady = true
            binding.playerControls.player = player
            if (EventRepository.current!!.getNestedString("video", EventRepository.current!!.getStatus()) != null) {
                loadVideo()
            } else {
                binding.spinnerVideo.visibility = View.GONE
            }
        }

        // Clearing focus keeps the comment input from pulling up the keyboard when the screen
        // opens.
        binding.includePlayerCommentEditbox.inputComment.clearFocus()

        Glide.with(this).load(EventRepository.current!!.getNestedString("assets", "highlight")).into(binding.ivHighlight)
        Glide.with(this).load(EventRepository.current!!.getNestedString("teacher", "image")).into(binding.ivTeacher)
        binding.tvTitle.text = EventRepository.current!!.getString("title")
        binding.tvTeacher.text = EventRepository.current!!.getNestedString("teacher", "name")
        // capitalize only upper-cases the first character, using Locale.ROOT so the device
        // language does not change the result. A missing "category" throws at the !!.
        binding.tvCategory.text = EventRepository.current!!.getString("category")!!.capitalize(Locale.ROOT)
        binding.tvDescription.text = EventRepository.current!!.getString("description")
        binding.tvNumonline.text = getString(R.string.player_live_count)
            .replace("{count}", EventRepository.current!!.getLong("online").toString())
        // The online label shows only when the count is non-zero, and only for live events. For
        // other statuses both views turn INVISIBLE and keep their layout space.
        binding.tvNumonline.visibility =
            if (EventRepository.current!!.getLong("online") != 0L) View.VISIBLE else View.GONE
        if (EventRepository.current!!.getStatus() != "live") {
            binding.tvNumonline.visibility = View.INVISIBLE
            binding.iconOnline.visibility = View.INVISIBLE
        }

        // The rated state lives in LocalCache under "Rating" + event id + user id. Any stored
        // value marks the like button selected and disables it, so rating is offered once per
        // event and user.
        binding.btnIconLike.isSelected = LocalCache().get(
            "Rating" + EventRepository.current!!.getDocumentId() + FirebaseAuth.getInstance().uid
        ) != null
        binding.btnIconLike.isEnabled = !binding.btnIconLike.isSelected

        // The countdown length is the event's "date" minus now. An event 1 h 30 min 5 s ahead
        // gives 5405000 ms.
        if (EventRepository.current!!.getValue("status") == "soon") {
            startCountdown(
                binding.tvCountdown,
                EventRepository.current!!.getDate("date")!!.time - Calendar.getInstance().timeInMillis
            )
        }
    }

    /**
     * Ticks every 1000 ms. Hours are not wrapped at 24, so 30 hours shows as "30:00:00". Android's
     * CountDownTimer goes straight to onFinish when the duration is zero or negative.
     */
    private fun startCountdown(view: TextView, millis: Long) {
        countdownTimer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Worked with 5405000 ms: hours 5405000/3600000 = 1, minutes 1805000/60000 = 30,
                // seconds 5000/1000 = 5, shown as "01:30:05".
                val hours = millisUntilFinished / 3600000
                val minutes = millisUntilFinished % 3600000 / 60000
                val seconds = millisUntilFinished % 60000 / 1000
                view.text = String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds)
            }

            override fun onFinish() {
                view.text = "00:00:00"
            }
        }.start()
    }

    /**
     * Connects the media route button to Cast, swaps its controller dialog for a full-screen one,
     * and registers the state and session listeners that show the button and react to sessions.
     * setProcessingVisible(false) also calls this method.
     */
    private fun setupCast() {
        CastButtonFactory.setUpMediaRouteButton(this, binding.btnCast)
        binding.btnCast.setDialogFactory(RouteDialogFactory())

        castContext = CastContext.getSharedInstance(this)
        sessionManager = CastContext.getSharedInstance(this).sessionManager
        castContext!!.addCastStateListener(castStateListener)
        // The button appears right away only if a device is already visible and the event is
        // on-demand and not processing. Later changes arrive through castStateListener.
        if (castContext!!.castState != CastState.NO_DEVICES_AVAILABLE) {
            if (EventRepository.current!!.getStatus() == ON_DEMAND && binding.layoutProcessing.visibility != View.VISIBLE) {
                binding.btnCast.visibility = View.VISIBLE
            }
        }

        castContext!!.sessionManager
            .addSessionManagerListener(castSessionListener)

        // The selector decides which routes the button offers: those that support live audio or
        // remote playback.
        val mediaRouteSelector: MediaRouteSelector = MediaRouteSelector.Builder()
            .addControlCategory(MediaControlIntent.CATEGORY_LIVE_AUDIO)
            .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
            .build()
        binding.btnCast.setRouteSelector(mediaRouteSelector)
    }

    /**
     * Both fullscreen buttons and both volume buttons (the overlay one and the one inside the
     * ExoPlayer controls) go to the same handlers.
     */
    private fun setupListeners() {
        binding.btnClose.setOnClickListener { finish() }
        binding.btnFullscreen.setOnClickListener { toggleFullscreen() }
        binding.playerControls.findViewById<ImageButton>(R.id.exo_btn_fullscreen)
            .setOnClickListener { toggleFullscreen() }
        binding.btnIconLike.setOnClickListener { showRatingDialog() }
        binding.btnIconCamera.setOnClickListener { toggleCamera() }
        binding.btnVolume.setOnClickListener { view -> toggleMuteButton(view as ImageButton) }
        binding.playerControls.findViewById<AppCompatImageButton>(R.id.exo_btn_volume)
            .setOnClickListener { view -> toggleMuteButton(view as ImageButton) }
        // Selected means playing. Pausing the web view also stops the live watching reports, and
        // resuming starts them again right away. The button works only for live events, because
        // webView!! is null for other statuses.
        binding.btnPlay.setOnClickListener {
            if (binding.btnPlay.isSelected) {
                webView!!.onPause()
                if (EventRepository.current!!.getStatus() == "live") {
                    handler!!.removeCallbacks(eventWatchingRunnable)
                }
            } else {
                webView!!.onResume()
                if (EventRepository.current!!.getStatus() == "live") {
                    handler!!.post(eventWatchingRunnable)
                }
            }
            binding.btnPlay.isSelected = !binding.btnPlay.isSelected
        }
        binding.includePlayerCommentEditbox.btnSendComment.setOnClickListener { sendComment() }
        // IME "send" triggers sendComment. Returning false does not consume the action, so the
        // IME's default handling still runs.
        binding.includePlayerCommentEditbox.inputComment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendComment()
            }
            false
        }
        binding.btnShare.setOnClickListener { onShareClick() }
    }

    /**
     * Fullscreen is left first, so the rating fragment opens over the portrait layout with its
     * container visible. The fragment goes on the back stack.
     */
    private fun showRatingDialog() {
        if (fullscreen) {
            toggleFullscreen()
        }
        val fragment = RatingFragment()
        val transaction = supportFragmentManager.beginTransaction()
        binding.contentFragment.visibility = View.VISIBLE
        transaction.add(R.id.content_fragment, fragment, "Rating").addToBackStack("Rating")
        transaction.commitAllowingStateLoss()
    }

    /**
     * The selected state flips before the permission check. Turning the camera on requests CAMERA
     * if needed, and the token is fetched after one second, either here when the permission is
     * already granted or later from onRequestPermissionsResult. Turning it off leaves the room,
     * hides the preview, stops the conference listener and releases the track.
     */
    private fun toggleCamera() {
        binding.btnIconCamera.isSelected = !binding.btnIconCamera.isSelected

        val permissions = arrayOf(Manifest.permission.CAMERA)

        if (binding.btnIconCamera.isSelected) {
            if (requestPermissionsIfNeeded(1234, *permissions)) {
                AlertOverlay.runDelayed(1000) {
                    requestTwilioToken()
                }
            }
        } else {
            setConnected(false, null)
            binding.cameraCardView.visibility = View.GONE

            if (conferenceListener != null) {
                conferenceListener!!.remove()
            }

            if (localVideoTrack != null) {
                localVideoTrack!!.release()
                localVideoTrack = null
            }
        }
    }

    /**
     * Returns true only when every listed permission is already granted. Otherwise it starts the
     * system request on API 23 and later and returns false; the result arrives in
     * onRequestPermissionsResult under the given code. instance is used as the Context.
     */
    fun requestPermissionsIfNeeded(requestCode: Int, vararg permissions: String): Boolean {
        var permissionsGranted = true
        for (perm in permissions) {
            permissionsGranted = permissionsGranted && ContextCompat.checkSelfPermission(instance!!, perm) == PackageManager.PERMISSION_GRANTED
        }
        if (!permissionsGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode)
        }
        return permissionsGranted
    }

    /**
     * Selected means muted. Muting stores the current music volume under "audio_volume" and sets
     * it to 0; unmuting restores the stored value. Each of the two volume buttons keeps its own
     * selected state.
     */
    private fun toggleMuteButton(button: ImageButton) {
        button.isSelected = !button.isSelected
        if (button.isSelected) {
            LocalCache().put(
                "audio_volume",
                manager!!.getStreamVolume(AudioManager.STREAM_MUSIC).toString()
            )
            manager!!.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        } else {
            manager!!.setStreamVolume(AudioManager.STREAM_MUSIC, LocalCache().get("audio_volume")!!.toInt(), 0)
        }
    }

    /**
     * Switches between forced landscape with btnClose, layoutVideo and layoutWebview hidden, and
     * forced portrait with them shown. onBackPressed repeats the second half.
     */
    private fun toggleFullscreen() {
        if (!fullscreen) {
            fullscreen = true
            instance!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            binding.btnClose.visibility = View.GONE
            binding.layoutVideo.visibility = View.GONE
            binding.layoutWebview.visibility = View.GONE
        } else {
            fullscreen = false
            instance!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            binding.btnClose.visibility = View.VISIBLE
            binding.layoutVideo.visibility = View.VISIBLE
            binding.layoutWebview.visibility = View.VISIBLE
        }
    }

    /**
     * Each snapshot of the event's Comments, newest first, rebuilds mainComments and childsMap.
     * Documents without parentCommentId are top-level; the others are grouped under their parent
     * id. A dummy row marked active is then appended before the list is redrawn.
     */
    private fun listenComments() {
        commentsListener?.remove()
        commentsListener = FirebaseFirestore.getInstance()
            .collection("Wellness-App/Content/Events")
            .document(EventRepository.current!!.getDocumentId())
            .collection("Comments")
            .orderBy("date", Query.Direction.DESCENDING)
            .addSnapshotListener { value, error ->
                if (value != null) {
                    mainComments = ArrayList()
                    childsMap = HashMap()
                    for (document in value.documents) {
                        // The presence of the field, not its value, decides whether a document is
                        // top-level.
                        if (!document.contains("parentCommentId")) {
                            mainComments!!.add(DocumentWrapper(document))
                            continue
                        }
                        val parentId = document.get("parentCommentId") as String
                        if (childsMap!![parentId] == null) {
                            subcomments = ArrayList()
                            subcomments!!.add(DocumentWrapper(document))
                            childsMap!![parentId] = subcomments!!
                            continue
                        }
                        childsMap!![parentId]!!.add(DocumentWrapper(document))
                    }

                    // If any entry reports isActive, the last such entry's index is recorded and
                    // that entry is removed. A removal failure is only logged.
                    var dummyIndex: Int? = null
                    for (comment in mainComments!!) {
                        if (comment.isActive()) {
                            dummyIndex = mainComments!!.indexOf(comment)
                        }
                    }
                    if (dummyIndex != null) {
                        try {
                            mainComments!!.removeAt(dummyIndex)
                        } catch (e: Exception) {
                            Log.i(TAG, "Could not remove DummyItem from listMainComments")
                        }
                    }

                    // documents left after removing every reply's parent get a hidden dummy row
                    val remaining = ArrayList(value.documents)
                    // Each reply removes its parent's document from remaining, once. With snapshot
                    // order [C, B, A] and C replying to A, remaining ends as [C, B]. A second
                    // reply to the same parent finds nothing left to remove.
                    for (document in value.documents) {
                        if (document.contains("parentCommentId")) {
                            if (remaining.any { it.id == document.get("parentCommentId") }) {
                                remaining.remove(remaining.last { it.id == document.get("parentCommentId") })
                            }
                        }
                    }
                    if (remaining.isNotEmpty()) {
                        // In the example above the dummy wraps B, the last document in remaining.
                        // It is appended after all top-level comments, and both adapters draw it
                        // as an invisible row.
                        val dummy = DocumentWrapper(remaining.last())
                        dummy.setActive(true)
                        mainComments!!.add(dummy)
                    }
                    refreshCommentList()
                } else if (error != null) {
                    AlertOverlay.logException("Wellness-App/Content/Events", error)
                    AlertOverlay.showAlert(
                        this,
                        binding.main,
                        getString(R.string.alert_dynamic_fail_message).replace("{message}", error.message.toString())
                    )
                }
            }
    }

    /**
     * The adapter keeps the list object it was first given and copies each new mainComments into
     * it, which works because listenComments assigns a new ArrayList each time. An empty or
     * missing list hides the ListView and drops the adapter.
     */
    private fun refreshCommentList() {
        if (mainComments != null && mainComments!!.isNotEmpty()) {
            binding.listview.visibility = View.VISIBLE
            if (adapter != null) {
                adapter!!.updateComments(mainComments!!)
            } else {
                adapter = CommentAdapter(this, mainComments!!)
                binding.listview.adapter = adapter
            }
        } else {
            binding.listview.visibility = View.GONE
            adapter = null
        }
    }

    /**
     * Reads the share text and title templates from the content_share map of Wellness-App/Info.
     * "{title}" and "{eventId}" are replaced, then a text/plain chooser opens. A missing
     * content_share throws at the !! inside the success listener. The spinner hides on every
     * outcome.
     */
    private fun onShareClick() {
        binding.spinnerShare.visibility = View.VISIBLE
        FirebaseFirestore.getInstance()
            .collection("Wellness-App")
            .document("Info")
            .get()
            .addOnSuccessListener { snapshot ->
                val shareText = (snapshot.get("content_share") as Map<*, *>?)!!["message"].toString()
                    .replace("{title}", EventRepository.current!!.getString("title")!!)
                    .replace("{eventId}", EventRepository.current!!.getDocumentId())

                val title = (snapshot.get("content_share") as Map<*, *>?)!!["title"].toString()
                    .replace("{title}", EventRepository.current!!.getString("title")!!)

                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                intent.putExtra(Intent.EXTRA_SUBJECT, title)
                intent.type = "text/plain"

                startActivity(Intent.createChooser(intent, getString(R.string.Compartilhar)))

                binding.spinnerShare.visibility = View.GONE
            }
            .addOnCanceledListener {
                binding.spinnerShare.visibility = View.GONE
            }
            .addOnFailureListener { exception ->
                AlertOverlay.logException("Wellness-App/Info", exception)
                binding.spinnerShare.visibility = View.GONE
            }
    }

    /**
     * INVISIBLE, not GONE, keeps the send button's space while the spinner covers it, so the input
     * does not shift.
     */
    private fun showSendSpinner(show: Boolean) {
        if (show) {
            binding.includePlayerCommentEditbox.spinnerInput.visibility = View.VISIBLE
            binding.includePlayerCommentEditbox.clBtnSendComment.visibility = View.INVISIBLE
        } else {
            binding.includePlayerCommentEditbox.spinnerInput.visibility = View.GONE
            binding.includePlayerCommentEditbox.clBtnSendComment.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the trimmed text through wellness_eventSendComment with the event id, the "Wellness"
     * collection name and, when replying, parentCommentId. The new comment appears through the
     * snapshot listener, not here. On failure or cancel the text stays in the input.
     */
    private fun sendComment() {
        val message: String = binding.includePlayerCommentEditbox.inputComment.text.toString().trim()

        // sendingComment lets only one send run at a time, and a message that is blank after
        // trimming is ignored. Every outcome clears sendingComment and hides the spinner.
        if (message.isNotEmpty() && !sendingComment) {
            // The flag is set before the asynchronous call, so a second tap or IME send during the
            // call returns without doing anything.
            sendingComment = true

            showSendSpinner(true)

            val data: MutableMap<String, Any> = HashMap()
            data["eventId"] = EventRepository.current!!.getDocumentId()
            data["text"] = message
            data["collection"] = "Wellness"
            if (parentCommentId.isNotEmpty()) {
                data["parentCommentId"] = parentCommentId
            }

            Log.i(TAG, "sendComment() eventId: " + EventRepository.current!!.getDocumentId() + ", parentCommentId: " + parentCommentId)

            FirebaseFunctions.getInstance()
                .getHttpsCallable("wellness_eventSendComment")
                .call(data)
                .addOnSuccessListener {
                    Log.i(TAG, "SendComment success")

                    // A successful send closes the reply state completely: parent id cleared, text
                    // emptied, keyboard hidden, the edit box swapped back for the button bar, and
                    // the scroll target reset.
                    commentSent = true
                    parentCommentId = ""
                    binding.includePlayerCommentEditbox.inputComment.setText("")
                    KeyboardUtils.hideKeyboard(binding.includePlayerCommentEditbox.inputComment)
                    resetCommentInput()
                    showSendSpinner(false)
                    selectedPosition = 0

                    sendingComment = false
                }
                .addOnFailureListener {
                    Log.i(TAG, "SendComment failure")
                    showSendSpinner(false)
                    sendingComment = false
                }
                .addOnCanceledListener {
                    Log.i(TAG, "SendComment canceled")
                    showSendSpinner(false)
                    sendingComment = false
                }
        }
    }

    /**
     * Called by both adapters before showReplyInput, so the next send is stored as a reply to this
     * id.
     */
    fun setParentCommentId(id: String) {
        parentCommentId = id
    }

    /**
     * Swaps the camera/comment/like bar for the edit box, focuses the input and toggles the
     * keyboard. A name means a reply: "{name}" fills the label and the list scrolls to the row. A
     * null name hides the label and scrolls to just after the header.
     */
    fun showReplyInput(name: String?, position: Int) {
        Glide.with(this)
            .load(currentUserDoc?.getString("cover"))
            .into(binding.includePlayerCommentEditbox.imgCover)

        binding.layoutCameraCommentLike.visibility = View.GONE
        binding.includePlayerCommentEditbox.layout.visibility = View.VISIBLE

        binding.includePlayerCommentEditbox.inputComment.requestFocus()

        KeyboardUtils.toggleKeyboard(this)

        // The label text is refreshed even when hidden, so the "{name}" template is back in place
        // before the next reply.
        if (name != null) {
            binding.includePlayerCommentEditbox.tvAnsweringTo.visibility = View.VISIBLE
            binding.includePlayerCommentEditbox.tvAnsweringTo.text =
                getString(R.string.player_label_answer).replace("{name}", name)
            selectedPosition = position
            instance!!.binding.listview.setSelection(selectedPosition)
        } else {
            binding.includePlayerCommentEditbox.tvAnsweringTo.text =
                getString(R.string.player_label_answer)
            binding.includePlayerCommentEditbox.tvAnsweringTo.visibility = View.GONE
            instance!!.binding.listview.setSelectionAfterHeaderView()
        }
    }

    /**
     * A single on-demand viewing report, scheduled two minutes after opening an on-demand event.
     * If the activity was destroyed by then, current is null and nothing is sent.
     */
    private fun sendWatchingStatus() {
        if (EventRepository.current != null) {
            val data: MutableMap<String, Any> = HashMap()
            data["eventId"] = EventRepository.current!!.getDocumentId()
            data["ondemand"] = true
            FirebaseFunctions.getInstance()
                .getHttpsCallable("wellness_eventWatching")
                .call(data)
                .addOnSuccessListener {
                    Log.i(TAG, "the user is watching the class")
                }
                .addOnFailureListener { e ->
                    Log.i(TAG, e.message ?: "")
                }
                .addOnCanceledListener {
                }
        }
    }

    /**
     * Returns a relative time in English for "en", Spanish for "es" and the third set of strings
     * for any other language, each with a leading space. The largest non-zero unit wins, with the
     * plural form for values above 1. A zero, negative or sub-second age gives the singular
     * seconds form with 1.
     */
    private fun formatTimeAgo(past: Date): String {
        val ms: Long = Date().time - past.time
        val language = Locale.getDefault().language

        val message = if (language == "en") " {num} second ago"
        else if (language == "es") " hace {num} segundo"
        else " há {num} segundo"

        if (ms > 0) {
            // Worked with 90061000 ms (1 day, 1 h, 1 min, 1 s): days is 1, so in English the
            // result is " 1 day ago". With 150000 ms, days and hours are 0 and minutes is 2,
            // giving " 2 minutes ago".
            val days = ms / (1000 * 60 * 60 * 24)
            val hours: Long = ms % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
            val minutes: Long = ms % (1000 * 60 * 60) / (1000 * 60)
            val seconds: Long = ms % (1000 * 60) / 1000

            val daysText = if (language == "en") " {num} days ago"
            else if (language == "es") " hace {num} dias"
            else " há {num} dias"
            val dayText = if (language == "en") " {num} day ago"
            else if (language == "es") " hace {num} día"
            else " há {num} dia"
            val hoursText = if (language == "en") " {num} hours ago"
            else if (language == "es") " hace {num} horas"
            else " há {num} horas"
            val hourText = if (language == "en") " {num} hour ago"
            else if (language == "es") " hace {num} hora"
            else " há {num} hora"
            val minutesText = if (language == "en") " {num} minutes ago"
            else if (language == "es") " hace {num} minutos"
            else " há {num} minutos"
            val minuteText = if (language == "en") " {num} minute ago"
            else if (language == "es") " hace {num} minuto"
            else " há {num} minuto"
            val secondsText = if (language == "en") " {num} seconds ago"
            else if (language == "es") " hace {num} segundos"
            else " há {num} segundos"

            if (days.toInt() > 0) {
                return if (days > 1L) daysText.replace("{num}", days.toString())
                else dayText.replace("{num}", days.toString())
            }
            if (hours.toInt() > 0) {
                return if (hours > 1L) hoursText.replace("{num}", hours.toString())
                else hourText.replace("{num}", hours.toString())
            }
            if (minutes.toInt() > 0) {
                return if (minutes > 1L) minutesText.replace("{num}", minutes.toString())
                else minuteText.replace("{num}", minutes.toString())
            }
            if (seconds.toInt() > 0) {
                return if (seconds > 1L) secondsText.replace("{num}", seconds.toString())
                else message.replace("{num}", seconds.toString())
            }
            // Reached only when ms is positive but under 1000, for example 400 ms, which still
            // reads as one second.
            if (seconds.toInt() == 0) {
                return message.replace("{num}", "1")
            }
        }
        return message.replace("{num}", "1")
    }

    /**
     * Back first leaves fullscreen, then closes an open comment input; only after that does it run
     * the default back handling, which can pop a reminder or rating fragment or close the
     * activity.
     */
    override fun onBackPressed() {
        Log.i(TAG, "onBackPressed isSoftInputOpen: $isSoftInputOpen")

        if (fullscreen) {
            fullscreen = false
            instance!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            binding.btnClose.visibility = View.VISIBLE
            binding.layoutVideo.visibility = View.VISIBLE
            binding.layoutWebview.visibility = View.VISIBLE
        } else if (binding.includePlayerCommentEditbox.layout.visibility != View.VISIBLE) {
            super.onBackPressed()
        } else resetCommentInput()
    }

    /**
     * Returns the bottom area to the camera/comment/like bar and discards the draft and the reply
     * target. sendComment and onBackPressed both end here.
     */
    private fun resetCommentInput() {
        isSoftInputOpen = false
        binding.layoutCameraCommentLike.visibility = View.VISIBLE
        binding.includePlayerCommentEditbox.layout.visibility = View.GONE

        binding.includePlayerCommentEditbox.inputComment.setText("")
        parentCommentId = ""

        KeyboardUtils.hideKeyboard(binding.includePlayerCommentEditbox.inputComment)
    }

    /**
     * The camera button starts unselected because onPause always leaves the room and releases the
     * track. A new keyboard listener is registered on each resume; onDestroy clears all listeners
     * with KeyboardUtils.clearAll.
     */
    override fun onResume() {
        super.onResume()

        binding.btnIconCamera.isSelected = false

        KeyboardUtils.addListener(this, object : KeyboardUtils.KeyboardListener {
            override fun onKeyboardStateChanged(open: Boolean, heightDiff: Int) {
                isSoftInputOpen = open
                if (open) {
                    if (!inputScrolled && !fullscreen) {
                        inputScrolled = true

                        // dy is the absolute gap between the keyboard height and the space below
                        // the edit box. With heightDiff 800 and 100 below, dy is 700; pxToDp(720)
                        // is negated and used as translationY, shifting the layout up.
                        val mainContentHeight =
                            binding.main.bottom - binding.includePlayerCommentEditbox.layout.bottom
                        val dy = Math.max(heightDiff, mainContentHeight) - Math.min(heightDiff, mainContentHeight)
                        val moveInput = AlertOverlay.pxToDp(dy + 20).toFloat() * -1
                        // The translation is applied on the next layout pass. inputScrolled is
                        // cleared only then, so events arriving before it are ignored.
                        binding.main.post {
                            binding.main.translationY = moveInput
                            inputScrolled = false
                        }
                    }
                } else {
                    // Closing the keyboard always puts the layout back, even in fullscreen.
                    binding.main.translationY = 0f
                }
            }
        })
    }

    /**
     * Leaving the screen ends camera sharing: the conference listener stops, the track is released
     * and the room is left, which also reports the camera off through roomListener.
     */
    override fun onPause() {
        super.onPause()

        KeyboardUtils.hideKeyboard(binding.includePlayerCommentEditbox.inputComment)

        if (conferenceListener != null) {
            conferenceListener!!.remove()
        }

        if (localVideoTrack != null) {
            localVideoTrack!!.release()
            localVideoTrack = null
        }
        setConnected(false, null)
    }

    /**
     * Only request code 1234, the camera request from toggleCamera, is handled, and only when the
     * first result is a grant. A denial leaves the camera button selected with no preview.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1234 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AlertOverlay.runDelayed(1000) {
                requestTwilioToken()
            }
        }
    }

    /**
     * Stops everything the activity started: the watching loop, the countdown, the comments
     * listener, the ExoPlayer instance and the web view page. It then clears
     * EventRepository.current, removes the Cast listeners and ends the Cast session, with true
     * asking the receiver to stop as well.
     */
    override fun onDestroy() {
        if (currentFocus != null && isSoftInputOpen) {
            KeyboardUtils.hideKeyboard(currentFocus!!)
        }

        if (handler != null) {
            handler!!.removeCallbacks(eventWatchingRunnable)
        }
        countdownTimer?.cancel()
        commentsListener?.remove()

        if (player != null) {
            player!!.stop()
            player!!.removeListener(playerListener)
            player!!.release()
        }

        if (webView != null) {
            webView!!.loadUrl("about:blank")
        }

        // With current cleared, a pending watching report or sendWatchingStatus call does nothing
        // when it runs.
        EventRepository.current = null

        if (castContext != null) {
            castContext!!.removeCastStateListener(castStateListener)
        }
        if (sessionManager != null) {
            sessionManager!!.removeSessionManagerListener(castSessionListener)
            sessionManager!!.endCurrentSession(true)
        }

        KeyboardUtils.clearAll()

        super.onDestroy()
    }

    // camera
    private fun requestTwilioToken() {
        // The current volume is stored here so setConnected can restore it after turning the
        // speakerphone on.
        LocalCache().put("audio_volume", manager!!.getStreamVolume(AudioManager.STREAM_MUSIC).toString())

        FirebaseFunctions.getInstance()
            .getHttpsCallable("twilio_accessToken")
            .call(HashMap<String, Any>())
            .addOnSuccessListener { result ->
                if (result.data != null) {
                    // The preview track is created and shown as soon as a token result arrives,
                    // before the backend is told the camera is on. The token map is kept for
                    // joinConferenceRoom.
                    localVideoTrack = LocalVideoTrack.create(
                        this, true, CameraCapturer(this, CameraCapturer.CameraSource.FRONT_CAMERA)
                    )
                    localVideoTrack!!.addRenderer(binding.twilioVideoView)

                    binding.cameraCardView.visibility = View.VISIBLE

                    // Unchecked cast. setConnected reads its "token" and "room" entries with
                    // toString, so missing keys become the text "null".
                    val tokenResult = result.data as HashMap<String, Any>

                    val dataConf: MutableMap<String, Any> = HashMap()
                    dataConf["eventId"] = EventRepository.current!!.getDocumentId()

                    FirebaseFunctions.getInstance()
                        .getHttpsCallable("wellness_liveVideoCameraOn")
                        .call(dataConf)
                        .addOnSuccessListener {
                            // The room is not joined here. joinConferenceRoom only starts
                            // listening, and Video.connect waits for the Conference document to
                            // set video_on to true.
                            joinConferenceRoom(tokenResult)
                        }
                        .addOnFailureListener { e ->
                            AlertOverlay.showAlert(
                                this,
                                binding.main,
                                getString(R.string.alert_dynamic_fail_message).replace("{message}", e.message.toString())
                            )
                        }
                        .addOnCanceledListener {
                        }
                }
            }
            .addOnFailureListener { e ->
                AlertOverlay.showAlert(
                    this,
                    binding.main,
                    getString(R.string.alert_dynamic_fail_message).replace("{message}", e.message.toString())
                )
            }
            .addOnCanceledListener {
            }
    }

    /**
     * Listens to this user's document under the event's Conference collection. The document drives
     * whether the room is joined and when a request is acknowledged. Nothing happens without a
     * current event and a signed-in user.
     */
    private fun joinConferenceRoom(tokenResult: HashMap<String, Any>) {
        if (EventRepository.current != null && FirebaseAuth.getInstance().currentUser != null) {
            val dbRef = FirebaseFirestore.getInstance()
                .collection("Wellness-App/Content/Events")
                .document(EventRepository.current!!.getDocumentId())
                .collection("Conference")

            conferenceListener = dbRef.document(FirebaseAuth.getInstance().currentUser!!.uid)
                .addSnapshotListener { value, error ->
                    if (value != null) {
                        try {
                            // A missing video_on field leaves the room as it is. The room is joined
                            // or left only when video_on differs from the current state.
                            val videoOn = value.getBoolean("video_on")
                            if (videoOn != null && connected != videoOn) {
                                setConnected(videoOn, tokenResult)
                            }

                            // Acknowledges each new request_ack timestamp once. With acked null
                            // and T1 arriving, one call is made and acked becomes T1; T1 again
                            // makes no call; T2 makes another. A missing field leaves acked as it
                            // is.
                            if (value.getTimestamp("request_ack") != null) {
                                if (acked == null && value.getTimestamp("request_ack") != null) {
                                    acknowledgeVideo()
                                } else if (acked!! != value.getTimestamp("request_ack")!!) {
                                    acknowledgeVideo()
                                }
                                acked = value.getTimestamp("request_ack")
                            }
                        } catch (e: Exception) {
                            // Any exception while reacting to the document, including one from
                            // setConnected's !! checks, is shown as an alert, and the listener
                            // keeps running.
                            AlertOverlay.showAlert(
                                this,
                                binding.main,
                                getString(R.string.alert_dynamic_fail_message).replace("{message}", e.message.toString())
                            )
                        }
                    } else if (error != null && binding.main != null) {
                        AlertOverlay.logException("Wellness-App Conference", error)
                        AlertOverlay.showAlert(
                            this,
                            binding.main,
                            getString(R.string.alert_dynamic_fail_message).replace("{message}", error.message.toString())
                        )
                        // After a listener error, all views are set up again from the current
                        // event, including a second comments listener and, for live events, a new
                        // web view.
                        setupViews()
                    }
                }
        }
    }

    /**
     * Connecting needs localVideoTrack to exist and tokenResult to hold token and room as
     * returned by twilio_accessToken; the !! throws otherwise. Disconnecting does nothing when no
     * room is open.
     */
    private fun setConnected(connected: Boolean, tokenResult: HashMap<String, Any>?) {
        // Connecting sends the single local video track to the room named in the token result,
        // then turns on the speakerphone and restores the saved volume. Disconnecting starts
        // Room.disconnect, whose onDisconnected callback reports the camera off.
        if (connected) {
            this.connected = true
            val localTracks = ArrayList<LocalVideoTrack>()
            localTracks.add(localVideoTrack!!)

            val token = tokenResult!!["token"].toString()

            val connectOptions = ConnectOptions.Builder(token)
                .roomName(tokenResult["room"].toString())
                .videoTracks(localTracks)
                .build()

            twilioRoom = Video.connect(this, connectOptions, roomListener)

            manager!!.isSpeakerphoneOn = true
            manager!!.setStreamVolume(AudioManager.STREAM_MUSIC, LocalCache().get("audio_volume")!!.toInt(), 0)
        } else {
            this.connected = false
            if (twilioRoom != null) {
                twilioRoom!!.disconnect()
                twilioRoom = null
            }
        }
    }

    /**
     * Tells the backend through wellness_liveVideoAck that the latest request was seen. The
     * outcome is only logged.
     */
    private fun acknowledgeVideo() {
        val data: MutableMap<String, Any> = HashMap()
        data["eventId"] = EventRepository.current!!.getDocumentId()

        FirebaseFunctions.getInstance()
            .getHttpsCallable("wellness_liveVideoAck")
            .call(data)
            .addOnSuccessListener {
                Log.i("VideoAck", "Sucess")
            }
            .addOnFailureListener {
                Log.i("VideoAck", "Failure")
            }
            .addOnCanceledListener {
                Log.i("VideoAck", "Canceled")
            }
    }

    /**
     * Deletes through wellness_eventDeleteComment and shows the spinner of the row that was
     * tapped. A tap while any delete is running is ignored. The row disappears through the
     * comments snapshot listener, not here.
     */
    fun deleteComment(commentId: String, spinner: ProgressBar) {
        if (!deletingComment) {
            deletingComment = true

            spinner.visibility = View.VISIBLE

            val data: MutableMap<String, Any> = HashMap()
            data["eventId"] = EventRepository.current!!.getDocumentId()
            data["commentId"] = commentId
            data["collection"] = "Wellness"

            FirebaseFunctions.getInstance()
                .getHttpsCallable("wellness_eventDeleteComment")
                .call(data)
                .addOnSuccessListener {
                    Log.i(TAG, "DeleteComment success")

                    spinner.visibility = View.GONE
                    deletingComment = false
                }
                .addOnFailureListener {
                    Log.i(TAG, "DeleteComment failure")

                    spinner.visibility = View.GONE
                    deletingComment = false
                }
                .addOnCanceledListener {
                    Log.i(TAG, "DeleteComment cancelled")

                    spinner.visibility = View.GONE
                    deletingComment = false
                }
        }
    }

    /**
     * Hands videoUrl to the Cast receiver starting at the local position, hides the local player
     * views, moves the cast button's right margin to 15dp, and mutes the phone after storing its
     * volume, which onSessionEnded restores. An empty URL ends the session instead. A load
     * exception is only logged.
     */
    private fun loadCastMedia(videoUrl: String) {
        if (videoUrl.isNotEmpty()) {
            binding.playerControls.findViewById<LinearLayout>(R.id.layout_btns).visibility = View.INVISIBLE
            binding.layoutLiveControls.visibility = View.INVISIBLE
            binding.playerView.visibility = View.INVISIBLE
            binding.webviewContainer.visibility = View.INVISIBLE
            binding.layoutControls.visibility = View.INVISIBLE
            val layoutParams = binding.btnCast.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, AlertOverlay.dpToPx(15), AlertOverlay.dpToPx(35))

            // Non-live media is a movie with MP4 content; live media is a TV show with HLS content
            // type. The status is read at call time.
            val metadata = MediaMetadata(
                if (EventRepository.current!!.getStatus() != "live") MediaMetadata.MEDIA_TYPE_MOVIE else MediaMetadata.MEDIA_TYPE_TV_SHOW
            )
            metadata.putString("com.google.android.gms.cast.metadata.TITLE", EventRepository.current!!.getString("title"))
            metadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", EventRepository.current!!.getString("description"))
            metadata.addImage(WebImage(Uri.parse(EventRepository.current!!.getNestedString("assets", "highlight"))))

            val mediaInfo: MediaInfo = MediaInfo.Builder(videoUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(if (EventRepository.current!!.getStatus() != "live") "video/mp4" else "application/x-mpegURL")
                .setMetadata(metadata)
                .build()

            val options: MediaLoadOptions = MediaLoadOptions.Builder()
                .setAutoplay(true)
                .setPlayPosition(if (EventRepository.current!!.getStatus() != "live") player!!.currentPosition else 0L)
                .build()

            try {
                castSession!!.remoteMediaClient!!.load(mediaInfo, options)

                LocalCache().put("audio_volume", manager!!.getStreamVolume(AudioManager.STREAM_MUSIC).toString())
                manager!!.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
            } catch (e: Exception) {
                Log.i(TAG, "RemoteMediaClient.load Error: " + e.message)
            }
        } else {
            sessionManager!!.endCurrentSession(true)
        }
    }

    /**
     * Called at setup from the event flags and later through the companion when a fragment changes
     * them.
     */
    fun setCameraVisible(enabled: Boolean) {
        binding.btnIconCamera.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Hides only the comment bar and removes headerView from the list. The reply and delete
     * buttons in rows read comments_disable from the event instead.
     */
    fun setCommentsVisible(enabled: Boolean) {
        binding.listview.removeHeaderView(headerView)
        binding.includePlayerCommentBar.clCommentBarText.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setRatingVisible(enabled: Boolean) {
        binding.btnIconLike.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Processing hides the player and controls behind the cover and processing overlay, and hides
     * the cast button. Clearing it restores them and runs setupCast, except for "soon" events,
     * which keep the reminder layout.
     */
    fun setProcessingVisible(processing: Boolean) {
        if (processing) {
            binding.layoutCover.visibility = View.VISIBLE
            binding.layoutPlayer.visibility = View.GONE
            binding.layoutControls.visibility = View.GONE
            binding.layoutProcessing.visibility = View.VISIBLE
            binding.btnCast.visibility = View.GONE
        } else {
            if (EventRepository.current!!.getStatus() != "soon") {
                binding.layoutPlayer.visibility = View.VISIBLE
                binding.layoutControls.visibility = View.VISIBLE
                binding.layoutProcessing.visibility = View.GONE
                setupCast()
            }
        }
    }

    /**
     * Controller dialog opened from the cast button while a route is connected, restyled as
     * frameless and full screen.
     */
    class FullscreenRouteDialog : MediaRouteControllerDialogFragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_NoTitleBar_Fullscreen)
        }
    }

    /**
     * setupCast installs this factory on the cast button, so the button opens
     * FullscreenRouteDialog as its controller dialog.
     */
    class RouteDialogFactory : MediaRouteDialogFactory() {
        override fun onCreateControllerDialogFragment(): MediaRouteControllerDialogFragment {
            return FullscreenRouteDialog()
        }
    }

    /**
     * ListView adapter for top-level comments. Each row uses player_item_comment and carries a
     * nested RecyclerView that shows that comment's replies from the activity's childsMap.
     */
    class CommentAdapter(private val activity: PlayerActivity, list: ArrayList<DocumentWrapper>) : BaseAdapter() {
        private var list: ArrayList<DocumentWrapper> = list
        private val inflater: LayoutInflater = LayoutInflater.from(activity)
        private val TAG = "CommentAdapter"

        /**
         * A recycled row reuses its nested adapter and only swaps the list; a new row gets a
         * layout manager and adapter. Lists from childsMap hold at least one reply, because
         * listenComments creates each list with its first reply.
         */
        private fun createChildrenAdapter(childrenList: ArrayList<DocumentWrapper>?, recyclerView: RecyclerView) {
            Log.i(TAG, "CreateChildrenAdapter childrenList.size: " + childrenList!!.size)
            if (childrenList.isNotEmpty()) {
                if (recyclerView.adapter != null) {
                    (recyclerView.adapter as ChildrenCommentAdapter).updateList(childrenList)
                } else {
                    recyclerView.layoutManager = LinearLayoutManager(activity)
                    recyclerView.adapter = ChildrenCommentAdapter(activity, childrenList)
                }
            }
        }

        override fun getItem(position: Int): DocumentWrapper {
            return list[position]
        }

        /**
         * Copies into the list the adapter already holds. listenComments hands over a new
         * ArrayList on every snapshot, so newList is never the list being cleared.
         */
        fun updateComments(newList: ArrayList<DocumentWrapper>) {
            list.clear()
            list.addAll(newList)
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return list.size
        }

        /**
         * Reuses convertView and the ViewHolder kept in its tag, so each recycled row binds its
         * views only once.
         */
        override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
            var view = convertView
            if (view == null) {
                view = inflater.inflate(R.layout.player_item_comment, viewGroup, false)
            }
            var holder = view!!.tag as? ViewHolder
            if (holder == null) {
                holder = ViewHolder(view)
            }
            view.tag = holder

            Glide.with(activity).load(getItem(position).getString("cover")).into(holder.ivImgUser)
            holder.tvNameUser.text = getItem(position).getString("firstName") + " " + getItem(position).getString("lastName")
            holder.tvTime.text = activity.formatTimeAgo(getItem(position).getDate("date")!!) + " - "
            holder.tvComment.text = getItem(position).getString("text")

            // Requires a signed-in user; the !! throws otherwise.
            val uid = FirebaseAuth.getInstance().currentUser!!.uid
            val event = EventRepository.current
            // Reply and delete buttons are set only when the current event has comments enabled; a
            // comment by the signed-in user gets delete, and any other comment gets reply.
            if (event != null && !event.getBoolean("comments_disable")) {
                // Compares the comment's "uid" with the signed-in user's id. equals on a null
                // String? returns false, so a comment without uid gets the reply button.
                if (getItem(position).getString("uid").equals(uid)) {
                    holder.tvCommentBtnAnswer.visibility = View.GONE
                    holder.tvCommentBtnDelete.visibility = View.VISIBLE
                    holder.tvCommentBtnAnswer.setOnClickListener(null)
                    val spinner = holder.pbCommentItemSpinner
                    holder.tvCommentBtnDelete.setOnClickListener {
                        // position is captured when the row is bound, so the id is read from
                        // whatever item sits at that index when the button is tapped.
                        activity.deleteComment(getItem(position).getDocumentId(), spinner)
                    }
                } else {
                    holder.tvCommentBtnAnswer.visibility = View.VISIBLE
                    holder.tvCommentBtnDelete.visibility = View.GONE
                    holder.tvCommentBtnAnswer.setOnClickListener {
                        activity.setParentCommentId(getItem(position).getDocumentId())
                        activity.selectedPosition = position
                        activity.showReplyInput(
                            getItem(position).getString("firstName") + " " + getItem(position).getString("lastName"),
                            position
                        )
                    }
                    holder.tvCommentBtnDelete.setOnClickListener(null)
                }
            }

            // Visibility is reset first because rows are recycled, and a row that once showed the
            // dummy would otherwise stay invisible.
            view.visibility = View.VISIBLE
            if (getItem(position).isActive()) {
                holder.tvComment.text = "Dummy object"
                view.visibility = View.INVISIBLE
            }

            // The nested list shows only when childsMap has an entry for this comment's id.
            // Otherwise its adapter is removed so a recycled row shows no stale replies.
            holder.rvChildrenCommentItems.visibility = View.VISIBLE
            if (activity.childsMap!!.containsKey(getItem(position).getDocumentId())) {
                createChildrenAdapter(activity.childsMap!![getItem(position).getDocumentId()], holder.rvChildrenCommentItems)
            } else {
                holder.rvChildrenCommentItems.adapter = null
                holder.rvChildrenCommentItems.visibility = View.GONE
            }
            return view
        }

        /**
         * Every row reports id 0, so the ListView cannot tell rows apart by id.
         */
        override fun getItemId(position: Int): Long {
            return 0L
        }

        /**
         * Binds CommentItemBinding once per row view and exposes the views getView fills in,
         * including the nested reply list.
         */
        class ViewHolder(view: View) {
            private val mainCommentBinding: CommentItemBinding = CommentItemBinding.bind(view)
            val ivImgUser: RoundedImageView = mainCommentBinding.ivImgUser
            val tvNameUser: TextView = mainCommentBinding.tvNameUser
            val tvTime: TextView = mainCommentBinding.tvTime
            val tvComment: TextView = mainCommentBinding.tvComment
            val tvCommentBtnAnswer: TextView = mainCommentBinding.tvCommentBtnAnswer
            val tvCommentBtnDelete: TextView = mainCommentBinding.tvCommentBtnDelete
            val pbCommentItemSpinner: ProgressBar = mainCommentBinding.pbCommentItemSpinner
            val rvChildrenCommentItems: RecyclerView = mainCommentBinding.rvChildrenCommentItems
        }
    }

    /**
     * RecyclerView adapter for one comment's replies. Every item view is a ChildrenView, which
     * binds itself in bind().
     */
    class ChildrenCommentAdapter(private val activity: PlayerActivity, childrenList: ArrayList<DocumentWrapper>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var childrenList: ArrayList<DocumentWrapper> = childrenList
        private val TAG = "ChildrenCommentAdapter"
        private val inflater: LayoutInflater = LayoutInflater.from(activity)

        /**
         * Takes the new list by reference, not by copy, and redraws every item.
         */
        fun updateList(newList: ArrayList<DocumentWrapper>) {
            childrenList = newList
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return childrenList.size
        }

        /**
         * Passes the position and total count so ChildrenView can hide the divider under the last
         * reply. The comments-enabled flag is read from the current event, which must be non-null.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemView = holder.itemView as ChildrenView
            itemView.bind(
                activity,
                childrenList[position],
                !EventRepository.current!!.getBoolean("comments_disable"),
                position,
                childrenList.size
            )
        }

        /**
         * Full width and wrap-content height, so each reply spans the nested list and grows with
         * its text.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val childrenView = ChildrenView(parent.context)
            childrenView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return ChildViewHolder(childrenView)
        }

        override fun getItemId(position: Int): Long {
            return 0L
        }

        /**
         * Plain holder; all binding happens in ChildrenView.bind.
         */
        inner class ChildViewHolder(view: View?) : RecyclerView.ViewHolder(view!!)
    }

    /**
     * One reply row. It inflates the same comment layout as top-level rows directly into itself,
     * so the row view is both the container and the content.
     */
    class ChildrenView(context: Context) : ConstraintLayout(context) {
        val TAG = "ChildrenView"

        init {
            LayoutInflater.from(context).inflate(R.layout.player_item_comment, this)
        }

        /**
         * Replying to a reply targets that reply's parent, so threads stay two levels deep. The
         * parent's index in mainComments becomes the scroll target: a parent at index 3 sets
         * selectedPosition to 3. If the parent is not found, position stays 0.
         */
        private fun onAnswerClick(comment: DocumentWrapper, activity: PlayerActivity) {
            Log.i(TAG, "BtnAnswer setParentCommentId: " + comment.getString("parentCommentId")!!)
            activity.setParentCommentId(comment.getString("parentCommentId")!!)
            var position = 0
            for (item in activity.mainComments!!) {
                if (item.getDocumentId() == activity.parentCommentId) {
                    position = activity.mainComments!!.indexOf(item)
                    activity.selectedPosition = position
                }
            }
            activity.showReplyInput(comment.getString("firstName") + " " + comment.getString("lastName"), position)
        }

        /**
         * Fills one reply: avatar, name, relative time and text. Delete goes to the user's own
         * replies and reply to the others, only when comments are enabled. A dummy entry is
         * hidden, and the divider is dropped on the last item.
         */
        fun bind(activity: PlayerActivity, comment: DocumentWrapper, commentsEnabled: Boolean, position: Int, count: Int) {
            val childrenBinding = CommentItemBinding.bind(rootView)
            val ivImgUser = childrenBinding.ivImgUser
            val tvNameUser = childrenBinding.tvNameUser
            val tvTime = childrenBinding.tvTime
            val tvComment = childrenBinding.tvComment
            val tvCommentBtnAnswer = childrenBinding.tvCommentBtnAnswer
            val tvCommentBtnDelete = childrenBinding.tvCommentBtnDelete
            val pbCommentItemSpinner = childrenBinding.pbCommentItemSpinner
            val vDividerLine = childrenBinding.vDividerLine
            val clMainCommentItem = childrenBinding.clMainCommentItem

            val name = comment.getString("firstName") + " " + comment.getString("lastName")
            val time = activity.formatTimeAgo(comment.getDate("date")!!) + " - "

            Glide.with(context).load(comment.getString("cover")).into(ivImgUser)
            tvNameUser.text = name
            tvTime.text = time
            tvComment.text = comment.getString("text")

            val uid = FirebaseAuth.getInstance().currentUser!!.uid
            // When comments are disabled the buttons are left as they are, keeping whatever the
            // view showed before.
            if (commentsEnabled) {
                if (comment.getString("uid") == uid) {
                    tvCommentBtnAnswer.visibility = View.GONE
                    tvCommentBtnDelete.visibility = View.VISIBLE
                    tvCommentBtnAnswer.setOnClickListener(null)
                    tvCommentBtnDelete.setOnClickListener {
                        activity.deleteComment(comment.getDocumentId(), pbCommentItemSpinner)
                    }
                } else {
                    tvCommentBtnAnswer.visibility = View.VISIBLE
                    tvCommentBtnDelete.visibility = View.GONE
                    tvCommentBtnAnswer.setOnClickListener { onAnswerClick(comment, activity) }
                    tvCommentBtnDelete.setOnClickListener(null)
                }
            }

            // Reset before the dummy check because item views are recycled by the RecyclerView.
            clMainCommentItem.visibility = View.VISIBLE
            if (comment.isActive()) {
                tvComment.text = "Dummy object"
                clMainCommentItem.visibility = View.INVISIBLE
            }

            vDividerLine.visibility = View.VISIBLE
            // With count 3, positions 0 and 1 keep their divider and position 2 hides it.
            if (position == count - 1) {
                vDividerLine.visibility = View.INVISIBLE
            }
        }
    }
}
