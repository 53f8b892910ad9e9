/*
 * Binds a Realm query result of AlertRM rows to alert cards in a RecyclerView. setAlerts swaps the
 * result and redraws the list. Each bind fills in the icon, title and description, and uses the
 * optional text and background colors or the resource defaults. Both the card and the row forward
 * clicks to the single OnAlertClickListener.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.realmdata.AlertRM
import com.mikepenz.iconics.view.IconicsTextView
import io.realm.RealmResults

class AlertAdapter(private val context: Context,
                   private val textColor: Int? = null, private val backgroundColor: Int? = null)
    : RecyclerView.Adapter<AlertViewHolder>() {
    /**
     * Null until setAlerts is called, and while it is null getItemCount reports no rows.
     */
    private var alerts: RealmResults<AlertRM>? = null

    private val inflater: LayoutInflater;

    init {
        inflater = LayoutInflater.from(context)
    }

    interface OnAlertClickListener {
        fun onAlertClick(alert: AlertRM)
    }

    private var listener: OnAlertClickListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        val view = inflater.inflate(R.layout.card_static_alert, parent, false)
        return AlertViewHolder(view)
    }

    override fun getItemCount(): Int {
        return alerts?.size ?: 0
    }

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        holder.bindAlert(position)
    }

    private fun AlertViewHolder.bindAlert(position: Int) {
        // Returns without touching the holder when no result is set.
        val alert : AlertRM = alerts?.get(position) ?: return
        val iconView : IconicsTextView = alertIcon
        // A null or empty icon name hides the icon. Otherwise the name is wrapped as an Iconics
        // icon token, so "bell" becomes "{faw-bell}".
        if (alert.iconFAName != null && alert.iconFAName!!.length > 0) {
            iconView.visibility = View.VISIBLE
            iconView.text = "{faw-"+alert.iconFAName+"}"
            // A null constructor color falls back to the alertTextColor resource here and to
            // alertBgColor for the card background.
            iconView.setTextColor(textColor ?: ContextCompat.getColor(iconView.context, R.color.alertTextColor))
        } else {
            iconView.visibility = View.GONE
        }
        val title : TextView = titleView
        title.text = alert.title
        title.setTextColor(textColor ?: ContextCompat.getColor(title.context, R.color.alertTextColor))
        val desc : TextView = contentView
        desc.text = alert.desc
        desc.setTextColor(textColor ?: ContextCompat.getColor(desc.context, R.color.alertTextColor))
        cardView.setCardBackgroundColor(backgroundColor ?: ContextCompat.getColor(context, R.color.alertBgColor))
        // The listeners are set again on each bind, so a recycled holder reports the alert it
        // shows now rather than the one it was first bound to.
        cardView.setOnClickListener(View.OnClickListener { this@AlertAdapter.dispatchCardClick(alert, it) })
        itemView.setOnClickListener(View.OnClickListener { this@AlertAdapter.dispatchItemClick(alert, it) })
        itemView.tag = position
    }

    fun setOnAlertClickListener(listener: OnAlertClickListener?) {
        this.listener = listener
    }

    private fun dispatchCardClick(alert: AlertRM, view: View) {
        listener?.onAlertClick(alert)
    }

    private fun dispatchItemClick(alert: AlertRM, view: View) {
        listener?.onAlertClick(alert)
    }

    fun setAlerts(alerts: RealmResults<AlertRM>?) {
        // notifyDataSetChanged rebinds every row because the old and new results are not compared.
        this.alerts = alerts
        notifyDataSetChanged()
    }

    fun getAlerts() : RealmResults<AlertRM>? {
        return alerts
    }
}
