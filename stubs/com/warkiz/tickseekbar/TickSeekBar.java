/* Stand-in for the tick seek bar library (not served by any registry): only the members this app calls, written from its callers. */
package com.warkiz.tickseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Horizontal seek bar that snaps to whole values 0..10 (11 ticks, 10 track sections). The thumb
 * shows the current value above it. Only a user drag reports through the listener; setProgress
 * does not.
 */
public class TickSeekBar extends View {
    private static final int MAX = 10;
    private static final int DEFAULT_TRACK = Color.parseColor("#E5E5E5");
    private static final int PROGRESS_TRACK = Color.parseColor("#3A8DFF");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private int mProgress;
    private int[] mSectionColors;
    private OnSeekChangeListener mListener;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attributes are never read, so XML settings such as max, tick count or colours have
        // no effect in this stub, unlike the library, which reads its own attributes from attrs.
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * mDensity);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    /** Rounded to the nearest tick and clamped to 0..10. */
    public void setProgress(float progress) {
        mProgress = Math.max(0, Math.min(MAX, Math.round(progress)));
        invalidate();
    }

    public void customSectionTrackColor(ColorCollector collector) {
        int[] colors = new int[MAX];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = DEFAULT_TRACK;
        }
        mSectionColors = collector.collectSectionTrackColor(colors) ? colors : null;
        invalidate();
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

    private float xOf(int tick) {
        return trackLeft() + trackWidth() * tick / MAX;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (44 * mDensity) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float trackY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) * 0.65f;
        mPaint.setStrokeWidth(3 * mDensity);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < MAX; i++) {
            int color;
            if (mSectionColors != null) {
                color = mSectionColors[i];
            } else {
                color = i < mProgress ? PROGRESS_TRACK : DEFAULT_TRACK;
            }
            mPaint.setColor(color);
            canvas.drawLine(xOf(i), trackY, xOf(i + 1), trackY, mPaint);
        }
        mPaint.setColor(Color.GRAY);
        for (int i = 0; i <= MAX; i++) {
            canvas.drawCircle(xOf(i), trackY, 2 * mDensity, mPaint);
        }
        float thumbX = xOf(mProgress);
        mPaint.setColor(PROGRESS_TRACK);
        canvas.drawCircle(thumbX, trackY, thumbRadius(), mPaint);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawText(String.valueOf(mProgress), thumbX, trackY - thumbRadius() - 4 * mDensity, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps a scrolling list from taking over a horizontal drag.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    seekTo(event.getX());
                }
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float x) {
        int tick = Math.round((x - trackLeft()) / trackWidth() * MAX);
        tick = Math.max(0, Math.min(MAX, tick));
        if (tick != mProgress) {
            mProgress = tick;
            invalidate();
            if (mListener != null) {
                mListener.onSeeking(new SeekParams(tick));
            }
        }
    }
}
