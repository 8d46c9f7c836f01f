/*
 * Shows a screen whose tv_fyj view opens a payment dialog that fills the lower half of the window,
 * and whose tv_next button starts HZPayOrderActivity. ButterKnife binds the three annotated views
 * in onCreate and routes clicks on tv_hwjh and tv_fyj to onViewClicked, where only tv_fyj leads
 * anywhere. The dialog is kept in a field so that a second open can dismiss the first, and
 * onDestroy can dismiss one that is still showing.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;

public class HZQXZLQRDDActivity extends MyActivity {
    @BindView(R.id.item_details)
    LinearLayout itemDetails;
    @BindView(R.id.tv_hwjh)
    TextView tvHwjh;
    @BindView(R.id.tv_fyj)
    TextView tvFyj;
    /**
     * At most one payment dialog is live; showDialogpay replaces it and onDestroy dismisses it.
     */
    private Dialog bottomDialog;
    private ViewHolder holder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzqxzlqrdd;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Binding must follow super.onCreate, because the generated binding searches the window's
        // decor view for the annotated ids and throws if a required one is absent.
        ButterKnife.bind( this );
    }

    @Override
    protected void onDestroy() {
        // Closing a dialog that is still showing before destruction keeps it from outliving the
        // activity's window.
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_hwjh, R.id.tv_fyj})
    public void onViewClicked(View view) {
        // tv_hwjh clicks also arrive here but match no branch, so they do nothing.
        if (view.getId() == R.id.tv_fyj) {
            showDialogpay();
        }
    }
    private void showDialogpay() {
        // The old dialog must be dismissed before the field is overwritten; otherwise a second tap
        // would leave it on screen with nothing referencing it.
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
        bottomDialog = new Dialog( HZQXZLQRDDActivity.this, R.style.BottomDialog );
        View contentView = LayoutInflater.from( HZQXZLQRDDActivity.this ).inflate( R.layout.bottom_dialog_pay, null );
        bottomDialog.setContentView( contentView );
        // The params are read only after setContentView, since a view inflated with a null parent
        // has no layout params until it is added.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Full screen width and half the height: a 1080×2340 display gives a 1080×1170 content
        // view.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels / 2;
        contentView.setLayoutParams( layoutParams );
        bottomDialog.getWindow().setGravity( Gravity.BOTTOM );
        bottomDialog.getWindow().setWindowAnimations( R.style.BottomDialog_Animation );
        bottomDialog.show();
        // A new holder is made on each open so that tv_next points at the button of the dialog now
        // showing.
        holder = new ViewHolder();
        holder.tv_next = (TextView) contentView.findViewById( R.id.tv_next );
        holder.tv_next.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity( HZPayOrderActivity.class );
            }
        } );
    }

    class ViewHolder {
        private TextView tv_next;    }}
