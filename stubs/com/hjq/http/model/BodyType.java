/* Stand-in for the EasyHttp network request library (not served by any registry): only the members this app calls, written from its callers. */
package com.hjq.http.model;

/**
 * How the parameters of a POST or PUT request are sent.
 */
public enum BodyType {

    /** application/x-www-form-urlencoded form fields. */
    FORM,

    /** One JSON object, application/json. */
    JSON
}
