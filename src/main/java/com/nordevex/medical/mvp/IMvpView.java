/*
 * View callbacks for context plus loading, empty, error and completion states.
 */
package com.nordevex.medical.mvp;

import android.content.Context;

public interface IMvpView {
  Context getContext();
  void onLoading();
  void onEmpty();
  void onError();
  void onComplete();
}
