package app.fastscroll

/**
 * Adapter side of the fast scroller: the section label of an adapter position (shown in the
 * bubble while the index bar is dragged) and the section id of a position.
 */
interface FastScrollAdapter {
    fun getSectionName(position: Int, offset: Int): String

    fun getSectionId(position: Int, offset: Int): Int
}
