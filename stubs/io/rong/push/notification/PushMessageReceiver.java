/* Stand-in for the RongCloud IM library 2.x (not served by any registry): only the members this app calls, written from its callers.
 * No push server can be had here, so these broadcasts only come from inside the app (or tests). */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.push.PushType;

/**
 * Receives the IM push broadcasts {@code io.rong.push.intent.MESSAGE_ARRIVED} and
 * {@code io.rong.push.intent.MESSAGE_CLICKED}. The message is built from the string extras
 * "pushType" (a PushType name, default RONG), "title", "content", "data", "targetId" and
 * "conversationType" (a lowercased ConversationType name, default private), and handed to the
 * matching method. The methods return true when the app handled the event itself; when a click is
 * not handled and names a target, the conversation with that target is opened. An arrival the app
 * does not handle shows nothing here.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    private static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    private static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType,
                                                         PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType,
                                                         PushNotificationMessage message);

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!ACTION_ARRIVED.equals(action) && !ACTION_CLICKED.equals(action)) {
            return;
        }
        PushType pushType = PushType.RONG;
        for (PushType t : PushType.values()) {
            if (t.name().equals(intent.getStringExtra("pushType"))) {
                pushType = t;
            }
        }
        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.name().toLowerCase(Locale.US).equals(intent.getStringExtra("conversationType"))) {
                type = t;
            }
        }
        PushNotificationMessage message = new PushNotificationMessage(intent.getStringExtra("title"),
                intent.getStringExtra("content"), intent.getStringExtra("data"),
                intent.getStringExtra("targetId"), type);
        if (ACTION_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, pushType, message);
        } else if (!onNotificationMessageClicked(context, pushType, message)
                && !TextUtils.isEmpty(message.getTargetId())) {
            RongIM.getInstance().startConversation(context, type, message.getTargetId(), message.getPushTitle());
        }
    }
}
