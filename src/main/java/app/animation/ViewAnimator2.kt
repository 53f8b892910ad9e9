package app.animation

import android.view.View

/**
 * Shows which button of a two-part switch (left/first and right/second) is chosen: the chosen one
 * is selected and drawn at full strength, the other is drawn faded. With animate the change fades
 * in; otherwise it is applied at once.
 */
object ViewAnimator2 {
    private const val DURATION_MS = 200L
    private const val DESELECTED_ALPHA = 0.6f

    @JvmStatic
    fun selectLeft(view: View, animate: Boolean) = show(view, true, animate)

    @JvmStatic
    fun deselectLeft(view: View, animate: Boolean) = show(view, false, animate)

    @JvmStatic
    fun selectRight(view: View) = show(view, true, false)

    @JvmStatic
    fun deselectRight(view: View) = show(view, false, false)

    @JvmStatic
    fun animateFirstSelected(view: View, animate: Boolean) = selectLeft(view, animate)

    @JvmStatic
    fun animateFirstDeselected(view: View, animate: Boolean) = deselectLeft(view, animate)

    @JvmStatic
    fun animateSecondSelected(view: View) = selectRight(view)

    @JvmStatic
    fun animateSecondDeselected(view: View) = deselectRight(view)

    private fun show(view: View, selected: Boolean, animate: Boolean) {
        view.isSelected = selected
        val alpha = if (selected) 1f else DESELECTED_ALPHA
        view.animate().cancel()
        if (animate) {
            view.animate().alpha(alpha).setDuration(DURATION_MS).start()
        } else {
            view.alpha = alpha
        }
    }
}
