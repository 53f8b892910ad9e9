package listeners

/**
 * Keeps the map from an upper-cased date key to the adapter position where that date's group
 * starts.
 */
interface DateGroupListener {
    fun getDateToPosition(): HashMap<String, Int>

    fun setDateToPosition(dateToPosition: HashMap<String, Int>)
}
