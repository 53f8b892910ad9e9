package app.calendar

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact

/**
 * The detail line under a name in the contact list, built from the flattened complex_contacts
 * columns: the contact's position names, and with showGroups its group names too. positionTypes
 * holds "positionTypeId<:>name" entries and positionTypeIds "groupId<:>ipositionTypeIdi" entries;
 * with a group chosen (groupId > -1) only the positions of that group are listed. compact joins
 * the entries on one line, otherwise one entry a line.
 */
object ContactFormatter {
    private const val SEPARATOR = "<:>"

    @JvmStatic
    fun formatDetails(contact: ComplexContact, groupId: Long?, showGroups: Boolean, compact: Boolean): String {
        val inGroup = if (groupId != null && groupId > -1) {
            pairs(contact.positionTypeIds).filter { it.first == groupId.toString() }.map { it.second.trim('i') }.toSet()
        } else {
            null
        }
        val details = pairs(contact.positionTypes)
            .filter { inGroup == null || it.first in inGroup }
            .map { it.second }
            .toMutableList()
        if (showGroups) {
            details.addAll(pairs(contact.groupNames).map { it.second })
        }
        return details.distinct().joinToString(if (compact) ", " else "\n")
    }

    private fun pairs(column: String?): List<Pair<String, String>> {
        if (column.isNullOrEmpty()) {
            return emptyList()
        }
        return column.split(",").mapNotNull {
            val at = it.indexOf(SEPARATOR)
            if (at < 0) null else Pair(it.substring(0, at), it.substring(at + SEPARATOR.length))
        }
    }
}
