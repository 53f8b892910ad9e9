package com.seltetor.cheetahdirectoryandroidlib.view

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that ellipsizes only once the height
 * becomes too small to display the number of lines wanted.
 */
class EllipsizeTextView : AppCompatTextView {

    /**
     * The number of max lines for the text.
     * null if the max line hasn't been computed yet.
     */
    private var ellipsizedMaxLines : Int? = null

    /**
     * A null context throws NullPointerException through the !!.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrSet: AttributeSet?, defStyle: Int) : super(context!!, attrSet, defStyle)
    constructor(context: Context?, attrSet: AttributeSet?) : super(context!!, attrSet)

    override fun onDraw(canvas: Canvas) {
        val h = lineCount * lineHeight

        // This runs only once per text, because setText clears the stored value.
        if (ellipsizedMaxLines == null) {
            var maxLines = lineCount

            // If the text fits, nothing is stored, so the check repeats on every draw.
            if (height < h) {
                // With lineHeight 20, height 50 and 4 lines, maxLines drops from 4 to 2, since 40
                // is at most 50.
                while (lineHeight * maxLines > height) maxLines--

                ellipsizedMaxLines = maxLines
                setMaxLines(maxLines)
                ellipsize = TextUtils.TruncateAt.END
            }
        }

        super.onDraw(canvas)
    }

    public override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Clearing this makes the next draw recompute the line limit for the new text.
        ellipsizedMaxLines = null
        super.setText(text, type)
    }
}
