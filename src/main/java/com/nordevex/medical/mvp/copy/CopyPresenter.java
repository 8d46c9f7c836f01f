/*
 * Hands the view's login request to the injected model, registering itself as the model's listener
 * before the check runs, then relays the model's success list or failure message back to the view.
 */
package com.nordevex.medical.mvp.copy;

import com.nordevex.medical.mvp.MvpInject;
import com.nordevex.medical.mvp.MvpPresenter;

import java.util.List;

public final class CopyPresenter extends MvpPresenter<CopyContract.View>
    implements CopyContract.Presenter, CopyOnListener {

  @MvpInject CopyModel mModel;

  @Override
  public void login(String account, String password) {
    mModel.setAccount(account);
    mModel.setPassword(password);
    mModel.setListener(this);
    mModel.login();
  }

  @Override
  public void onSucceed(List<String> list) {
    getView().loginSuccess(list);
  }

  @Override
  public void onFail(String msg) {
    getView().loginError(msg);
  }
}
