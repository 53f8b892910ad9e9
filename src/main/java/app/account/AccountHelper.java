/*
 * Registers the app's sync account with the Android account manager and configures its syncing.
 * createAccount tries to add the account, and only when that succeeds marks it syncable, turns on
 * automatic sync and sets or removes periodic sync from the configured interval. Either way it
 * marks account setup complete in preferences and returns the account object. getAccount keeps the
 * first result in a static field, so later calls skip the account manager.
 */
package app.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.account.GenericAccountService;
import com.seltetor.cheetahdirectoryandroidlib.sync.BaseSyncHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util.AppLog;

import prefs.PreferencesManager;

public abstract class AccountHelper {

	private static final String TAG = AppLog.tagFor(AccountHelper.class);

	/**
	 * Filled by the first getAccount call and kept for the life of the process, since nothing in
	 * this class clears it.
	 */
	private static Account cachedAccount = null;
    
    public static Account createAccount(Context context) {
        Account newAccount = GenericAccountService.getAccount();
        boolean addedAccount = false;
        // Get an instance of the Android account manager
        AccountManager accountManager = (AccountManager) context.getSystemService(
                Context.ACCOUNT_SERVICE);
        /*
         * Add the account and account type, no password or user data.
         * The account object is returned whether or not it could be added.
         */
        try {
            // addAccountExplicitly returns false when the account was not added, including when it
            // already exists, so the sync settings below are applied only on first registration.
            if (accountManager.addAccountExplicitly(newAccount, null, null)) {
                ContentResolver.setIsSyncable(newAccount, BaseSyncHelper.getAccountName(), 1);
                ContentResolver.setSyncAutomatically(newAccount, BaseSyncHelper.getAccountName(), true);
                long sInt = BaseSyncHelper.getSyncInterval(context);
                // addPeriodicSync takes seconds, hence the division by 1000, e.g. 3600000 becomes
                // 3600. An interval of zero or less removes any periodic sync instead.
                if(sInt<=0) {
                	ContentResolver.removePeriodicSync(newAccount, BaseSyncHelper.getAccountName(), new Bundle());
                } else {
                	ContentResolver.addPeriodicSync(newAccount, BaseSyncHelper.getAccountName(), new Bundle(), sInt / 1000);
                }
                addedAccount = true;
            } else {
                AppLog.debug(TAG, "could not add account");
            }
        }catch (SecurityException e) {
			// The SecurityException is logged and reported to Crashlytics instead of rethrown, so
			// the caller still receives the account object.
			final String text = "[SecurityException] could not add account for "+DCApplication.getInstance().getAppName()+
					" [account name: "+newAccount.name+", account type: "+newAccount.type+"]";
			AppLog.error(TAG, text);
			FirebaseCrashlytics.getInstance().log(text);
        }

		PreferencesManager prefManager = new PreferencesManager();
		boolean setupComplete = prefManager.isAccountSetupComplete();
		// Mark setup as complete when the account was just added or setup was not done yet
		if (addedAccount || !setupComplete) {
			prefManager.setAccountSetupComplete(true);
		}

        return newAccount;
    }

	/**
	 * Only the first call reaches createAccount with its context; later calls return the cached
	 * account whatever context they pass.
	 */
	public static Account getAccount(Context context) {
		if (cachedAccount == null) {
			cachedAccount = createAccount(context);
		}
		return cachedAccount;
	}
}
