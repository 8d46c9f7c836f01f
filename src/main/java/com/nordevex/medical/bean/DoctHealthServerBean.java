/*
 * Mutable record with an id, attentionType, notes and orders, created empty; id has only a getter,
 * so nothing in this class ever sets it.
 */
package com.nordevex.medical.bean;

public class DoctHealthServerBean {

    private String id;
    private String attentionType;
    private String notes;
    private String orders;

    public DoctHealthServerBean() {
    }

    public String getId() {
        return id;
    }

    public String getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(String attentionType) {
        this.attentionType = attentionType;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }
}
