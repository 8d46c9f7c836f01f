/*
 * Holds integer counts under age-named and sex-named fields, along with a total and a status. Each
 * value defaults to 0 and changes only through its own setter.
 */
package com.nordevex.medical.bean;

public class ZZYSTJTBean1 {

    /**
     * total is stored on its own and never derived here. For example, after setting male to 3 and
     * female to 2, total stays 0 until setTotal is called, and nothing checks that the parts add
     * up.
     */
    private int total;
    private int middle;
    private int young;
    private int old;
    private int old_long;
    private int female;
    private int male;

    public int getOld_long() {
        return old_long;
    }

    public void setOld_long(int old_long) {
        this.old_long = old_long;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getMiddle() {
        return middle;
    }

    public void setMiddle(int middle) {
        this.middle = middle;
    }

    public int getYoung() {
        return young;
    }

    public void setYoung(int young) {
        this.young = young;
    }

    public int getOld() {
        return old;
    }

    public void setOld(int old) {
        this.old = old;
    }

    public int getFemale() {
        return female;
    }

    public void setFemale(int female) {
        this.female = female;
    }

    public int getMale() {
        return male;
    }

    public void setMale(int male) {
        this.male = male;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * status is declared after the accessors that use it, which Java allows because field order
     * does not matter here. It defaults to 0 like the other counts.
     */
    private int status;
}
