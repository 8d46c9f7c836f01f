/*
 * Subclasses Rong Cloud's PushMessageReceiver and does nothing in its callbacks; only their
 * boolean results differ.
 */
package com.nordevex.medical.jpush;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RYunReceiver  extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType,
                                                PushNotificationMessage pushNotificationMessage) {

        // Returning true reports the arrival as handled here.
        return true;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType,
                                                PushNotificationMessage pushNotificationMessage) {

        // Returning false leaves the click to the SDK's default handling.
        return false;
    }
}
