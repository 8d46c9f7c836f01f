/* Stand-in for the runtime-permission library (not served by any registry): only the members this app calls, written from its callers. */
package com.hjq.permissions;

import java.util.List;

/** Result of {@link XXPermissions#request(OnPermission)}; both methods may be called for a partial grant. */
public interface OnPermission {

    /** @param isAll true when every requested permission is granted */
    void hasPermission(List<String> granted, boolean isAll);

    /** @param quick true when at least one was denied with "don't ask again" (the system no longer asks) */
    void noPermission(List<String> denied, boolean quick);
}
