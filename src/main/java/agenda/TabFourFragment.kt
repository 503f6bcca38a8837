/*
 * Inflates the account tab, shows the user's full name from UserRepository and wires two buttons
 * that start the edit-profile and subscription activities. The name is drawn once at creation and
 * again each time HomeActivity reports loaded data, through a listener registered on the host, so
 * the host must be a HomeActivity or the cast throws.
 */
package agenda

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.data.UserRepository
import br.com.landalia.R
import br.com.landalia.activities.EditProfileActivity
import br.com.landalia.activities.HomeActivity
import br.com.landalia.activities.SubscriptionActivity

/**
 * The account tab: the user's name and the entries to the profile and subscription screens.
 */
class TabFourFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tab_four, container, false)
        // The !! makes a layout without this view fail at once when the tab is created.
        val nameText = view.findViewById<TextView>(R.id.tv_user_name)!!
        // Leaves the text as inflated when no user is loaded yet; the listener fills it in later.
        showName(nameText)
        // The user document can arrive or change after the tab is shown.
        (activity as HomeActivity).setDataLoadedListener(object : HomeActivity.DataLoadedListener {
            override fun onDataLoaded() {
                showName(nameText)
            }
        })
        view.findViewById<View>(R.id.btn_edit_profile)!!.setOnClickListener {
            startActivity(Intent(activity, EditProfileActivity::class.java))
        }
        view.findViewById<View>(R.id.btn_subscription)!!.setOnClickListener {
            startActivity(Intent(activity, SubscriptionActivity::class.java))
        }
        return view
    }

    private fun showName(nameText: TextView) {
        val user = UserRepository.get() ?: return
        // Joins first and last name with one space, e.g. first A and last B give A B.
        nameText.text = user.getString("firstName") + " " + user.getString("lastName")
    }
}
