/*
 * Hosts a screen with a bottom navigation bar whose four tab fragments take turns in one
 * container, and mirrors the signed-in user's Firestore document into UserRepository. onCreate
 * builds the tabs and shows the first one, passing it a deep-link event id if the intent carries
 * one. It then attaches a snapshot listener to the user's document and writes the OneSignal device
 * id into that same document. Other code can register a DataLoadedListener to hear about each
 * snapshot, and can disable or hide the navigation while it works. The snapshot registration lasts
 * until onDestroy.
 */
package br.com.landalia.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import agenda.AgendaFragment
import agenda.CategoryFragment
import agenda.CoursesFragment
import agenda.TabFourFragment
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import app.alert.AlertOverlay
import app.binding.ActivityHomeBinding
import app.data.AppInitializer
import app.data.UserRepository
import app.data.DocumentWrapper
import br.com.landalia.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.onesignal.OneSignal

class HomeActivity : AppCompatActivity() {

    lateinit var binding: ActivityHomeBinding

    /**
     * The four tab fragments are created once in onCreate and reused on every tab switch. Outside
     * code can read them but not replace them.
     */
    var agendaFragment: Fragment? = null
        private set
    var categoriesFragment: Fragment? = null
        private set
    var coursesFragment: Fragment? = null
        private set
    var tabFourFragment: Fragment? = null
        private set

    /**
     * Holds the fragment of the last selected tab. onCreate starts it at the agenda tab.
     */
    var currentFragment: Fragment? = null

    private var userRegistration: ListenerRegistration? = null

    /**
     * Only one listener is held, so a second call to setDataLoadedListener replaces the first. It
     * is called after UserRepository holds the new snapshot, so the callback can read it from
     * there.
     */
    private var listener: DataLoadedListener? = null
    interface DataLoadedListener { fun onDataLoaded() }

    fun setDataLoadedListener(l: DataLoadedListener) {
        listener = l
    }

    /**
     * Enables or disables all four items at once. onCreate disables them while a deep link is
     * handed to the agenda tab, and nothing in this class enables them again.
     */
    fun setNavigationEnabled(enabled: Boolean) {
        binding.bottomNav.setItemEnabled(R.id.navigation_tab_1, enabled)
        binding.bottomNav.setItemEnabled(R.id.navigation_tab_2, enabled)
        binding.bottomNav.setItemEnabled(R.id.navigation_tab_3, enabled)
        binding.bottomNav.setItemEnabled(R.id.navigation_tab_4, enabled)
    }
    fun setBottomNavVisible(visible: Boolean) {
        binding.bottomNav.visibility = if (visible) View.VISIBLE else View.GONE
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Force light mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        delegate.applyDayNight()

        binding = ActivityHomeBinding.inflate(layoutInflater)

        AlertOverlay.showImmersive(this, binding.root)

        AppInitializer.initialize(this)

        // The !! makes onCreate throw if no user is signed in, so this activity must only be
        // started after authentication.
        FirebaseCrashlytics.getInstance().setUserId(FirebaseAuth.getInstance().uid!!)

        agendaFragment = AgendaFragment()
        categoriesFragment = CategoryFragment()
        coursesFragment = CoursesFragment()
        tabFourFragment = TabFourFragment()
        binding.bottomNav.setItemSelected(R.id.navigation_tab_1)

        FirebaseCrashlytics.getInstance().log("TabSelected: 1")
        currentFragment = agendaFragment
        val fragmentManager = supportFragmentManager
        if (agendaFragment != null) {
            // The event id is copied into the agenda fragment's arguments and then removed from
            // the intent, so later reads of this intent no longer find it.
            if(this.intent.extras != null && intent.getStringExtra("deeplink_eventId") != null){
                val deepLinkId = intent.getStringExtra("deeplink_eventId")!!
                FirebaseCrashlytics.getInstance().log("deeplink_eventId: $deepLinkId")
                setNavigationEnabled(false)
                agendaFragment!!.arguments = Bundle().apply {
                    putString("deeplink_eventId", intent.getStringExtra("deeplink_eventId")!!)
                }
                intent.removeExtra("deeplink_eventId")
                (agendaFragment as AgendaFragment).adapter = null
                // The tag is the tab number, the same value that is logged to Crashlytics.
                fragmentManager.beginTransaction().replace(R.id.nav_fragment, agendaFragment!!, "1").commit()
            }else{
                fragmentManager.beginTransaction().replace(R.id.nav_fragment, agendaFragment!!, "1").commit()
            }
        }

        // Selecting tab 1, 2 or 3 first clears that fragment's adapter, so the fragment is shown
        // again without its old adapter, while tab 4 is shown as it is. An unknown id leaves
        // selected empty and re-attaches the previous currentFragment under an empty tag.
        binding.bottomNav.setOnItemSelectedListener { id: Int ->
            var selected = ""
            when (id) {
                R.id.navigation_tab_1 -> {
                    (agendaFragment as AgendaFragment).adapter = null
                    currentFragment = agendaFragment
                    selected = "1"
                }

                R.id.navigation_tab_2 -> {
                    (categoriesFragment as CategoryFragment).adapter = null
                    currentFragment = categoriesFragment
                    selected = "2"
                }

                R.id.navigation_tab_3 -> {
                    (coursesFragment as CoursesFragment).adapter = null
                    currentFragment = coursesFragment
                    selected = "3"
                }

                R.id.navigation_tab_4 -> {
                    currentFragment = tabFourFragment
                    selected = "4"

                }
            }
            FirebaseCrashlytics.getInstance().log("TabSelected: $selected")

            if (currentFragment != null) {
                fragmentManager.beginTransaction().replace(R.id.nav_fragment, currentFragment!!, selected).commit()
            }
        }
        // Fires again on every change to the user document, including the merge write below. On
        // error nothing is saved and the listener is not called. It is removed at onDestroy.
        userRegistration = FirebaseFirestore.getInstance().collection("Wellness-Users").document(FirebaseAuth.getInstance().currentUser!!.uid).addSnapshotListener { snapshot: DocumentSnapshot?, exception: FirebaseFirestoreException? ->
            if (exception == null) {
                Log.i("OneSignal", "id: ${OneSignal.getUserDevice().getUserId()}")
                // When the exception is null, the latest user document is stored before the
                // listener is notified.
                UserRepository.put(DocumentWrapper(snapshot!!))
                listener?.onDataLoaded()
            }
        }

        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val data = hashMapOf(
            "oneSignalId" to OneSignal.getUserDevice().getUserId()
        )

        // With SetOptions.merge(), the write only adds or overwrites oneSignalId and leaves the
        // document's other fields untouched. Its result is not observed here.
        FirebaseFirestore.getInstance().collection("Wellness-Users").document(uid).set(data, SetOptions.merge())

    }

    /**
     * Removing the registration stops snapshots from reaching UserRepository and the listener once
     * the activity is gone.
     */
    override fun onDestroy() {
        userRegistration?.remove()
        super.onDestroy()
    }

}
