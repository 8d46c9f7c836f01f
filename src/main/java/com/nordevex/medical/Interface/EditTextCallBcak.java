/*
 * Callback passing a text value, its position and a type string.
 */
package com.nordevex.medical.Interface;

public interface EditTextCallBcak {
    void setedittext(String s, int position,String type);
}
