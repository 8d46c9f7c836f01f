/*
 * Callback pair a model uses to report a result list or failure message.
 */
package com.nordevex.medical.mvp.copy;

import java.util.List;

public interface CopyOnListener {
  void onSucceed(final List<String> list);

  void onFail(String msg);
}
