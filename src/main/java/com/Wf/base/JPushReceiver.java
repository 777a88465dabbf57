/*
 * Broadcast receiver that handles three push SDK intents, chosen by action. A registration
 * broadcast stores the registration id in shared preferences. An opened notification brings the
 * task of the last tracked activity to the front, or launches MainActivity if none is tracked, and
 * then broadcasts com.Wf.pushmessage. A received notification appends its alert text to a stored
 * message list kept as Base64-encoded JSON.
 */
package com.Wf.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.Wf.controller.MainActivity;
import com.Wf.util.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().contentEquals("cn.jpush.android.intent.REGISTRATION")) {
            Bundle bundle = intent.getExtras();
            String registrationId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            SharedPreferenceUtil.setString("cn.jpush.android.REGISTRATION_ID", registrationId);
            Log.d("", registrationId);
        }

        if (intent.getAction().contentEquals("cn.jpush.android.intent.NOTIFICATION_OPENED")) {

            // If the application instance is null, no activity is shown, but the in-app broadcast
            // below is still sent.
            if (HROApplication.shareInstance() != null) {
                if (HROApplication.shareInstance().activityManager.size() > 0) {
                    // The last element of activityManager is taken as the top activity.
                    Activity topActivity = HROApplication.shareInstance().activityManager.get(HROApplication.shareInstance().activityManager.size() - 1);
                    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    am.moveTaskToFront(topActivity.getTaskId(), 0);
                } else {
                    Intent intentit = new Intent(context, MainActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
                    // non-activity context such as a receiver.
                    intentit.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentit);
                }
            }
            context.sendBroadcast(new Intent("com.Wf.pushmessage"));

        }

        if (intent.getAction().contentEquals("cn.jpush.android.intent.NOTIFICATION_RECEIVED")) {

            Bundle bundle = intent.getExtras();
            String message = bundle.getString("cn.jpush.android.ALERT");
            String pushstring = SharedPreferenceUtil.getString("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
            Gson gson = new Gson();
            ArrayList<PushMessage> list = new ArrayList<>();

            // An empty stored string means there are no earlier messages, so the list starts
            // empty.
            if (!pushstring.isEmpty()) {
                //从字符串中解析
                list = gson.fromJson(new String(Base64.decode(pushstring, Base64.DEFAULT)), new TypeToken<ArrayList<PushMessage>>() {
                }.getType());
            }
            PushMessage item = new PushMessage();
            item.setMessage(message);
            list.add(item);

            // The whole list is serialized to JSON again, Base64-encoded and written back, so the
            // stored list grows by one entry per received notification.
            SharedPreferenceUtil.setString("cn.jpush.android.intent.NOTIFICATION_RECEIVED", Base64.encodeToString(gson.toJson(list).getBytes(), Base64.DEFAULT));

        }

    }

}
