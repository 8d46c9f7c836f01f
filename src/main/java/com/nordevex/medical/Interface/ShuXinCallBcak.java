/*
 * Callback with one argument-free method, shuxin, for implementers to act on.
 */
package com.nordevex.medical.Interface;

public interface ShuXinCallBcak {
    void shuxin();
}
