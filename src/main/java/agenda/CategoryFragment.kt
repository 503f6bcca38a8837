/*
 * Shows a list of Firestore categories, each row with its schedule chips and a row of on-demand
 * event cards, and opens the player when a card is tapped. onCreateView inflates the binding and
 * calls loadCategories. Each categories snapshot rebuilds both lists and starts one events query
 * per category. Each events snapshot swaps that category's entries in the shared events list and
 * calls refreshAdapter, which builds the CategoryAdapter on the first call and hands it fresh
 * lists after that. onDestroyView removes every listener and drops the adapter, and onDestroy
 * clears the binding.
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
import app.alert.AlertOverlay
import app.binding.CategoriesFragmentBinding
import app.binding.CategoryScrollBinding
import app.data.DocumentWrapper
import app.data.EventRepository
import br.com.landalia.R
import br.com.landalia.activities.PlayerActivity
import com.bumptech.glide.Glide
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import java.util.Locale

class CategoryFragment: Fragment() {
    /**
     * Assigned only when the host is an AppCompatActivity, and reading it before then throws
     * UninitializedPropertyAccessException; the adapter reads it when it is constructed.
     */
    lateinit var mContext: Context
    private var binding : CategoriesFragmentBinding? = null
    /**
     * Null until the first categories snapshot, then holds categories in the query's ascending
     * "schedule" order.
     */
    private var categories : ArrayList<DocumentWrapper>? = null
    /**
     * Holds the events of every category in one list; the adapter picks each row's events by their
     * "category" field.
     */
    private var events : ArrayList<DocumentWrapper>? = null
    /**
     * Null until the first refresh and again after onDestroyView, so the next refresh builds a new
     * adapter and hides the spinner.
     */
    var adapter: CategoryAdapter? = null
    private var categoriesListener: ListenerRegistration? = null
    /**
     * Holds one registration per category of the latest categories snapshot.
     */
    private val eventsListeners = ArrayList<ListenerRegistration>()

    /**
     * Each row comes from mainList, and its event cards are filtered out of eventsList every time
     * the row is drawn.
     */
    class CategoryAdapter(private val fragment : CategoryFragment, private var mainList : ArrayList<DocumentWrapper>, private var eventsList : ArrayList<DocumentWrapper> ): BaseAdapter() {
        // The context is read once here, so the fragment must already be attached.
        private val context = fragment.mContext
        private val inflater: LayoutInflater = LayoutInflater.from(context);

        // Stored in the row view's tag so a recycled view reuses its bindings.
        class ViewHolder(view: View) {
            private val binding = CategoryScrollBinding.bind(view)

            val categoryText = binding.tvCategory
            val descriptionText = binding.tvDescription
            val dateLayout = binding.layoutscrollDate
            val cardLayout = binding.layoutscrollCard
            private val mainLayout = binding.mainCategory
        }

        override fun getItem(position: Int): DocumentWrapper {
            return mainList[position]
        }

        override fun getCount(): Int {
            return mainList.count()
        }

        override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
            var view = convertView
            if (view == null) {
                view = inflater.inflate(R.layout.category_item, viewGroup, false)
            }
            val holder: ViewHolder

            val viewHolder = view!!.tag

            // A recycled view whose tag is missing or is not a ViewHolder gets a new holder bound
            // to it.
            if (viewHolder == null || viewHolder !is ViewHolder)
                holder = ViewHolder(view)
            else
                holder = viewHolder

            view.tag = holder

            // MAIN
            var mainMargin = if (position == 0) 45 else 15
            // The first row gets a 45 dp top margin and every other row 15 dp, both passed through
            // AlertOverlay.dpToPx.
            var params = holder.categoryText.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = AlertOverlay.dpToPx(mainMargin)
            holder.categoryText.layoutParams = params

            holder.categoryText.text = getItem(position).getValue("name").toString()
            holder.descriptionText.text = getItem(position).getValue("description").toString()

            holder.dateLayout.tag = position

            // Recycled rows still hold the chips of their previous row, so they are removed before
            // this row's schedule is added.
            holder.dateLayout.removeAllViews()
            if (holder.dateLayout.tag == position) {
                val dateList = getItem(position).getMapList("schedule")
                dateList.forEach {

                    val item = View.inflate(fragment.mContext, R.layout.category_cb_time, null) as ConstraintLayout

                    params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

                    // Ends get 14 and inner chips 7 on each side: with three entries the first
                    // gets 14 left and 7 right, the middle 7 and 7, the last 7 left and 14 right;
                    // a single entry gets 14 on both sides.
                    var margin = if (dateList.first() == it) 14 else 7
                    params.leftMargin = AlertOverlay.dpToPx(margin)
                    margin = if (dateList.last() == it) 14 else 7
                    params.rightMargin = AlertOverlay.dpToPx(margin)
                    item.layoutParams = params
                    holder.dateLayout.addView(item)

                    // Each schedule entry must have a "day" key, because the !! throws a
                    // NullPointerException without it.
                    item.findViewById<TextView>(R.id.tv_day).text = it["day"]!!.uppercase()
                    item.findViewById<TextView>(R.id.tv_time).text = it["time"]

                }
            }

            holder.cardLayout.removeAllViews()
            // The card strip stays hidden until the delayed showHolderContent call below makes it
            // visible again.
            holder.cardLayout.visibility = View.GONE

            getEventsForItem(position).forEach {

                val item = View.inflate(fragment.mContext, R.layout.category_subitem, null) as ConstraintLayout
                holder.cardLayout.addView(item)

                // Posted to the main view so the card width is set on the UI thread after it is
                // queued, when positionEventLayout reads the width of binding.main.
                fragment.binding?.main?.post {
                    positionEventLayout(position, it, item)
                }

                Glide.with(context).load(it.getNestedString("assets", "event")).into(item.findViewById<ImageView>(R.id.ondemand_iv_thumbnail))
                Glide.with(context).load(it.getNestedString("teacher", "image")).into(item.findViewById<ImageView>(R.id.ondemand_iv_teacher))

                item.findViewById<TextView>(R.id.ondemand_tv_title).text = it.getString("title")
                // Joins the "with" string and the teacher's name with a single space.
                item.findViewById<TextView>(R.id.ondemand_tv_teacher).text = fragment.mContext.getString(R.string.modalities_with) + " "+ it.getNestedString("teacher", "name")

                item.setOnClickListener { clickedView ->
                    onEventClick(it, clickedView)
                }

            }
            AlertOverlay.runDelayed(200) {showHolderContent(holder)}

            // The last row gets 82 dp of bottom padding and every other row none; the check uses
            // ==, so a row equal to the last one is padded too.
            view.setPadding(0, 0, 0,AlertOverlay.dpToPx(if (getItem(position) == mainList.last()) 82 else 0))
            return view
        }

        // Both lists are replaced before notifyDataSetChanged, so every row is drawn again from
        // the new data.
        fun updateData(newList: ArrayList<DocumentWrapper>, newEventList: ArrayList<DocumentWrapper>) {
            mainList = newList
            eventsList = newEventList
            notifyDataSetChanged()
        }

        private fun getEventsForItem(position: Int) : ArrayList<DocumentWrapper> {
            var events = ArrayList<DocumentWrapper>()
            eventsList.forEach {
                // The category name is lowercased before the comparison, so a category named
                // "Yoga" takes the events whose "category" field is "yoga".
                if (it.getValue("category").toString() == getItem(position).getValue("name").toString().lowercase()) {
                    events.add(it)
                }
            }
            return events
        }

        // Each card is the width of binding.main minus 55 dp; the cards at the ends get 13 dp of
        // outer margin and 10 dp elsewhere, so with three cards the margins are 13/10, 10/10 and
        // 10/13.
        private fun positionEventLayout(position: Int, contentData: DocumentWrapper, layoutEvent: ConstraintLayout) {
            // The list is never empty here, because contentData was itself taken from it, so
            // first() and last() cannot throw.
            val eventsForItem = getEventsForItem(position)
            val width = fragment.binding!!.main.width
            val availableWidth = width - AlertOverlay.dpToPx(55)
            var params = LinearLayout.LayoutParams(availableWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT)

            var margin = if (eventsForItem.first() == contentData)
                AlertOverlay.dpToPx(13)
            else
                AlertOverlay.dpToPx(10)
            params.leftMargin = margin

            margin = if (eventsForItem.last() == contentData)
                AlertOverlay.dpToPx(13)
            else
                AlertOverlay.dpToPx(10)
            params.rightMargin = margin

            layoutEvent.layoutParams = params
        }

        private fun onEventClick(contentData: DocumentWrapper, view: View) {
            // The player opens through AlertOverlay.runDelayed with 200, not at once.
            AlertOverlay.runDelayed(200, {
                openPlayer(contentData)
            })
        }

        private fun openPlayer(contentData: DocumentWrapper) {
            // The chosen event and the on-demand mode are both set before startActivity is called.
            EventRepository.current = contentData
            PlayerLaunch.setMode(PlayerActivity.ON_DEMAND)
            fragment.activity!!.startActivity(Intent(fragment.mContext, PlayerActivity::class.java))
        }

        private fun showHolderContent(holder: ViewHolder) {
            holder.cardLayout.visibility = View.VISIBLE
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

    }

    private fun setupAdapter () {
        // Both lists must be non-null, which holds once a categories snapshot has arrived.
        adapter = CategoryAdapter(this, categories!!, events!!)
        binding!!.listView.adapter = adapter
    }

    private fun refreshAdapter() {
        // The refresh is skipped once onDestroy has cleared the binding.
        if (binding == null) return
        if (adapter != null) {
            adapter!!.updateData(categories!!, events!!)
        } else {
            setupAdapter()
            binding!!.spinner.visibility = View.GONE
        }
    }

    private fun loadCategories() {
        val db = FirebaseFirestore.getInstance()
        // The registration is kept so onDestroyView can remove it.
        categoriesListener = db.collection("Wellness-App/Content/Categories")
                .orderBy("schedule", Query.Direction.ASCENDING)
                .addSnapshotListener { snapshot, e -> onCategoriesSnapshot(snapshot, e)}
    }

    /**
     * A null snapshot with a non-null exception means the query failed; the alert is shown only
     * while the fragment is added, has a binding and the exception has a message.
     */
    private fun onCategoriesSnapshot(snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
        if (snapshot != null) {
            // Each categories snapshot rebuilds both lists from scratch and starts one events
            // listener per category, in place of those of the previous snapshot.
            categories = ArrayList()
            events = ArrayList()
            eventsListeners.forEach { it.remove() }
            eventsListeners.clear()
            snapshot.documents.forEach {
                categories!!.add(DocumentWrapper(it))
                // The name is lowercased with Locale.ROOT and becomes the events query key, so
                // "Yoga" queries events with category "yoga".
                loadEvents(it.get("name").toString().lowercase(Locale.ROOT))
            }
        } else if (e != null) {
            AlertOverlay.logException("Wellness-App/Content/Categories", e)
            if (isAdded && binding != null && e.message != null) {
                AlertOverlay.showAlert(mContext, binding!!.main, mContext.getString(R.string.alert_dynamic_fail_message).replace("{message}", e.message.toString()))
            }
        }
    }

    private fun loadEvents(category: String) {
        val db = FirebaseFirestore.getInstance()
        // Only events whose category matches, whose package is "default" and whose status is
        // "ondemand" are returned, ordered by date.
        eventsListeners += db.collection("Wellness-App/Content/Events")
                .whereEqualTo("category", category)
                .whereEqualTo("package", "default")
                .whereEqualTo("status", "ondemand")
                .orderBy("date", Query.Direction.ASCENDING)
                .addSnapshotListener { snapshot, e -> onEventsSnapshot(category, snapshot, e)}
    }

    private fun onEventsSnapshot(category: String, snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
        if (snapshot != null) {
            // Each query returns events by ascending date, so reversing puts the newest first.
            // Events from every category share one list, so this category's earlier events are
            // replaced.
            events!!.removeAll { it.getValue("category").toString() == category }
            snapshot.documents.reversed().forEach {
                events!!.add(DocumentWrapper(it))
            }
            // Until the adapter exists, the refresh waits for the snapshot for the last category.
            // After that every snapshot refreshes, since the queries answer in any order.
            if (adapter != null || category == categories!!.last().getValue("name").toString().lowercase(Locale.ROOT)) {
                refreshAdapter()
            }
        } else if (e != null) {
            // A failed query still triggers the refresh when it is the last category, so the
            // adapter gets built with whatever events have loaded.
            AlertOverlay.logException("populateCategories", e)
            if (binding != null) {
                AlertOverlay.showAlert(mContext, binding!!.main, mContext.getString(R.string.alert_dynamic_fail_message).replace("{message}", e.message.toString()))
            }
            // categories holds at least one entry here, because this listener is only started
            // while a categories snapshot is read.
            if (category == categories!!.last().getValue("name").toString().lowercase(Locale.ROOT)) {
                refreshAdapter()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) mContext = context

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        binding = CategoriesFragmentBinding.inflate(inflater, container, false)

        // Loading starts again every time a view is created, because onDestroyView removed the
        // previous listeners.
        loadCategories()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listeners and the adapter belong to this view; onCreateView starts new ones.
        categoriesListener?.remove()
        eventsListeners.forEach { it.remove() }
        eventsListeners.clear()
        adapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once this is null, refreshAdapter returns without doing anything and the alert branches
        // are skipped.
        binding = null
    }

}
