/*
 * An abstract fragment base that inflates a layout chosen by the subclass and caches three colors
 * in onCreate. In onActivityCreated it casts the activity to INavController, registers itself
 * through setLoadingMode, and passes the result of loadState to restoreFromState. selectedButton
 * and deselectedButton act as a two-way switch: onFirstClicked and onSecondClicked call
 * selectFirst or selectSecond, which animate whichever buttons are set and then recolor their
 * text. On detach the fragment passes itself to the controller's setMode.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.fragments.LoadingMode as ActivityCallbacks
import app.model.BaseModel
import app.model.getContextColor
import app.ui2.ListScreen as INavController
import app.animation.ViewAnimator2
import com.seltetor.cheetahdirectoryandroidlib.R

/**
 * Base class for and all fragments. Fragment Template Pattern.
 */
abstract class BaseFragment<FT : BaseModel?> : Fragment(), ActivityCallbacks {
    /**
     * These three colors are read from resources in onCreate and stay zero until then.
     */
    private var rightMenuBgColor = 0
    private var switchBackgroundColor = 0
    private var switchTextColor = 0
    /**
     * This is assigned only in onActivityCreated, so it is null before that point. Calls made
     * through it earlier are skipped by the safe calls.
     */
    protected var navController: INavController? = null
        private set
    var selectedButton: Button? = null
    var deselectedButton: Button? = null

    // OVERRIDE:
    protected abstract fun layoutResId(): Int

    /**
     * The default only registers this fragment with the controller again, so an override that
     * still needs that registration must call super.
     */
    open fun restoreFromState(savedState: BaseModel?) {
        navController?.setLoadingMode(this)
    }

    /**
     * This returns a new, empty BaseModel; subclasses override it to pack their own fields.
     */
    override fun packState(): BaseModel? {
        return BaseModel()
    }

    /**
     * This looks up state stored under getName(). It yields null when no controller is attached or
     * the controller has nothing stored.
     */
    open fun loadState(): BaseModel? {
        return navController?.loadState(getName()) ?: null
    } // LIFECYCLE COLLABORATION:

    // Slot for firstButtonClick
    open fun onFirstClicked(view: View?) {
        selectFirst()
    }

    // Slot for secondButtonClick
    open fun onSecondClicked(view: View?) {
        selectSecond()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the activity does not implement INavController, the cast fails and the exception is
        // rethrown with a message naming the activity.
        try {
            navController = activity as INavController
            navController?.setLoadingMode(this)
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity should implement INavController interface")
        }
        // This runs after navController is assigned, so loadState can reach the controller instead
        // of returning null.
        restoreFromState(loadState())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The colors are resolved here, before any view exists.
        rightMenuBgColor = getContextColor(R.color.right_menu_bg)
        switchBackgroundColor = getContextColor(R.color.menu_switch_background_color)
        switchTextColor = getContextColor(R.color.menu_switch_text_color)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing the container lets the root's layout_* attributes from XML be applied.
        return inflater.inflate(layoutResId(), container, false)
    }

    override fun onDetach() {
        super.onDetach()

        navController?.setMode(this)
    }

    /**
     * The first button gets the selected animation and the second gets the deselected one. The
     * text colors then mark selectedButton as selected.
     */
    fun selectFirst(){
        selectedButton?.let {
            ViewAnimator2.animateFirstSelected(
                it,
                true
            )
        }
        deselectedButton?.let {
            ViewAnimator2.animateSecondDeselected(
                it
            )
        }
        updateButtonColors(selectedButton, deselectedButton)
    }
    fun selectSecond(){
            selectedButton?.let {
                ViewAnimator2.animateFirstDeselected(
                    it,
                    true
                )
            }
            deselectedButton?.let {
                ViewAnimator2.animateSecondSelected(
                    it
                )
            }
        // The arguments are swapped compared with selectFirst, so deselectedButton receives the
        // selected text color.
        updateButtonColors(deselectedButton, selectedButton)
    }

    /**
     * Either button may be null, and a null button is left unchanged.
     */
    fun updateButtonColors(selBtn: Button?, desBtn: Button?) {
        selBtn?.setTextColor(getContextColor(R.color.filters_selected_switch_text))
        desBtn?.setTextColor(getContextColor(R.color.filters_deselected_switch_text))
    }

}
