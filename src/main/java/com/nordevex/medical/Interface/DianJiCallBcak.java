/*
 * Callback that reports a single int position through dianji.
 */
package com.nordevex.medical.Interface;

public interface DianJiCallBcak {
    void dianji(int position);
}
