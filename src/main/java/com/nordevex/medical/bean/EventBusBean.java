/*
 * Immutable message holder; the string is fixed at construction and may be null.
 */
package com.nordevex.medical.bean;

public class EventBusBean {

    private String message;

    public EventBusBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
