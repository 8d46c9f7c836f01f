/*
 * Holds three strings, libai, riqi and YMD, plus a Boolean isxz that starts as false.
 */
package com.nordevex.medical.bean;

public class YYDataBean {

    private String libai;
    private String riqi;
    private String YMD;

    public Boolean getIsxz() {
        return isxz;
    }

    public void setIsxz(Boolean isxz) {
        this.isxz = isxz;
    }

    /**
     * isxz is a boxed Boolean, so setIsxz(null) is accepted. After that, unboxing getIsxz() into a
     * boolean throws NullPointerException.
     */
    private Boolean isxz=false;
    public String getLibai() {
        return libai;
    }

    public void setLibai(String libai) {
        this.libai = libai;
    }

    public String getRiqi() {
        return riqi;
    }

    public void setRiqi(String riqi) {
        this.riqi = riqi;
    }

    public String getYMD() {
        return YMD;
    }

    public void setYMD(String YMD) {
        this.YMD = YMD;
    }
}
