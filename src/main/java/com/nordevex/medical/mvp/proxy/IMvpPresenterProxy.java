/*
 * Bind and unbind pair for attaching and releasing a presenter.
 */
package com.nordevex.medical.mvp.proxy;

public interface IMvpPresenterProxy {
  void bindPresenter();

  void unbindPresenter();
}
