/* Stand-in for the RongCloud IM library 2.x (not served by any registry): only the members this app calls, written from its callers. */
package io.rong.push.notification;

import io.rong.imlib.model.Conversation;

/** The content of a push notification, as PushMessageReceiver reads it from the broadcast. */
public class PushNotificationMessage {
    private final String pushTitle;
    private final String pushContent;
    private final String pushData;
    private final String targetId;
    private final Conversation.ConversationType conversationType;

    PushNotificationMessage(String pushTitle, String pushContent, String pushData, String targetId,
                            Conversation.ConversationType conversationType) {
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
        this.pushData = pushData;
        this.targetId = targetId;
        this.conversationType = conversationType;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }
}
