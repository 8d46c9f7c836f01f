/*
 * TextView that counts its shown value up from zero to a target number, formatted with locale
 * grouping and two decimals. The three-argument setText parses the target and cancels any run
 * still pending on the previous Handler. It then schedules a Runnable that adds a thirtieth of the
 * target every 50 ms until it is reached, e.g. 300 rises by 10 for 30 steps, about 1.5 s.
 */
package com.nordevex.medical.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.NumberFormat;

@SuppressLint("AppCompatCustomView")
public class RollingNumberView extends TextView {

    private double startnum=0;
    private double newnum;
    private double oldnum;
    private Runnable mRunnable;
    private Handler mHandler;

    public RollingNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollingNumberView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public RollingNumberView(Context context, Handler mHandler) {
        super(context);
    }

    @Override
    public CharSequence getText() {
        return super.getText();
    }

    public void setText(CharSequence text, BufferType type,Handler mHandler) {
        if (this.mHandler != null && mRunnable != null) {
            this.mHandler.removeCallbacks(mRunnable);
        }
        this.mHandler = mHandler;
        oldnum = 0;
        //获取现在的值
        newnum = Double.valueOf(text.toString()).doubleValue();

        final NumberFormat format = NumberFormat.getIntegerInstance();
        format.setMinimumFractionDigits(2);

        mRunnable = new Runnable() {
            @Override
            public void run() {

                oldnum=oldnum+(newnum/30);
                // Only positive targets animate. A zero target shows 0.00 once, and a negative one
                // leaves the text as it was.
                if(startnum<newnum){
                    if(oldnum>newnum){
                        // Clamps the last step so rounding in the repeated additions cannot
                        // overshoot the target.
                        oldnum=newnum;
                    }
                    // This calls TextView's one-argument setText, not the three-argument overload,
                    // so it does not restart the count.
                    setText(format.format(oldnum));
                    if(oldnum<newnum){
                        RollingNumberView.this.mHandler.postDelayed(mRunnable, 50);
                    }
                }else if(oldnum==newnum){
                    setText(format.format(oldnum));
                }
            }
        };

        mHandler.postDelayed(mRunnable, 50);
    }

}
