/*
 * Handles two broadcast actions from the push SDK and ignores every other action, as well as any
 * intent without extras. For a received custom message, it first posts the extras to EventBus and
 * then forwards the message and extras as an in-app broadcast, which is sent only while
 * MainActivity.isForeground is set. For an opened notification, it starts MainActivity with all of
 * the push extras.
 */
package com.valvador.app.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valvador.app.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives what JPush delivers. A custom message's extras go to the open screens as a
 * ReceiverEvent ("Receiver_EXTRA_EXTRA"), and to MainActivity's MessageReceiver while it is in
 * front. Opening a notification brings up MainActivity.
 */
public class JPushReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Both handled actions read their data from the extras, so an intent without extras leaves
        // nothing to do.
        if (bundle == null) {
            return;
        }
        if (ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String message = bundle.getString(EXTRA_MESSAGE);
            String extras = bundle.getString(EXTRA_EXTRA);
            // Null or empty extras are not posted; the message text still goes on to
            // processCustomMessage.
            if (!TextUtils.isEmpty(extras)) {
                EventBus.getDefault().post(new ReceiverEvent("Receiver_EXTRA_EXTRA", extras));
            }
            processCustomMessage(context, message, extras);
        } else if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // NEW_TASK is required to start an activity from a receiver's context; CLEAR_TOP
            // removes any activities above MainActivity in its task.
            Intent i = new Intent(context, MainActivity.class);
            i.putExtras(bundle);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        }
    }

    /**
     * Hands the message to MainActivity.MessageReceiver, only while MainActivity is in front.
     */
    private void processCustomMessage(Context context, String message, String extras) {
        if (MainActivity.isForeground) {
            Intent msgIntent = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION);
            // setPackage limits delivery to receivers inside this app.
            msgIntent.setPackage(context.getPackageName());
            msgIntent.putExtra(MainActivity.KEY_MESSAGE, message);
            if (!TextUtils.isEmpty(extras)) {
                msgIntent.putExtra(MainActivity.KEY_EXTRAS, extras);
            }
            context.sendBroadcast(msgIntent);
        }
    }
}
