/*
 * Shows a paged contact list with letter headers, and feeds the same header data to fast scrolling
 * and item decoration. setData turns a map of per-letter ContactsStats into two lookups: adapter
 * position to stats, and uppercased letter to position. getItemViewType reads these together with
 * the loaded items. A loaded contact with a negative contactId is a header (1), and any other
 * loaded contact is a contact row (0). An unloaded position is a header (3) if it is in
 * positionStats and a placeholder (2) otherwise. bindItem fills each type. Clicks pass the tagged
 * contact to the listener. DIFF_CALLBACK keys identity on id plus ord_lastName.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.calendar.ContactFormatter
import app.holders.ContactHolder
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ContactsStats
import app.images.ImageCache
import app.imageloader.ImageLoader
import app.fastscroll.FastScrollAdapter
import app.decoration.ItemDecorationSource
import java.util.HashMap

class ContactsAdapter(
    private val isLastNameFirst: Boolean,
    private val listener: OnContactClickListener?,
)  :  PagingDataAdapter<ComplexContact, ContactHolder>(DIFF_CALLBACK),
    View.OnClickListener,
    FastScrollAdapter,
    ItemDecorationSource {
    private var statsMap: Map<String, ContactsStats>? = null
    /**
     * Keyed by ContactsStats.position. If two stats share a position, the one iterated last wins.
     */
    private var positionStats: HashMap<Int, ContactsStats>? = null
    /**
     * Keys are uppercased, so keys that differ only in case collapse into one entry.
     */
    private var letterIndex: HashMap<String, Int?>? = null
    private var sectionLabels: List<ContactsStats>? = null
    private var selectedId: Long? = null
    private val avatarParams = ImageCache(45, .17f)
    private val compact = true

    /**
     * Every position reports section 0.
     */
    override fun getSectionId(position: Int, item: Int): Int {
        return 0;
    }

    /**
     * Before setData runs, a new empty map is returned on each read.
     */
    override val positionMap: HashMap<String, Int?> get() {
        return (letterIndex ?: hashMapOf())
    }

    /**
     * Gives the first character of the last name, not uppercased: "Smith" gives "S". It gives "?"
     * for an unloaded row or a null or empty last name.
     */
    override fun getSectionName(position: Int, item: Int): String {
        val itm = getItem(position) ?: return "?"
        return itm.getLastName()?.firstOrNull()?.toString() ?: "?"
    }

    fun bindItem(holder: ContactHolder, index: Int) {
        when (getItemViewType(index)) {
            // contact row
            0 -> {
                val item = getItem(index) ?: return
                holder.userIcon.setImageURI(item.photoUrl)
                ImageLoader.load(holder.userIcon, item.photoUrl, avatarParams)
                // Both the selected state and the visibility are reset on every bind, so a
                // recycled holder never keeps a previous contact's star.
                if (item.isFavorite) {
                    holder.favOn.isSelected = true
                    holder.favOn.visibility = View.VISIBLE
                } else {
                    holder.favOn.isSelected = false
                    holder.favOn.visibility = View.GONE
                }
                // selectedId is read at bind time, so a change applies only to rows bound
                // afterwards.
                holder.groups.text = ContactFormatter.formatDetails(item, selectedId, isLastNameFirst, compact)
                holder.firstName.text = item.firstName + " " + item.lastName
                holder.itemView.tag = item
                holder.itemView.setOnClickListener(this@ContactsAdapter)

            }
            // placeholder row
            2 -> {
                holder.clearDetails()
            }
            // letter header looked up by adapter position
            3 -> {
                val item = positionStats?.get(index) ?: run {
                    holder.clearAlphaContact()
                    return
                }
                holder.alphaContact.text = item.letter.uppercase()
            }
            // letter header item from the paged data
            1 -> {
                // Header items in the paged data carry their letter in lastName.
                val item = getItem(index) ?: return
                holder.alphaContact.text = item.lastName.uppercase()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactHolder {
        val holder = when(viewType) {
            0 -> {
                ContactHolder(LayoutInflater.from(parent.context).inflate(R.layout.contact_item, parent, false))
            }
            2 -> {
                ContactHolder(LayoutInflater.from(parent.context).inflate(R.layout.contact_null_item, parent, false))
            }
            else -> {
                ContactHolder(LayoutInflater.from(parent.context).inflate(R.layout.contacts_border_contact, parent, false))
            }
        }
        return holder
    }

    /**
     * Does not refresh any rows. The new id shows up as rows are rebound.
     */
    fun setSelectedId(id: Long?) {
        selectedId = id
    }

    /**
     * Rebuilds both lookups from scratch without notifying the adapter. For example, stats
     * {"a"→position 0, "b"→position 12} give positionStats {0→a, 12→b} and letterIndex {"A"→0,
     * "B"→12}.
     */
    fun setData(stats: Map<String, ContactsStats>, labels: List<ContactsStats>?) {
        statsMap = stats
        sectionLabels = labels
        positionStats = HashMap()
        for (contactsStats in stats.values) {
            val ps = positionStats
            ps?.put(contactsStats.position, contactsStats)
        }
        letterIndex = HashMap()
        for (entry in stats) {
            val stat = entry.value
            val l = letterIndex
            l?.put(entry.key.uppercase(), stat.position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getItem returns null for positions not loaded yet. A position known from setData still
        // shows its header.
        val item = getItem(position) ?: run {
            val ps = positionStats
            return if (ps?.containsKey(position) == true) 3 else 2
        }
        return if (item.contactId < 0) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: ContactHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onClick(v: View) {
        // Views whose tag is not a ComplexContact are ignored.
        val item = v.tag as? ComplexContact ?: return
        listener?.onContactClick(item)
    }

    interface OnContactClickListener {
        fun onContactClick(contact: ComplexContact)
    }

    companion object {
        /**
         * Paging uses this callback to match old and new contacts when a new page list arrives.
         */
        private val DIFF_CALLBACK : DiffUtil.ItemCallback<ComplexContact> = object : DiffUtil.ItemCallback<ComplexContact>() {
            override fun areItemsTheSame(oldItem: ComplexContact, newItem: ComplexContact): Boolean {
                return isSameItem(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: ComplexContact, newItem: ComplexContact): Boolean {
                return isSameContent(oldItem, newItem)
            }

            private fun isSameItem(oldItem: ComplexContact, newItem: ComplexContact): Boolean {
                // The same contact must also keep the same ord_lastName. A null value on either
                // side is compared as "", so it matches an empty or null value on the other.
                return oldItem.contactId == newItem.contactId && (oldItem.ord_lastName ?: "") == (newItem.ord_lastName ?: "")
            }

            private fun isSameContent(oldItem: ComplexContact, newItem: ComplexContact): Boolean {
                // Uses ComplexContact's equals, so any field that equals compares triggers a
                // rebind.
                return oldItem == newItem
            }
        }
    }
}
