/*
 * Checks the account and password set beforehand against two fixed literals and reports the
 * outcome to the listener, which must be set before login runs; success passes a null list.
 */
package com.nordevex.medical.mvp.copy;

import com.nordevex.medical.mvp.MvpModel;

public final class CopyModel extends MvpModel<CopyOnListener> {
  private String mAccount;
  private String mPassword;

  public void setAccount(String account) {
    mAccount = account;
  }

  public void setPassword(String password) {
    mPassword = password;
  }

  public void login() {
    if ("账户".equals(mAccount) && "密码".equals(mPassword)) {
      getListener().onSucceed(null);
    } else {
      getListener().onFail("账户或密码不对哦");
    }
  }
}
