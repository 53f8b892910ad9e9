/*
 * Each row takes its title and description from a keyword in the permission name. It shows one of
 * three states, worked out from the current grant and the result stored in PreferencesManager. The
 * host does the actual request through Listener, and the adapter itself only opens the system
 * app-details screen. State is read only in onBindViewHolder, so a row shows a new grant or denial
 * only after it is bound again.
 */
package permissions.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetor.cheetahdirectoryandroidlib.R
import prefs.PreferencesManager
import java.util.Locale

/**
 * One row per permission: granted ones say so; a permission the user has denied before offers the
 * app's system settings; any other offers Continue, which asks the listener to request it.
 */
class PermissionsAdapter(private val permissions: List<String>, private val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onPermissionRequest(permission: String)
    }

    /**
     * Stays null until setListener is called, and a Continue tap before that does nothing.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = permissions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PermissionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.permission_item, parent, false))

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as PermissionViewHolder
        val permission = permissions[position]
        // Using the root locale makes the match independent of the device language. The first
        // matching keyword wins, so a name containing both "location" and "bluetooth" gets the
        // location texts.
        val name = permission.lowercase(Locale.ROOT)
        val (title, desc) = when {
            name.contains("location") -> R.string.perms_location_title to R.string.perms_location_desc
            name.contains("bluetooth") -> R.string.perms_bluetooth_title to R.string.perms_bluetooth_desc
            name.contains("notification") -> R.string.perms_notifications_title to R.string.perms_notifications_desc
            else -> R.string.perms_other_title to R.string.perms_other_desc
        }
        holder.title.setText(title)
        holder.description.setText(desc)
        holder.separator.visibility = if (position == 0) View.GONE else View.VISIBLE

        val granted = PermissionsDialogFragment.isGranted(activity, permission)
        // A negative stored result counts only while the permission is not granted, so a later
        // grant outranks an old denial.
        val denied = !granted && PreferencesManager().getPermissionResult(permission) < 0
        holder.grantedText.visibility = if (granted) View.VISIBLE else View.GONE
        holder.deniedText.visibility = if (denied) View.VISIBLE else View.GONE
        holder.deniedButton.visibility = if (denied) View.VISIBLE else View.GONE
        // Exactly one state is visible: the granted text, the denied text with its settings
        // button, or Continue.
        holder.continueButton.visibility = if (granted || denied) View.GONE else View.VISIBLE
        // Both click listeners are set again on every bind, because a recycled holder would
        // otherwise keep the previous row's permission.
        holder.continueButton.setOnClickListener { listener?.onPermissionRequest(permission) }
        holder.deniedButton.setOnClickListener {
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
        }
    }
}
