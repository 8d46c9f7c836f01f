/*
 * Single-method callback that hands one result value of type T to its receiver.
 */
package com.nordevex.medical.wxapi;

/**
 * 回掉
 */
public interface DataCallBackLinstener<T> {
    void onData(T t);
}
