/*
 * Reports the soft keyboard opening and closing for an activity by watching layouts of its content
 * view. On each global layout it compares the root view height with the bottom of the visible
 * window frame and calls the listener only when the open or closed state changes. The constructor
 * looks up the content view and registers at once, so reports start with the next layout pass.
 */
package com.nordevex.medical.other;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 *    desc   : 软键盘弹出和收起的监听
 */
public final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View mContentView;
    private SoftKeyboardStateListener mListener;
    /**
     * Starts false, so the first report the listener can get is an open.
     */
    private boolean mSoftKeyboardOpened;

    public static KeyboardWatcher with(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    private KeyboardWatcher(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(SoftKeyboardStateListener listener) {
        mListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int heightDiff = mContentView.getRootView().getHeight() - visible.bottom;
        // Open means the hidden part is more than a quarter of the root height: with a 2000 px
        // root and a frame ending at 1200, the difference 800 is above 500, so it counts as open
        // with height 800.
        boolean opened = heightDiff > mContentView.getRootView().getHeight() / 4;
        // Without a listener the state is not updated either, so a listener set later still gets
        // the first change.
        if (opened == mSoftKeyboardOpened || mListener == null) {
            return;
        }
        mSoftKeyboardOpened = opened;
        if (opened) {
            mListener.onSoftKeyboardOpened(heightDiff);
        } else {
            mListener.onSoftKeyboardClosed();
        }
    }

    /** 软键盘状态监听器 */
    public interface SoftKeyboardStateListener {

        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }
}
