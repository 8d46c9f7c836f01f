/*
 * Bind and unbind pair for attaching and releasing a model.
 */
package com.nordevex.medical.mvp.proxy;

public interface IMvpModelProxy {
  void bindModel();

  void unbindModel();
}
