/*
 * Pairs a view that receives login success data or an error message with a presenter that takes an
 * account and password.
 */
package com.nordevex.medical.mvp.copy;

import com.nordevex.medical.mvp.IMvpView;

import java.util.List;

public final class CopyContract {
  public interface View extends IMvpView {
    // -- P层成功时需要处理的事情
    void loginSuccess(List<String> data);
    // -- P层失败时需要处理的事情
    void loginError(String msg);
  }

  public interface Presenter {
    // -- V层需要调用P层去处理的事情
    void login(String account, String password);
  }
}
