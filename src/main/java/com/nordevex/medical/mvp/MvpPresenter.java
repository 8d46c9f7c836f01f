/*
 * Base presenter with one view reference: getView returns null until attachView runs, and a later
 * attachView replaces it.
 */
package com.nordevex.medical.mvp;

/**
 *    desc   : MVP 业务处理基类
 */
public abstract class MvpPresenter<V extends IMvpView> {

    private V mView;

    public V getView() {
        return mView;
    }

    public void attachView(V view) {
        mView = view;
    }
}
