/*
 * Shows a grid of tiles in one of two modes. By default it lists only the top-level tiles taken
 * from the Realm list. Once a filtered list is set, it lists a built-in Back tile followed by
 * those tiles. getTile and getItemCount both follow whichever mode is active, so positions always
 * refer to the list on screen. Positions in the shared showingPB set show the switcher's second
 * child in place of the title and icon.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.realmdata.TileDataRM
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesomeRegular
import io.realm.RealmList

/**
 * showingPB is supplied by the caller and changed in place, so other holders of the set see the
 * same marks. Marks are kept by position, so they stay when the list changes unless
 * clearShownPositions is called.
 */
public class TileAdapter(private val showingPB: MutableSet<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    interface OnTileClickListener {
        fun onTileClick(tile: TileDataRM,position:Int)
    }

    /**
     * The local Back tile uses the id "-1" and the icon name "arrow-left".
     */
    private val backTile = TileDataRM("-1",0,"",-1,0,"Back",
        false, "arrow-left"
        ,null,null,null,null,null,null,null)

    private var listener: OnTileClickListener?=null

    private var realmTiles: RealmList<TileDataRM>?=null
    private var topLevelTiles: List<TileDataRM>?=null
    private var filteredTiles: List<TileDataRM>?=null

    public fun clearShownPositions() {
        showingPB.clear()
        notifyDataSetChanged()
    }

    /**
     * In filtered mode the Back tile is at position 0 and filtered tile i is at position i + 1.
     */
    public fun getTile(position: Int): TileDataRM? {
        val tiles = getVisibleTiles()

        return if (tiles != null) {
            tiles.getOrNull(position)
        } else {
            topLevelTiles?.getOrNull(position)
        }
    }

    // The back tile always comes first, ahead of the filtered tiles.
    fun getVisibleTiles(): List<TileDataRM>? {
        return if (filteredTiles != null) {
            listOf(backTile) + filteredTiles!!
        } else {
            filteredTiles
        }
    }

    override fun getItemCount(): Int {
        val tiles = getVisibleTiles()
        return if (tiles != null) {
            tiles.size
        } else {
            topLevelTiles?.size?:0
        }
    }

    /**
     * A position past the list leaves the holder's views unchanged, but a click listener is still
     * attached to it.
     */
    public fun bindTile(holder: CalendarHeaderHolder,position: Int) {
        val current = getTile(position)

        if (current != null) {
            if (showingPB.contains(position)) {
                holder.switcher.displayedChild=1
            } else {
                holder.switcher.displayedChild=0
                holder.titleView?.setText(current.title)

                fun setVal(value: String) {
                    holder.iconView?.setText(value)
                }

                // Prefer the regular icon set, then the classic one, else a question mark.
                val name = "far_" + current.iconFAName.replace("-", "_")
                if (FontAwesomeRegular.icons.contains(name)) {
                    setVal("{far-" + current.iconFAName + "}")
                } else {
                    val fallback = "faw_" + current.iconFAName.replace("-", "_")

                    if (FontAwesome.icons.contains(fallback)) {
                        setVal("{faw-" + current.iconFAName + "}")
                    } else {
                        setVal("{faw-question-circle}")
                    }
                }
            }
        }

        // A fresh lambda replaces the previous listener on every bind, so a recycled view reports
        // its current position and tile.
        holder.itemView.setOnClickListener { view -> onTileClicked(current,position,view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarHeaderHolder {
        return CalendarHeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_gridbutton,parent,false))
    }

    fun setOnTileClickListener(listener: OnTileClickListener?) {
        this.listener=listener
    }

    fun setTiles(tiles: RealmList<TileDataRM>?) {
        this.realmTiles=tiles
        // realmTiles keeps the full list, while only tiles with isTopLevel are shown while no
        // filter is set.
        this.topLevelTiles=tiles?.filter { it.isTopLevel }
        notifyDataSetChanged()
    }

    fun setFilteredTiles(tiles: List<TileDataRM>?) {
        // Passing null leaves filtered mode and shows the top-level tiles again.
        filteredTiles=tiles
        notifyDataSetChanged()
    }

    fun markPositionShown(position: Int) {
        showingPB.add(position)

        // Only this position is rebound, whereas clearShownPositions refreshes the whole grid.
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindTile(holder as CalendarHeaderHolder,position)
    }

    /**
     * A Back tile click reaches the listener like any other tile, at position 0.
     */
    private fun onTileClicked(current: TileDataRM?,position: Int, view: View) {
        if (current != null && listener != null) {
            listener!!.onTileClick(current,position)
        }
    }
}
