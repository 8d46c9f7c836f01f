/*
 * Mutable record with an id, question text, an int score, and a reference start and end held as
 * strings, created empty and filled through setters.
 */
package com.nordevex.medical.bean;

public class CJTKBean {

    private String id;
    /**
     * quetext and score are public and also have accessors, so direct writes and setter calls
     * change the same field.
     */
    public String quetext;
    public int score;
    private String referenceStart;
    private String referenceEnd;

    public CJTKBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuetext() {
        return quetext;
    }

    public void setQuetext(String quetext) {
        this.quetext = quetext;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getReferenceStart() {
        return referenceStart;
    }

    public void setReferenceStart(String referenceStart) {
        this.referenceStart = referenceStart;
    }

    public String getReferenceEnd() {
        return referenceEnd;
    }

    public void setReferenceEnd(String referenceEnd) {
        this.referenceEnd = referenceEnd;
    }
}
