/* Stand-in for the RongCloud IM library 2.x (not served by any registry): only the members this app calls, written from its callers. */
package io.rong.push;

/** The channel a push came through; only the IM service's own channel exists here. */
public enum PushType {
    RONG
}
