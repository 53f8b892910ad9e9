/*
 * A fragment base that keeps a UserAccountData current and drives subclass hooks from it. onAttach
 * casts the context to INavController and registers itself, and onCreate retains the instance and
 * seeds userAccount. onActivityCreated then refreshes the UI, restores from any ScheduleResponse
 * the controller holds under getName(), reloads data, and starts observing the activity-scoped
 * NavigationListFragmentViewModel. Each account update repeats refreshUi and then
 * reloadData(false).
 */
package app.fragments

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.fragments.FragmentFactory
import app.model.ScheduleResponse
import app.ui2.ListScreen as INavController
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.NavigationListFragmentViewModel

/**
 * Base class for and all fragments.
 */

abstract class BaseUserFragment<FT : Any?> : Fragment(), FragmentFactory {
    /**
     * Assigned in onAttach and cleared in onDetach, so it is null outside that window.
     */
    protected var navController: INavController? = null
    lateinit var userAccount: UserAccountData
        protected set

    // makes user account properly retrieved from list model
    private fun observeUserAccount() {
        // The view model is scoped to the activity, so all fragments of that activity share one
        // instance and its userAccountData.
        val viewModel =
            ViewModelProvider(requireActivity())
                .get(NavigationListFragmentViewModel::class.java)
        val liveData = viewModel.userAccountData
        // Earlier observers from this fragment are removed first, so repeated calls do not stack
        // observers and fire the callbacks several times per change.
        liveData.removeObservers(this)
        liveData.observe(this, Observer<UserAccountData> { result -> onUserAccountChanged(result) })
    }

    /**
     * use this method to reload/retrieve fragment specific data.
     * @param forceReload true to force reloading the data
     */
    protected abstract fun reloadData(forceReload: Boolean)

    /**
     *  use this to reinitialize all UI when data needs to be reloaded only
     * NOTE!!! do not call #reloadData from it.
     */
    protected abstract fun refreshUi()


    protected abstract fun restoreFromWrapper(wrapper: ScheduleResponse)


    @Synchronized
    protected open fun onUserAccountChanged(result: UserAccountData?) {
        // A null result keeps the previous account, but the UI is still refreshed and data
        // reloaded.
        result?.let { userAccount = it }
        refreshUi()
        reloadData(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        refreshUi()
        // If there is no controller, or the stored state is not a ScheduleResponse,
        // restoreFromWrapper is skipped.
        val wrapper = navController?.getState(getName())
        (wrapper as? ScheduleResponse)?.let { reservationResponse ->
            restoreFromWrapper(reservationResponse)
        }
        reloadData(false)
        observeUserAccount()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the context does not implement INavController, the cast fails and the exception
            // is rethrown with a message naming the context.
            val controller = context as INavController?
            navController = controller
            controller?.setCallback(this)
        } catch (e: ClassCastException) {
            throw ClassCastException("$context should implement INavController interface")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment object is kept across configuration changes, so fields such as userAccount
        // survive when the activity is recreated.
        retainInstance = true
        userAccount = UserAccountData.instance()
    }

    override fun onDetach() {
        super.onDetach()
        // The fragment passes itself to setListener before dropping its reference to the
        // controller.
        navController?.setListener(this)
        navController = null
    }

    companion object

}
