package navigation

import androidx.fragment.app.Fragment
import app.listener.RegInfoDialogListener
import app.model.FilterType

/**
 * The host activity of the navigation screens, as seen beside ListScreen and MainView: the titles
 * it shows, the right-side menu it opens, and the filter value picked in its bottom box. It also
 * answers the info and help dialogs.
 */
interface NavHost : RegInfoDialogListener {

    val displayTitle: String

    fun getDescription(): String

    fun showRightMenuFragment(frag: Fragment?)

    fun selectFilter(selected: Int, type: FilterType?)
}
