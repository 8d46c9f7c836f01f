/* Stand-in for the EasyHttp network request library (not served by any registry): only the members this app calls, written from its callers. */
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

/**
 * Server configuration: host and path are put in front of every IRequestApi.getApi(), and getType()
 * picks how POST/PUT parameters are sent.
 */
public interface IRequestServer {

    String getHost();

    String getPath();

    BodyType getType();
}
