/*
 * Syncs the push notification channels and records in succeeded whether the call finished without
 * an exception, which is otherwise ignored.
 */
package app.groupsync;

import messaging.PushNotifications;

public final class SubscribeNotificationChannelsAsyncCallable extends AsyncTaskBase {

    public SubscribeNotificationChannelsAsyncCallable() {
        // Fixed task name, shared by every instance.
        super("no_one:SubscribeNotificationChannelsAsyncCallable");

    }

    @Override
    protected void runTask() {
        boolean result = false;

        try {
            PushNotifications.syncNotificationChannels();
            result = true;
        } catch (Exception e) {
            // ignore all errors
        }
        succeeded = result;
    }
}
