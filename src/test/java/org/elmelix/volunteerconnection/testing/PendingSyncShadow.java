package org.elmelix.volunteerconnection.testing;

import android.accounts.Account;
import android.content.ContentResolver;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Robolectric's content resolver records sync requests but has no isSyncPending (the platform's
 * needs the system's sync service): a requested sync counts as pending here.
 */
@Implements(ContentResolver.class)
public class PendingSyncShadow extends ShadowContentResolver {

  @Implementation
  protected static boolean isSyncPending(Account account, String authority) {
    Status status = account == null ? null : getStatus(account, authority);
    return status != null && status.syncRequests > 0;
  }
}
