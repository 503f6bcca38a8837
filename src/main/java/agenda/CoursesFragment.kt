/*
 * Shows Firestore course collections as a list, each row carrying horizontal cards for that
 * collection's events, and opens a player when a published event is tapped. onCreateView starts a
 * snapshot listener on the collections; each collections snapshot rebuilds mainList and starts one
 * events listener per collection, and each events snapshot merges that collection's events into
 * eventsList. The first adapter is built once the last collection's events arrive, after which
 * every events snapshot pushes both lists into it through updateLists. The adapter reads the
 * fragment's binding and mContext directly, and onDestroyView drops all listeners and the adapter
 * so a new view starts over.
 */
package agenda

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.binding.CategoriesFragmentBinding
import app.binding.CourseSoonBinding
import app.data.DocumentWrapper
import app.data.EventRepository
import app.alert.AlertOverlay
import br.com.landalia.R
import br.com.landalia.activities.PlayerActivity
import com.bumptech.glide.Glide
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot

class CoursesFragment : Fragment() {
    /**
     * Set in onCreateView and cleared only in onDestroy; refreshAdapter and the error alerts check
     * it for null before touching views.
     */
    private var binding: CategoriesFragmentBinding? = null
    /**
     * Collections in the order of their "order" field; first assigned by onCollectionsSnapshot, so
     * nothing may read it before the first collections snapshot.
     */
    private lateinit var mainList: ArrayList<DocumentWrapper>
    /**
     * Events of every collection in mainList, each tied to a collection by its nested
     * collection.id; each collections snapshot swaps in a fresh empty list.
     */
    private lateinit var eventsList: ArrayList<DocumentWrapper>
    /**
     * Assigned in onAttach only when the host is an AppCompatActivity; the adapter copies it when
     * it is constructed.
     */
    lateinit var mContext: Context
    /**
     * Null until the last collection's events first arrive, and again after onDestroyView;
     * refreshAdapter uses that null to choose between building and updating.
     */
    var adapter: CourseAdapter? = null
    private var collectionsListener: ListenerRegistration? = null
    /**
     * One registration per collection of the current collections snapshot, removed and cleared
     * before the next snapshot starts new ones.
     */
    private val eventsListeners = ArrayList<ListenerRegistration>()

    /**
     * Rows are collections; it holds the same list objects the fragment passed in until
     * updateLists swaps them.
     */
    class CourseAdapter(
        private val fragment: CoursesFragment,
        private var mainList: ArrayList<DocumentWrapper>,
        private var eventsList: ArrayList<DocumentWrapper>
    ) : BaseAdapter() {
        private val context: Context = fragment.mContext
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        // Linear scan of eventsList keeping events whose collection.id equals the row's document
        // id, in eventsList order; a collection with no events gets an empty list.
        private fun getEventsForCourse(position: Int): ArrayList<DocumentWrapper> {
            val events = ArrayList<DocumentWrapper>()
            eventsList.forEach { event ->
                if (event.getNestedString("collection", "id") == getItem(position)
                        .getDocumentId()
                ) {
                    events.add(event)
                }
            }
            return events
        }

        // Sizes an event card to the list width less dpToPx(55) and spaces the row's cards: the
        // first card gets 13 on its left, the last 13 on its right, other sides 10, all through
        // dpToPx. With three cards, inner gaps are 10 plus 10 and the outer edges 13; a lone card
        // gets 13 on both sides. Matching uses == against getEventsForCourse results, so it
        // follows DocumentWrapper equality.
        private fun updateEventMargins(
            position: Int,
            contentData: DocumentWrapper,
            layoutEvent: ConstraintLayout
        ) {
            val listWidth = fragment.binding!!.main.width
            val itemWidth = listWidth - AlertOverlay.dpToPx(55)
            val cardParams =
                LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
            cardParams.leftMargin =
                if (getEventsForCourse(position).first() == contentData) AlertOverlay.dpToPx(13) else AlertOverlay.dpToPx(10)
            cardParams.rightMargin =
                if (getEventsForCourse(position).last() == contentData) AlertOverlay.dpToPx(13) else AlertOverlay.dpToPx(10)
            layoutEvent.layoutParams = cardParams
        }

        // A hidden soon panel means the collection is published, so the tap opens the player after
        // 200 ms; otherwise an alert shows the future title and text with "[text]" replaced by the
        // row's soonLabel.
        private fun onCourseClick(
            holder: CourseViewHolder,
            position: Int,
            contentData: DocumentWrapper,
            view: View?
        ) {
            if (holder.soonLayout.visibility == View.GONE) {
                AlertOverlay.runDelayed(200) {
                    openPlayer(contentData)
                }
            } else {
                AlertOverlay.showAlert(
                    fragment.mContext,
                    fragment.binding!!.main,
                    fragment.mContext.getString(R.string.modalities_future_title) + "\n" +
                            fragment.mContext.getString(R.string.modalities_future_text).replace(
                                "[text]",
                                getItem(position).getValue("soonLabel").toString()
                            )
                )
            }
        }

        // The event is handed over through EventRepository.current rather than the intent, which
        // carries no extras, so it is assigned before startActivity.
        private fun openPlayer(contentData: DocumentWrapper) {
            EventRepository.current = contentData
            Analytics.logPlayerScreen(PlayerActivity.SCREEN_NAME)
            fragment.activity!!
                .startActivity(Intent(fragment.mContext, PlayerActivity::class.java))
        }

        // Called through runDelayed by getView, 200 ms after the cards are added.
        private fun showEventsPanel(holder: CourseViewHolder) {
            holder.eventsLayout.visibility = View.VISIBLE
        }

        override fun getCount(): Int {
            return mainList.size
        }

        override fun getItem(position: Int): DocumentWrapper {
            return mainList[position]
        }

        // Every row reports id 0.
        override fun getItemId(position: Int): Long {
            return 0
        }

        // Rebuilds a recycled or new row: the holder is kept in the view's tag, and the event
        // container is emptied and hidden first because a recycled row still holds the previous
        // collection's cards.
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: inflater.inflate(R.layout.course_item, parent, false)
            val holder = view.tag as? CourseViewHolder ?: CourseViewHolder(view)
            view.tag = holder
            val titleParams = holder.titleView.layoutParams as ConstraintLayout.LayoutParams
            // The first row gets 45 top margin, later rows 15.
            titleParams.topMargin = AlertOverlay.dpToPx(if (position != 0) 15 else 45)
            holder.titleView.layoutParams = titleParams
            holder.titleView.text =
                AlertOverlay.renderMarkdown(fragment.mContext, getItem(position).getValue("name").toString())
            // When published is false the soon panel stays visible, which also makes onCourseClick
            // alert instead of opening the player.
            holder.soonLayout.visibility =
                if (getItem(position).getBoolean("published")) View.GONE else View.VISIBLE

            // Without a soonLabel the default soon label string shows.
            if (getItem(position).getValue("soonLabel") != null) {
                holder.soonView.text = getItem(position).getValue("soonLabel").toString()
            } else {
                holder.soonView.setText(R.string.label_soon)
            }
            holder.descriptionView.text = getItem(position).getValue("description").toString()
            holder.eventsLayout.removeAllViews()
            holder.eventsLayout.visibility = View.GONE
            // One course_subitem card per event of this collection, inflated without a parent and
            // added in event order.
            getEventsForCourse(position).forEach { contentData ->
                val layoutEvent =
                    View.inflate(fragment.mContext, R.layout.course_subitem, null) as ConstraintLayout
                // Margins depend on the measured width, so apply them after layout
                fragment.binding!!.main.post {
                    updateEventMargins(position, contentData, layoutEvent)
                }
                // Thumbnail URL comes from assets.event and is loaded by Glide against the
                // adapter's context.
                Glide.with(context)
                    .load(contentData.getNestedString("assets", "event"))
                    .into(layoutEvent.findViewById<ImageView>(R.id.iv_thumbnail))

                layoutEvent.findViewById<TextView>(R.id.tv_title).text =
                    contentData.getString("title")

                layoutEvent.findViewById<TextView>(R.id.tv_teacher).text =
                    fragment.mContext.getString(R.string.modalities_with) + " " + contentData.getNestedString(
                        "teacher",
                        "name"
                    )
                // holder and position are captured here, so the click checks the soon panel as it
                // stands at click time.
                layoutEvent.setOnClickListener {
                    onCourseClick(holder, position, contentData, it)
                }
                holder.eventsLayout.addView(layoutEvent)
            }
            // The panel hidden above reappears 200 ms later.
            AlertOverlay.runDelayed(200) {
                showEventsPanel(holder)
            }
            // Only the last row gets 82 bottom padding; with three collections, position 2 gets 82
            // and positions 0 and 1 get 0.
            val rootPadding = AlertOverlay.dpToPx(if (getItem(position) == mainList.last()) 82 else 0)

            view.setPadding(0, 0, 0, rootPadding)

            return view
        }

        // Swaps in the fragment's current lists; needed after each collections snapshot, which
        // replaces both list objects.
        fun updateLists(newList: ArrayList<DocumentWrapper>, newEventList: ArrayList<DocumentWrapper>) {
            mainList = newList
            eventsList = newEventList
            notifyDataSetChanged()
        }

        // Caches the CourseSoonBinding views of one row so getView binds them without repeated
        // lookups.
        class CourseViewHolder(view: View) {
            private val binding: CourseSoonBinding = CourseSoonBinding.bind(view)
            val titleView: TextView = binding.tvCourse
            val soonView: TextView = binding.tvSoon
            val descriptionView: TextView = binding.tvDescription
            val eventsLayout: LinearLayout = binding.layoutscrollCard
            val soonLayout: LinearLayout = binding.layoutSoon
            val courseLayout: ConstraintLayout = binding.mainCourse
        }
    }

    /**
     * Requires mainList and eventsList to be assigned and binding to be non-null.
     */
    private fun setupAdapter() {
        adapter = CourseAdapter(this, mainList, eventsList)
        binding!!.listView.adapter = adapter
    }

    /**
     * Returns without effect once the binding is gone; the spinner is hidden only when the adapter
     * is first built.
     */
    private fun refreshAdapter() {
        if (binding == null)
            return
        adapter?.updateLists(mainList, eventsList) ?: run {
            setupAdapter()
            binding!!.spinner.visibility = View.GONE
        }
    }

    /**
     * The registration is kept so onDestroyView can remove it; each callback carries either a
     * snapshot or an exception.
     */
    private fun loadCollections() {
        collectionsListener = FirebaseFirestore.getInstance().collection("Wellness-App/Content/Collections")
            .orderBy("order")
            .addSnapshotListener { snapshot, e ->
                onCollectionsSnapshot(snapshot, e)
            }
    }

    private fun onCollectionsSnapshot(
        snapshot: QuerySnapshot?,
        e: FirebaseFirestoreException?
    ) {
        // Each snapshot replaces both lists and starts one events listener per collection, in
        // place of those of the previous snapshot. An empty snapshot clears the lists but starts no
        // listener, so nothing refreshes here.
        if (snapshot != null) {
            mainList = ArrayList()
            eventsList = ArrayList()
            eventsListeners.forEach { it.remove() }
            eventsListeners.clear()
            // Each collection document gets its own events listener, keyed by its id.
            snapshot.documents.forEach { snap ->
                mainList.add(DocumentWrapper(snap))
                loadEvents(snap.id)
            }
        } else if (e != null) {
            AlertOverlay.logException("Wellness-App/Content/Collections", e)
            // The alert shows only if the binding still exists, with "{message}" replaced by the
            // exception message.
            if (binding != null) AlertOverlay.showAlert(
                mContext, binding!!.main, mContext.getString(R.string.alert_dynamic_fail_message)
                    .replace("{message}", e.message.toString())
            )
        }
    }

    /**
     * Every events listener runs the same query, all events with package "course" ordered by
     * collection, and onEventsSnapshot keeps only those for documentId.
     */
    private fun loadEvents(documentId: String) {
        eventsListeners += FirebaseFirestore.getInstance().collection("Wellness-App/Content/Events")
            .whereEqualTo("package", "course")
            .orderBy("collection")
            .addSnapshotListener { snapshot, e ->
                onEventsSnapshot(documentId, snapshot, e)
            }
    }

    private fun onEventsSnapshot(
        documentId: String,
        snapshot: QuerySnapshot?,
        e: FirebaseFirestoreException?
    ) {
        // Each snapshot replaces this collection's events in eventsList. Until the adapter exists,
        // the refresh comes only from the listener of the last collection in mainList.
        if (snapshot != null) {
            // Removing before adding keeps a repeated snapshot from duplicating this collection's
            // events.
            eventsList.removeAll { it.getNestedString("collection", "id") == documentId }
            snapshot.documents.forEach { snap ->
                if (DocumentWrapper(snap).getNestedString(
                        "collection",
                        "id"
                    ) == documentId
                ) {
                    eventsList.add(DocumentWrapper(snap))
                }
            }
            // The adapter is refreshed once the events of the last collection are in, and on every
            // snapshot after that, since the listeners answer in any order.
            if (adapter != null || documentId == mainList.last()
                    .getDocumentId()
            ) refreshAdapter()
        } else if (e != null) {
            AlertOverlay.logException("populateCollections", e)
            binding?.run {
                AlertOverlay.showAlert(
                    mContext, this.main, mContext.getString(R.string.alert_dynamic_fail_message)
                        .replace("{message}", e.message.toString())
                )
            }
            // On error the last collection still triggers the refresh, so the spinner goes away
            // and the list shows whatever events did arrive.
            if (documentId == mainList.last()
                    .getDocumentId()
            ) refreshAdapter()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            mContext = context
        }
    }

    /**
     * Each created view starts its own collections listener; the adapter is null here after
     * onDestroyView, so the list is rebuilt from the next snapshots.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CategoriesFragmentBinding.inflate(inflater, container, false)
        loadCollections()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listeners and the adapter belong to this view; onCreateView starts new ones.
        collectionsListener?.remove()
        eventsListeners.forEach { it.remove() }
        eventsListeners.clear()
        adapter = null
    }

    /**
     * The binding outlives the view until here.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
