/* Stand-in for the EasyHttp network request library (not served by any registry): only the members this app calls, written from its callers. */
package com.hjq.http.config;

/**
 * One API call: getApi() is the path added after the server's host and path. The declared instance
 * fields of the implementing class are the request parameters, keyed by field name.
 */
public interface IRequestApi {

    String getApi();
}
