/*
 * Wires CrashActivity's two buttons to its onClick handler through ButterKnife and later removes
 * that wiring. The constructor looks up each required button under a root view, keeps it in a
 * field and attaches a debouncing listener that forwards the clicked view. unbind then detaches
 * those listeners and may run only once.
 */
package com.nordevex.medical.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public final class CrashActivity_ViewBinding implements Unbinder {
    private CrashActivity target;

    private View btnCrashRestart;
    private View btnCrashLog;

    @UiThread
    public CrashActivity_ViewBinding(CrashActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CrashActivity_ViewBinding(final CrashActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id, naming onClick in the message.
        view = Utils.findRequiredView(source, R.id.btn_crash_restart, "method 'onClick'");
        btnCrashRestart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_crash_log, "method 'onClick'");
        btnCrashLog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnCrashRestart.setOnClickListener(null);
        btnCrashRestart = null;
        btnCrashLog.setOnClickListener(null);
        btnCrashLog = null;
    }
}
