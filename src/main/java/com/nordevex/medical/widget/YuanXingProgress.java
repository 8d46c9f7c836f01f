/*
 * Custom View drawing a circular score. The track circle and the arc share one rectangle, which
 * onDraw fits as a square centred in the view and inset by half the stroke width. setProgress
 * stores the value and calls invalidate; only the arc is clamped to the 0 to 100 range, while the
 * text shows the stored value.
 */
package com.nordevex.medical.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.nordevex.medical.R;

/**
 * Round score ring: a grey circle with an arc of progress / 100 of the full turn, starting at the
 * top and running clockwise, and the value as "NN%" in the middle.
 */
public class YuanXingProgress extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private int mProgress;

    public YuanXingProgress(Context context) {
        this(context, null);
    }

    public YuanXingProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density turns the 8 and 22 sizes from dp into pixels, so the ring and text keep their
        // physical size on every screen.
        float density = getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(8 * density);
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.hui));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(8 * density);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(ContextCompat.getColor(context, R.color.HomeColor));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(22 * density);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.HomeColor));
    }

    /** 0..100; values outside are drawn as 0 or a full ring but shown as given. */
    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are centred on the path, so moving the edges in by half the stroke width keeps
        // the whole ring inside the view.
        float inset = mTrackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        // For example, a 200 by 100 view at density 2 has a stroke of 16 and an inset of 8. The
        // side is 100, so the rectangle runs from (58, 8) to (142, 92).
        mRect.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawOval(mRect, mTrackPaint);
        int clamped = Math.max(0, Math.min(100, mProgress));
        if (clamped > 0) {
            // An angle of -90 starts the arc at the top, and positive sweeps run clockwise. For
            // example, 25 sweeps 90 degrees and 100 closes the ring.
            canvas.drawArc(mRect, -90, 360f * clamped / 100, false, mArcPaint);
        }
        // Ascent is negative and descent positive, so subtracting half their sum puts the middle
        // of the text on the ring's centre line.
        float baseline = mRect.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mProgress + "%", mRect.centerX(), baseline, mTextPaint);
    }
}
