/*
 * Shows a permissions dialog fragment under the tag "permissionsDialog" and keeps it in step with
 * runtime permission results. Filtered permission lists are built on the io scheduler and applied
 * on the main thread. Each subscription goes into one CompositeDisposable, which onDestroy
 * disposes. State restore shows a non-cancellable dialog and the permissions menu shows a
 * cancellable one. requestPermission starts the system request, and each result is recorded in
 * PreferencesManager before the shown dialog is refreshed.
 */
package com.seltetor.cheetahdirectoryandroidlib

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import app.directory.UserProfile
import permissions.ui.PermissionsDialogFragment
import prefs.PreferencesManager
import app.model.BaseModel as FragmentState

abstract class BasePermissionsAwareActivity<AT: UserProfile, FT: FragmentState>: BaseStateSavingActivity<UserProfile, FT>() {

    private val disposables = CompositeDisposable()

    /**
     * Registered during construction, which the Activity Result API needs before the activity is
     * started. The map has one entry per requested permission, so a call from requestPermission
     * yields one callback.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantedMap ->
            for ((perm, isGranted) in grantedMap) {
                onPermissionResult(perm, isGranted)
            }
        }

    private fun getPermissionsDialog(): PermissionsDialogFragment? =
        supportFragmentManager.findFragmentByTag("permissionsDialog") as? PermissionsDialogFragment

    private fun showPermissionDialog(permsToRequest: List<String>, cancellable: Boolean = false){
        if (isFinishing || isDestroyed) return
        // Returns early on an empty list unless a dialog is shown whose "showall" argument is
        // false. With no dialog the check reads null != false, so it returns. A dialog with no
        // "showall" key reads as false, so the code goes on and removes that dialog.
        if (permsToRequest.isEmpty() && getPermissionsDialog()?.arguments?.getBoolean("showall") != false) return
        // At most one dialog under this tag: a shown one keeps its list, or is closed when the
        // new list is empty.
        val existing = supportFragmentManager.findFragmentByTag("permissionsDialog")
        if (existing != null){
            if (permsToRequest.isEmpty()){
                supportFragmentManager.beginTransaction()
                    .remove(existing)
                    .commitAllowingStateLoss()
            }
            return
        }
        val dialog = PermissionsDialogFragment.newInstance(permsToRequest, cancellable)
        // Cancellability is set on the fragment here as well as being passed to newInstance.
        dialog.isCancelable = cancellable
        // commitAllowingStateLoss does not throw after the instance state has been saved, but the
        // add can then be lost on recreation.
        supportFragmentManager.beginTransaction()
            .add(dialog, "permissionsDialog")
            .commitAllowingStateLoss()
    }

    override fun onPermissionsMenu(){
        // The menu path passes false to the filter and shows a cancellable dialog; the restore
        // path passes true and shows a dialog that cannot be cancelled.
        Single.fromCallable { PermissionsDialogFragment.getFilteredPermissions(this, false) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { perms ->
                showPermissionDialog(perms, true)
            }
            .addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once the composite is disposed, pending lists are dropped, and any subscription added
        // later is disposed at once.
        disposables.dispose()
    }

    override fun onStateRestored(activityState: UserProfile?) {
        Single.fromCallable {
            PermissionsDialogFragment.getFilteredPermissions(this, true)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { perms ->
                showPermissionDialog(perms)
            }
            .addTo(disposables)
    }

    open fun onPermissionResult(permission: String, granted: Boolean){
        if (granted)
            // The result is stored before the dialog check, so the stored permission result is updated even
            // when no dialog is shown.
            PreferencesManager().setPermissionResultGranted(permission)
        else
            PreferencesManager().decrementPermissionResult(permission)
        // Nothing to update while the permissions dialog isn't shown
        if (getPermissionsDialog() == null) return

        Single.fromCallable {
            PermissionsDialogFragment.getFilteredPermissions(this, true)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { perms ->
                getPermissionsDialog()?.refresh(perms.isEmpty())
            }
            .addTo(disposables)
    }

    /**
     * Launches the runtime request for a single permission.
     */
    fun requestPermission(permission: String) {
        // Always asks for exactly one permission, so the result callback runs once per call.
        permissionLauncher.launch(arrayOf(permission))
    }

    companion object
}
