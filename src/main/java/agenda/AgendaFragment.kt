/*
 * Keeps a Firestore snapshot listener on the events collection and turns each snapshot into one
 * ordered list: live, then coming, then recorded. Each list is stored in EventRepository, compared
 * with the event the player has open so flag changes and the end of a live class reach the player,
 * pushed into EventAdapter, and checked once for a pending deep link. EventAdapter draws four row
 * kinds and adds one web view per live row; page loads come back through TagListener, which hides
 * the matching spinner kept in spinners. The listener is created in onCreateView only when none
 * exists, replaced in onResume when AppState.reloadEvents is set, and removed in onDestroy only
 * when the activity is finishing or gone.
 */
package agenda

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.alert.AlertOverlay
import app.binding.AgendaFragmentBinding
import app.binding.LiveItemBinding
import app.binding.OndemandItemBinding
import app.binding.SectionItemBinding
import app.binding.SoonSectionBinding
import app.data.DocumentWrapper
import app.data.EventRepository
import br.com.landalia.R
import br.com.landalia.activities.HomeActivity
import br.com.landalia.activities.PlayerActivity
import br.com.landalia.activities.PlayerCountdown
import br.com.landalia.widgets.PlayerWebView
import com.bumptech.glide.Glide
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import listeners.TagListener
import model.AppState
import java.util.Calendar

/**
 * The agenda tab: live, coming soon and recorded classes from a live snapshot listener. The list
 * is published in EventRepository.events with the live class first.
 */
class AgendaFragment : Fragment(), TagListener {
    /**
     * Set in onAttach only when the host is an AppCompatActivity; reading it before then throws,
     * and EventAdapter copies it when constructed.
     */
    lateinit var mContext: Context
    /**
     * Null between onDestroy and the next onCreateView; refreshAdapter and the error alert skip
     * their view work while it is null.
     */
    private var binding: AgendaFragmentBinding? = null
    /**
     * Non-null while a snapshot listener is registered; onCreateView uses it to choose between
     * starting a listener and redrawing from EventRepository.events.
     */
    private var registration: ListenerRegistration? = null
    /**
     * At most one countdown runs: startCountdown cancels the previous one before replacing it, and
     * onDestroy cancels the last.
     */
    private var countdown: PlayerCountdown? = null
    // Spinner of each live row, by the tag of its web view (the event id)
    private val spinners = HashMap<String, ProgressBar>()
    /**
     * Created by the first refreshAdapter that finds a view, and kept afterwards; later calls only
     * swap its list through updateData.
     */
    var adapter: EventAdapter? = null

    /**
     * Implemented by PlayerActivity's companion: changes of the open event's document.
     */
    interface AgendaListener {
        /**
         * updatePlayer calls all four setters together whenever any of the four flags differs, and
         * calls onRatingRequested after them when a live event stops being live.
         */
        fun setRatingDisabled(disabled: Boolean)
        fun setCameraDisabled(disabled: Boolean)
        fun setCommentsDisabled(disabled: Boolean)
        fun onRatingRequested()
        fun setProcessing(processing: Boolean)
    }

    /**
     * Row adapter over the ordered event list. Both the view type and the section header depend on
     * the row above, so mainList must stay grouped by status, as onEventsSnapshot builds it. Each
     * kind inflates its own layout and keeps its binding in the view's tag, so a recycled view is
     * only reused for its own type.
     */
    class EventAdapter(private val fragment: AgendaFragment, private var mainList: List<DocumentWrapper>) : BaseAdapter() {
        /**
         * Read from the fragment once, so the fragment must be attached before the adapter is
         * built.
         */
        private val context = fragment.mContext
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun getItem(position: Int): DocumentWrapper {
            return mainList[position]
        }

        override fun getCount(): Int {
            return mainList.size
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getViewTypeCount(): Int {
            // Must match the four values getItemViewType returns, so that ListView hands a
            // convertView only to a row of the same layout.
            return 4
        }

        // 0 live, 1 first coming soon (with countdown), 2 later coming soon, 3 recorded
        override fun getItemViewType(position: Int): Int {
            // Any other status value falls to the recorded layout.
            return when (getItem(position).getStatus()) {
                "live" -> 0
                "soon" -> if (isFirstOfSection(position)) 1 else 2
                else -> 3
            }
        }

        private fun isFirstOfSection(position: Int): Boolean {
            // A row starts a section when it is first or its status differs from the row above;
            // for example statuses live, soon, soon give true, true, false, so only the first
            // coming row gets type 1.
            return position == 0 || getItem(position - 1).getStatus() != getItem(position).getStatus()
        }

        private fun sectionVisibility(position: Int): Int {
            // Set on every bind because a recycled view may have shown a header at its previous
            // position.
            return if (isFirstOfSection(position)) View.VISIBLE else View.GONE
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val event = getItem(position)
            return when (getItemViewType(position)) {
                0 -> {
                    // convertView only ever comes from a row of the same type, so its tag holds
                    // this layout's binding and the lookup by id runs once per view.
                    val view = convertView ?: inflater.inflate(R.layout.live_item, parent, false)
                    val holder = view.tag as? LiveItemBinding ?: LiveItemBinding.bind(view)
                    view.tag = holder
                    holder.sectionLayout.visibility = sectionVisibility(position)
                    holder.titleText.text = event.getString("title")
                    holder.teacherText.text = event.getNestedString("teacher", "name")
                    Glide.with(context).load(event.getNestedString("teacher", "image")).into(holder.teacherImage)
                    // Replaces the {count} placeholder of the string resource with the online
                    // count.
                    holder.liveCountText.text = context.getString(R.string.player_live_count)
                        .replace("{count}", event.getLong("online").toString())
                    // Hidden when nobody is online, so a zero count is never shown.
                    holder.liveCountText.visibility = if (event.getLong("online") == 0L) View.GONE else View.VISIBLE
                    // The live page is loaded once per row; onPageFinished hides the row's spinner.
                    val url = event.getNestedString("video", "live")
                    // The web view is found by its event-id tag inside the card, so a recycled
                    // card that already holds this event's page keeps it instead of reloading; a
                    // card that does not gets a new web view at index 0, beneath the card's other
                    // children.
                    if (url != null && holder.cardView.findViewWithTag<View>(event.getDocumentId()) == null) {
                        val webView = PlayerWebView(context)
                        webView.setCallback(fragment)
                        // The same event id keys spinners, which onPageFinished reads with the tag
                        // it is given.
                        webView.tag = event.getDocumentId()
                        // Stays visible until onPageFinished hides it for this event id.
                        holder.spinner.visibility = View.VISIBLE
                        holder.cardView.addView(webView, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        // Appending the current time in milliseconds makes each load's URL
                        // distinct from earlier ones.
                        webView.loadUrl(url + "/?t=" + Calendar.getInstance().timeInMillis)
                    }
                    // Updated even when no web view was added, so the map follows whichever holder
                    // shows this event now.
                    fragment.spinners[event.getDocumentId()] = holder.spinner
                    holder.hitArea.setOnClickListener { fragment.openEvent(event) }
                    view
                }
                1 -> {
                    val view = convertView ?: inflater.inflate(R.layout.soon_section, parent, false)
                    val holder = view.tag as? SoonSectionBinding ?: SoonSectionBinding.bind(view)
                    view.tag = holder
                    // Type 1 rows are always first of their section, so this always yields
                    // VISIBLE.
                    holder.soonSection.visibility = sectionVisibility(position)
                    holder.soonTvTitle.text = event.getString("title")
                    holder.soonTvTeacher.text = event.getNestedString("teacher", "name")
                    Glide.with(context).load(event.getNestedString("teacher", "image")).into(holder.soonIvTeacher)
                    Glide.with(context).load(event.getNestedString("assets", "square")).into(holder.soonIvThumbnail)
                    // Coming events are required to carry a date; the !! throws when it is absent.
                    holder.soonTvTime.text = AlertOverlay.formatTime(event.getDate("date")!!)
                    // Passes the milliseconds left until the start, e.g. a start 90000 ms ahead
                    // gives 90000; every rebind of this row restarts the fragment's single
                    // countdown from the current time.
                    fragment.startCountdown(event.getDate("date")!!.time - Calendar.getInstance().timeInMillis, holder.soonTvCountdown)
                    holder.soonHit.setOnClickListener { fragment.openEvent(event) }
                    view
                }
                2 -> {
                    val view = convertView ?: inflater.inflate(R.layout.section_item, parent, false)
                    val holder = view.tag as? SectionItemBinding ?: SectionItemBinding.bind(view)
                    view.tag = holder
                    holder.sectionLayout.visibility = sectionVisibility(position)
                    // Upper-cases only the first character, e.g. yoga becomes Yoga.
                    holder.categoryText.text = event.getString("category").replaceFirstChar { it.uppercase() }
                    holder.titleText.text = event.getString("title")
                    holder.teacherText.text = event.getNestedString("teacher", "name")
                    holder.timeText.text = AlertOverlay.formatTime(event.getDate("date")!!)
                    Glide.with(context).load(event.getNestedString("assets", "square")).into(holder.thumbnailImage)
                    holder.hitArea.setOnClickListener { fragment.openEvent(event) }
                    view
                }
                else -> {
                    val view = convertView ?: inflater.inflate(R.layout.ondemand_item, parent, false)
                    val holder = view.tag as? OndemandItemBinding ?: OndemandItemBinding.bind(view)
                    view.tag = holder
                    holder.sectionLayout.visibility = sectionVisibility(position)
                    holder.titleText.text = event.getString("title")
                    holder.teacherText.text = event.getNestedString("teacher", "name")
                    holder.timeText.text = AlertOverlay.formatTime(event.getDate("date")!!)
                    Glide.with(context).load(event.getNestedString("teacher", "image")).into(holder.teacherImage)
                    Glide.with(context).load(event.getNestedString("assets", "square")).into(holder.thumbnailImage)
                    holder.hitArea.setOnClickListener { fragment.openEvent(event) }
                    view
                }
            }
        }

        /**
         * Replaces the list wholesale and rebinds every visible row; nothing is diffed.
         */
        fun updateData(newList: List<DocumentWrapper>) {
            mainList = newList
            notifyDataSetChanged()
        }
    }

    /**
     * Cancelling first means only the text view of the latest bound first coming row keeps
     * counting.
     */
    private fun startCountdown(millis: Long, textView: TextView) {
        countdown?.cancel()
        countdown = PlayerCountdown(millis, textView)
        countdown!!.start()
    }

    /**
     * Selects the event; live and recorded classes open the player, a coming one the reminder.
     */
    fun openEvent(event: DocumentWrapper) {
        // Stored first so that updatePlayer compares later snapshots against this event.
        EventRepository.current = event
        if (event.getStatus() == "soon") {
            // Coming events open the reminder as a fragment added into R.id.reminder_fragment on
            // the back stack, so Back removes it; the fragment must be attached, or activity!!
            // throws.
            activity!!.supportFragmentManager.beginTransaction()
                .add(R.id.reminder_fragment, ReminderFragment(), "Reminder")
                .addToBackStack("Reminder")
                .commit()
        } else {
            startActivity(Intent(mContext, PlayerActivity::class.java))
        }
    }

    private fun loadEvents() {
        // Only events of the default package, oldest first; onEventsSnapshot relies on this order,
        // and the listener keeps firing on every change until registration is removed.
        registration = FirebaseFirestore.getInstance().collection("Wellness-App/Content/Events")
            .whereEqualTo("package", "default")
            .orderBy("date", Query.Direction.ASCENDING)
            .addSnapshotListener { snapshot, e -> onEventsSnapshot(snapshot, e) }
    }

    private fun onEventsSnapshot(snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
        // A snapshot and an error never both act: with an error only the log and the alert run.
        if (snapshot != null) {
            // Live first, then the coming ones by date, then the recorded ones newest first.
            val all = snapshot.documents.map { DocumentWrapper(it) }
            val events = ArrayList<DocumentWrapper>()
            events.addAll(all.filter { it.getStatus() == "live" })
            events.addAll(all.filter { it.getStatus() == "soon" })
            // Statuses other than live, soon and ondemand are dropped here; reversing turns
            // ondemand dates 1, 2, 3 into 3, 2, 1.
            events.addAll(all.filter { it.getStatus() == "ondemand" }.reversed())
            // Published before the callbacks so a view recreated later can redraw from it without
            // waiting for a snapshot.
            EventRepository.events = events
            // Runs before openDeepLink, so a deep link's openEvent changes EventRepository.current
            // only after updatePlayer has compared against the previous one.
            updatePlayer(events)
            refreshAdapter(events)
            openDeepLink(events)
        } else if (e != null) {
            AlertOverlay.logException("Wellness-App/Content/Events", e)
            // The alert needs the fragment's layout, so an error that arrives without a view is
            // only logged.
            if (binding != null) {
                AlertOverlay.showAlert(mContext, binding!!.layout, mContext.getString(R.string.alert_dynamic_fail_message).replace("{message}", e.message.toString()))
            }
        }
    }

    /**
     * Passes the changed flags of the event open in the player to the player, and asks for the
     * rating when that live class has ended.
     */
    private fun updatePlayer(events: List<DocumentWrapper>) {
        // Nothing is sent without an open event, without a living player, or when the open event
        // is missing from this snapshot.
        val open = EventRepository.current ?: return
        val player = PlayerActivity.getInstance()
        if (player == null || player.isDestroyed) return
        val event = events.firstOrNull { it.getDocumentId() == open.getDocumentId() } ?: return
        val listener: AgendaListener = PlayerActivity
        val flags = listOf("comments_disable", "rating_disable", "camera_disable", "processing")
        // Setters run only when at least one of the four flags changed, and then all four are sent
        // together.
        if (flags.any { open.getBoolean(it) != event.getBoolean(it) }) {
            listener.setCommentsDisabled(event.getBoolean("comments_disable"))
            listener.setRatingDisabled(event.getBoolean("rating_disable"))
            listener.setCameraDisabled(event.getBoolean("camera_disable"))
            listener.setProcessing(event.getBoolean("processing"))
        }
        // Taken from the old event before it is replaced; e.g. live then ondemand gives true, live
        // then live gives false.
        val ended = open.getStatus() == "live" && event.getStatus() != "live"
        // Replaced so the next snapshot compares against this one and the same change is not
        // forwarded twice.
        EventRepository.current = event
        if (ended) listener.onRatingRequested()
    }

    private fun refreshAdapter(events: List<DocumentWrapper>) {
        // Without a view there is nothing to bind; the list stays in EventRepository for the next
        // onCreateView.
        if (binding == null) return
        if (adapter != null) {
            adapter!!.updateData(events)
        } else {
            adapter = EventAdapter(this, events)
            binding!!.listView.adapter = adapter
            // The loading spinner is hidden only when the first adapter is attached, after the
            // first list arrives.
            binding!!.spinner.visibility = View.GONE
        }
    }

    // The deep link opens its event once, as a tap would, and ends Home's deep-link mode.
    private fun openDeepLink(events: List<DocumentWrapper>) {
        // Runs on every snapshot; the argument is removed before the lookup, so when the event is
        // absent from this snapshot the link is dropped, not retried.
        val eventId = arguments?.getString("deeplink_eventId") ?: return
        arguments!!.remove("deeplink_eventId")
        (activity as HomeActivity).setNavigationEnabled(true)
        events.firstOrNull { it.getDocumentId() == eventId }?.let { openEvent(it) }
    }

    override fun onPageFinished(tag: String) {
        // Tags missing from the map, as after onDestroy clears it, are ignored.
        spinners[tag]?.visibility = View.GONE
    }

    override fun onPageStarted(tag: String) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext stays unset for any other host.
        if (context is AppCompatActivity) mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        binding = AgendaFragmentBinding.inflate(inflater, container, false)

        // The listener stays registered while another tab is shown, so a new view shows the last
        // list at once and the open player still hears of changes.
        if (registration == null) loadEvents() else EventRepository.events?.let { refreshAdapter(it) }

        // The binding stays set until onDestroy clears it.
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading so one request causes one reload, and the old
        // listener is removed first so two never run at once.
        if (AppState.reloadEvents) {
            AppState.reloadEvents = false
            registration?.remove()
            loadEvents()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check holds when the activity is finishing or already gone; otherwise the listener
        // survives for onCreateView to reuse.
        if (activity?.isFinishing != false) {
            registration?.remove()
            registration = null
        }
        countdown?.cancel()
        spinners.clear()
        // Cleared last; snapshots arriving later see null and skip all view work.
        binding = null
    }
}
