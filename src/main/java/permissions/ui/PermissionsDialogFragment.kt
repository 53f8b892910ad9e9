/*
 * Shows a dialog listing permission names, one row per name in its arguments, and forwards a row's
 * request to the hosting activity. newInstance stores the names and the show-all flag under the
 * "perms" and "showall" keys that onViewCreated and refresh read back. onCreateView sets up the
 * list and close button, and the adapter is created later in onViewCreated, so refresh works only
 * after the view exists. The companion functions read the permissions the app's manifest requests
 * and drop names by substring and SDK level to choose which ones to show.
 */
package permissions.ui

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltetor.cheetahdirectoryandroidlib.BasePermissionsAwareActivity
import com.seltetor.cheetahdirectoryandroidlib.R
import java.util.Locale
import prefs.PreferencesManager
import com.seltetor.cheetahdirectoryandroidlib.cache.BitmapStorage

class PermissionsDialogFragment : DialogFragment(),
    PermissionsAdapter.Listener {

    /**
     * Assigned in onViewCreated; reading it earlier, for example through a refresh before the view
     * exists, throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: PermissionsAdapter
    private val preferencesManager: PreferencesManager = PreferencesManager()
    lateinit var btnClose: ImageButton

    lateinit var recyclerView: RecyclerView

    /**
     * Closes without throwing even after the host's state has been saved.
     */
    private fun onCloseClicked(v: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Redraws every row, for example after a permission result, and closes the dialog when asked
     * unless it was opened with showall true, which keeps it open until the close button is used.
     */
    fun refresh(dismiss: Boolean) {
        adapter.notifyDataSetChanged()
        val showAll = arguments?.getBoolean("showall") ?: false
        if (dismiss && !showAll) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Nothing happens when the host is any other activity, so the row's tap is then ignored.
     */
    override fun onPermissionRequest(permission: String) {
        val activity = activity
        if (activity is BasePermissionsAwareActivity<*, *>) {
            preferencesManager.markPermissionGranted(permission)
            activity.requestPermission(permission)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the library's MyDialog style; it is set here because the style must be in place
        // before the dialog is created.
        setStyle(1, R.style.MyDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager adds the returned view
        // itself.
        val rootView = inflater.inflate(R.layout.fragment_permissions, container, false)
        this.recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerview)!!
        this.btnClose = rootView.findViewById<ImageButton>(R.id.bt_dismiss)!!
        this.btnClose.setOnClickListener { v -> onCloseClicked(v) }
        this.recyclerView.setLayoutManager(LinearLayoutManager(context))
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Window attributes exist only once the dialog is showing, so sizing is redone on each
        // resume: the value of 15 run through BitmapStorage.dpToPx is used as the margin on both
        // axes, width and height are overwritten, and the attributes are written back.
        val layoutParams = dialog?.window?.attributes
        if (layoutParams != null) {
            layoutParams.horizontalMargin = BitmapStorage.dpToPx(15).toFloat()
            layoutParams.verticalMargin = BitmapStorage.dpToPx(15).toFloat()
            layoutParams.width = -1
            layoutParams.height = -1
            dialog?.window?.setAttributes(layoutParams)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or perms key gives an empty list, so the dialog then shows no
        // rows.
        val stringArray = arguments?.getStringArray("perms")
        val list = stringArray?.toList() ?: emptyList()
        val showAll = arguments?.getBoolean("showall") ?: false
        this.adapter = PermissionsAdapter(list, requireActivity())
        this.adapter.setListener(this)
        // The close button is visible only when showAll is true; otherwise the dialog closes
        // through refresh(true).
        this.btnClose.setVisibility(if (showAll) 0 else 8)
        this.recyclerView.setAdapter(this.adapter)
    }

    companion object {

        /**
         * Builds the result in three passes: ungranted names from the manifest, then those that
         * survive the name and SDK rules, then, only when shouldBypass is true, those whose stored
         * result in prefs is 0. For example, on SDK 30 an ungranted BLUETOOTH_SCAN is dropped by
         * the first rule, while on SDK 33 an ungranted POST_NOTIFICATIONS passes both rules.
         */
        fun getFilteredPermissions(context: Context, shouldBypass: Boolean): List<String> {
            val prefs = PreferencesManager()

            val grantableList: MutableList<String> = mutableListOf()

            try {
                val pm = context.getPackageManager()
                val packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS)
                val array = packageInfo.requestedPermissions
                if (array != null) {
                    for (perm in array) {
                        if (!isGranted(context, perm)) {
                            grantableList.add(perm)
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure reading package info is printed and leaves only the names added before
                // it, so the result may be empty.
                e.printStackTrace()
            }

            val filteredPermissions: MutableList<String> = mutableListOf()
            var androidSdkVersion = Build.VERSION.SDK_INT

            for (value in grantableList) {
                val permission = value
                val lowerCase = permission.lowercase(Locale.ROOT)

                // Matching uses lowercased substrings, so READ_EXTERNAL_STORAGE and any name
                // containing camera are dropped; only ADSERVICES_ATTRIBUTION is matched
                // case-sensitively on the original name.
                if (lowerCase.contains("read_external")
                    || lowerCase.contains("write_external")
                    || lowerCase.contains("camera")
                    || lowerCase.contains("ad_id")
                    || permission.contains("ADSERVICES_ATTRIBUTION")
                    || (androidSdkVersion < 33 && lowerCase.contains("post_notifications"))
                    || (androidSdkVersion < 31 && lowerCase.contains("bluetooth_scan")))
                    continue

                // On SDK 31 and up a bluetooth_scan name is never skipped here; otherwise any name
                // containing foreground_service, coarse_location or
                // bind_get_install_referrer_service is skipped.
                val shouldSkip =
                    !(androidSdkVersion >= 31 && lowerCase.contains("bluetooth_scan"))
                            && (lowerCase.contains("foreground_service")
                            || lowerCase.contains("foreground_service_location")
                            || (androidSdkVersion >= 28 && lowerCase.contains("foreground_service"))
                            || lowerCase.contains("coarse_location")
                            || (lowerCase.contains("bind_get_install_referrer_service")))
                if (shouldSkip) continue

                filteredPermissions.add(permission)
            }

            val filtered: MutableList<String> = mutableListOf()

            for (permission in filteredPermissions) {
                if (!shouldBypass || prefs.getPermissionResult(permission) == 0) {
                    filtered.add(permission)
                }
            }

            return filtered.toList()
        }

        /**
         * Unlike getFilteredPermissions, this starts from every name the manifest requests,
         * granted or not, and keeps a name only when the when below yields false; names matching
         * no rule fall to else and are dropped.
         */
        fun getRequestablePermissions(context: Context): List<String> {
            var packageInfo = mutableListOf<String>()
            try {
                val packageManager = context.getPackageManager()
                packageInfo =
                    packageManager.getPackageInfo(
                        context.getPackageName(),
                        PackageManager.GET_PERMISSIONS
                    ).requestedPermissions
                        ?.let {
                            val grantablePermissions = mutableListOf<String>()
                            for (permission in it) {
                                grantablePermissions.add(permission)
                            }
                            grantablePermissions
                        }
                        ?: mutableListOf()
            } catch (e: Exception) {
                // On failure the list stays empty, so an empty result is returned.
                e.printStackTrace()
            }

            val filtered = mutableListOf<String>()

            packageInfo.forEach { permission ->
                val lowercase = permission.lowercase(Locale.ROOT)
                val sdk = Build.VERSION.SDK_INT

                // Checked in order; the first matching rule decides
                val shouldSkip = when {
                    lowercase.contains("read_external") ||
                            lowercase.contains("write_external") ||
                            lowercase.contains("camera") ||
                            lowercase.contains("ad_id") ||
                            permission.contains("ADSERVICES_ATTRIBUTION") -> true
                    sdk < 33 && lowercase.contains("post_notifications") -> true
                    sdk < 31 && lowercase.contains("bluetooth_scan") -> true
                    // This comes ahead of the foreground and location rules, so on SDK 31 and up
                    // BLUETOOTH_SCAN is kept.
                    sdk >= 31 && lowercase.contains("bluetooth_scan") -> false
                    sdk < 28 && lowercase.contains("foreground_service") -> true
                    lowercase.contains("foreground_service_location") -> true
                    // On SDK 28 and up a foreground_service name is kept only while it is not yet
                    // granted; FOREGROUND_SERVICE_LOCATION never gets here because the line above
                    // matches it first.
                    sdk >= 28 && lowercase.contains("foreground_service") -> isGranted(context, permission)
                    lowercase.contains("bind_get_install_referrer_service") -> true
                    lowercase.contains("coarse_location") -> true
                    // Only location names that are not coarse reach this rule and are kept, for
                    // example ACCESS_FINE_LOCATION.
                    lowercase.contains("location") -> false
                    lowercase.contains("write_external") -> false
                    else -> true
                }
                if (!shouldSkip) {
                    filtered.add(permission)
                }
            }

            return filtered.toList()

        }

        /**
         * Any result from the ContextCompat check other than the granted code counts as not
         * granted.
         */
        fun isGranted(context: Context, permission: String): Boolean {
            return ContextCompat.checkSelfPermission(
                context,
                permission
            ) == 0 // PackageManager.PERMISSION_GRANTED
        }

        /**
         * The list is stored as a string array and read back into a list in onViewCreated, so row
         * order follows the order given here.
         */
        fun newInstance(permissions: List<String>, showAll: Boolean): PermissionsDialogFragment {
            val args = Bundle()
            val output = PermissionsDialogFragment()

            output.setArguments(args)
            args.putStringArray("perms", permissions.toTypedArray())
            args.putBoolean("showall", showAll)

            return output
        }
    }
}
