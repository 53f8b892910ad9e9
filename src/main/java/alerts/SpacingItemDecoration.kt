/*
 * Puts spacingPx on the left and right of every item and nothing above or below, so neighbouring
 * items end up twice that far apart: 8 px gives a 16 px gap. The dimension is read once at
 * construction and truncated to whole pixels.
 */
package alerts

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

//  support add spaces between items in recycler view
class SpacingItemDecoration(
    context: Context,
    @DimenRes spacingResId: Int
) : RecyclerView.ItemDecoration() {

    private val spacingPx = context.resources.getDimension(spacingResId).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = spacingPx
        outRect.right = spacingPx
    }
}
