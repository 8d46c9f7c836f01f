/* Stand-in for the title bar library that the app's base screens imply (onLeftClick/onRightClick; not served by any registry): only what the app uses. */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A bar with a back button on the left, a title in the middle and an optional text button on the
 * right. Layouts set the texts with the app attributes {@code title} and {@code rightTitle}.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        mLeftView = newText(context, Gravity.START | Gravity.CENTER_VERTICAL, padding);
        mLeftView.setText("返回");
        mTitleView = newText(context, Gravity.CENTER, padding);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mRightView = newText(context, Gravity.END | Gravity.CENTER_VERTICAL, padding);
        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
        String pkg = context.getPackageName();
        // The attributes are looked up by name in the app's own resources, so when the app
        // declares no title or rightTitle attribute, titles set in XML are ignored; the library
        // declares its attributes itself and also reads left-side text and icon attributes.
        int[] ids = {getResources().getIdentifier("title", "attr", pkg), getResources().getIdentifier("rightTitle", "attr", pkg)};
        if (attrs != null && ids[0] != 0 && ids[1] != 0) {
            TypedArray array = context.obtainStyledAttributes(attrs, ids);
            setTitle(array.getText(0));
            setRightTitle(array.getText(1));
            array.recycle();
        } else {
            setRightTitle(null);
        }
    }

    private TextView newText(Context context, int gravity, int padding) {
        TextView view = new TextView(context);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(0xFF333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public TitleBar setRightTitle(CharSequence title) {
        mRightView.setText(title);
        mRightView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TextView getRightView() {
        return mRightView;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }
}
