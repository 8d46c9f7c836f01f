/*
 * Model base holding one listener of type L that subclasses report results to.
 */
package com.nordevex.medical.mvp;

public abstract class MvpModel<L> {
  private L mListener;

  public void setListener(L listener) {
    mListener = listener;
  }

  public L getListener() {
    return mListener;
  }
}
