/*
 * Connects fifteen buttons of DialogActivity to its single onClick method through ButterKnife. The
 * constructor finds each button by id under a root view, stores it in its own field and installs a
 * debouncing listener that passes the clicked view on, so the activity tells the buttons apart by
 * id. unbind reverses this once: it clears the target, removes every listener and drops every
 * button reference, and calling it again throws.
 */
package com.nordevex.medical.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public final class DialogActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it and uses that to reject a repeat call.
     */
    private DialogActivity target;

    /**
     * Each button is kept only so unbind can detach its listener; the anonymous listeners capture
     * the constructor parameter, not this field.
     */
    private View btnDialogMessage;
    private View btnDialogInput;
    private View btnDialogBottomMenu;
    private View btnDialogCenterMenu;
    private View btnDialogSucceedToast;
    private View btnDialogFailToast;
    private View btnDialogWarnToast;
    private View btnDialogWait;
    private View btnDialogPay;
    private View btnDialogAddress;
    private View btnDialogDate;
    private View btnDialogTime;
    private View btnDialogUpdate;
    private View btnDialogShare;
    private View btnDialogCustom;

    @UiThread
    public DialogActivity_ViewBinding(DialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogActivity_ViewBinding(final DialogActivity target, View source) {
        // Stored for unbind; the listeners below use the final parameter instead.
        this.target = target;

        // One local is reused for each lookup, while the fields keep the references.
        View view;
        // findRequiredView throws if this id is missing from the layout, and the description names
        // onClick so the error shows which binding failed.
        view = Utils.findRequiredView(source, R.id.btn_dialog_message, "method 'onClick'");
        btnDialogMessage = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread runs a re-enable step posted by the accepted click, so a quick double tap fires
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, so one handler can switch on its id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_input, "method 'onClick'");
        btnDialogInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_bottom_menu, "method 'onClick'");
        btnDialogBottomMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_center_menu, "method 'onClick'");
        btnDialogCenterMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The toast buttons bind the same way; the binding order only decides which missing id is
        // reported first.
        view = Utils.findRequiredView(source, R.id.btn_dialog_succeed_toast, "method 'onClick'");
        btnDialogSucceedToast = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_fail_toast, "method 'onClick'");
        btnDialogFailToast = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_warn_toast, "method 'onClick'");
        btnDialogWarnToast = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_wait, "method 'onClick'");
        btnDialogWait = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Every remaining button follows the identical find, store and listen pattern.
        view = Utils.findRequiredView(source, R.id.btn_dialog_pay, "method 'onClick'");
        btnDialogPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_address, "method 'onClick'");
        btnDialogAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_date, "method 'onClick'");
        btnDialogDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_time, "method 'onClick'");
        btnDialogTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_update, "method 'onClick'");
        btnDialogUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_share, "method 'onClick'");
        btnDialogShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last binding; adding a button means a new field, a step here and a matching pair in
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_dialog_custom, "method 'onClick'");
        btnDialogCustom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Fails fast on a second unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the bound check above rejects any later call.
        target = null;

        // Removing each listener drops the link from the button back to the activity held by the
        // listener's captured target.
        btnDialogMessage.setOnClickListener(null);
        btnDialogMessage = null;
        btnDialogInput.setOnClickListener(null);
        btnDialogInput = null;
        btnDialogBottomMenu.setOnClickListener(null);
        btnDialogBottomMenu = null;
        btnDialogCenterMenu.setOnClickListener(null);
        btnDialogCenterMenu = null;
        btnDialogSucceedToast.setOnClickListener(null);
        btnDialogSucceedToast = null;
        btnDialogFailToast.setOnClickListener(null);
        btnDialogFailToast = null;
        btnDialogWarnToast.setOnClickListener(null);
        btnDialogWarnToast = null;
        btnDialogWait.setOnClickListener(null);
        btnDialogWait = null;
        btnDialogPay.setOnClickListener(null);
        btnDialogPay = null;
        btnDialogAddress.setOnClickListener(null);
        btnDialogAddress = null;
        btnDialogDate.setOnClickListener(null);
        btnDialogDate = null;
        btnDialogTime.setOnClickListener(null);
        btnDialogTime = null;
        btnDialogUpdate.setOnClickListener(null);
        btnDialogUpdate = null;
        btnDialogShare.setOnClickListener(null);
        btnDialogShare = null;
        // For each button the listener is removed before the field is nulled, since the field is
        // the only handle to that view.
        btnDialogCustom.setOnClickListener(null);
        btnDialogCustom = null;
    }
}
