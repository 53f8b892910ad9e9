package sections

/**
 * Adapter side of a list split into date sections: the section type of a row and the date it
 * falls under.
 */
interface DateSectionAdapter {
    fun getSectionType(childPosition: Int, groupPosition: Int): Int

    fun getDateAt(childPosition: Int, groupPosition: Int): String
}
