/*
 * An API with an empty path, so it adds nothing to the server's host and path.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class CopyApi implements IRequestApi {
    @Override
    public String getApi() {
        return "";
    }
}
