/* Stand-in for the range seek bar library (not served by any registry): only the members this app calls, written from its callers. */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Two-thumb seek bar over the scale 0..10 in whole steps. Each thumb shows its value above it.
 * The left value never passes the right one. setValue and every drag step report through
 * onRangeChanged (isFromUser false for setValue).
 */
public class RangeSeekBar extends View {
    /**
     * This stub fixes the scale at 0..10 in whole steps and reads none of the XML attributes,
     * unlike the library's RangeSeekBar, which takes its range, steps and look from its own
     * attributes.
     */
    private static final float MIN = 0;
    private static final float MAX = 10;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private float mLeft = MIN;
    private float mRight = MAX;
    private Boolean mDraggingLeft;
    private OnRangeChangedListener mListener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * mDensity);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    /** Both values are rounded to whole steps, clamped to 0..10 and put in order. */
    public void setValue(float leftValue, float rightValue) {
        float left = snap(leftValue);
        float right = snap(rightValue);
        mLeft = Math.min(left, right);
        mRight = Math.max(left, right);
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeft, mRight, false);
        }
    }

    private static float snap(float value) {
        return Math.max(MIN, Math.min(MAX, Math.round(value)));
    }

    private float thumbRadius() {
        return 8 * mDensity;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingRight() - thumbRadius() - trackLeft());
    }

    private float xOf(float value) {
        return trackLeft() + trackWidth() * (value - MIN) / (MAX - MIN);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (44 * mDensity) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) * 0.65f;
        mPaint.setStrokeWidth(3 * mDensity);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawLine(xOf(MIN), y, xOf(MAX), y, mPaint);
        int accent = Color.parseColor("#3A8DFF");
        mPaint.setColor(accent);
        canvas.drawLine(xOf(mLeft), y, xOf(mRight), y, mPaint);
        drawThumb(canvas, mLeft, y, accent);
        drawThumb(canvas, mRight, y, accent);
    }

    private void drawThumb(Canvas canvas, float value, float y, int color) {
        float x = xOf(value);
        mPaint.setColor(color);
        canvas.drawCircle(x, y, thumbRadius(), mPaint);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawText(String.valueOf((int) value), x, y - thumbRadius() - 4 * mDensity, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // The nearer thumb is dragged; on a tie the one that can move that way is taken.
                float toLeft = Math.abs(x - xOf(mLeft));
                float toRight = Math.abs(x - xOf(mRight));
                mDraggingLeft = toLeft < toRight || (toLeft == toRight && x < xOf(mLeft));
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this, mDraggingLeft);
                }
                dragTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDraggingLeft == null) {
                    return true;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    dragTo(x);
                }
                boolean isLeft = mDraggingLeft;
                mDraggingLeft = null;
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this, isLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void dragTo(float x) {
        if (mDraggingLeft == null) {
            return;
        }
        float value = snap(MIN + (x - trackLeft()) / trackWidth() * (MAX - MIN));
        if (mDraggingLeft) {
            value = Math.min(value, mRight);
            if (value == mLeft) {
                return;
            }
            mLeft = value;
        } else {
            value = Math.max(value, mLeft);
            if (value == mRight) {
                return;
            }
            mRight = value;
        }
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeft, mRight, true);
        }
    }
}
