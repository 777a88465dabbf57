package cn.jpush.android.api;

// Stand-in for the JPush SDK (not served): lets a run or a test deliver a push the way the
// service broadcasts it, e.g.
//   Bundle b = new Bundle(); b.putString(JPushInterface.EXTRA_ALERT, "text");
//   PushStandIn.deliver(ctx, JPushInterface.ACTION_NOTIFICATION_RECEIVED, b);
// The broadcast is limited to the app's own package, so it reaches the receiver declared in the
// manifest for that action.

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushStandIn {

    public static void deliver(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtras(extras == null ? new Bundle() : extras);
        context.sendBroadcast(intent);
    }

    /** Broadcasts the registration as the service does once the device is registered. */
    public static void deliverRegistration(Context context) {
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_REGISTRATION_ID, JPushInterface.getRegistrationID(context));
        deliver(context, JPushInterface.ACTION_REGISTRATION_ID, extras);
    }
}
