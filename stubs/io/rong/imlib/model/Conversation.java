/* Stand-in for the RongCloud IM library 2.x (not served by any registry): only the members this app calls, written from its callers. */
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE, DISCUSSION, GROUP
    }
}
