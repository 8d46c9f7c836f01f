/*
 * Custom View that draws a horizontal bar: the whole view as a rounded grey track, with a
 * main-colour fill from the left. Each setter stores its value and calls invalidate, and onDraw
 * works out the filled width from the two counts at draw time. A zero or negative current count or
 * maximum draws only the track.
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
 * Horizontal progress bar: a grey rounded track with the share currentCount / maxCount filled in
 * the main colour from the left.
 */
public class ProgressViewTest extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    /**
     * Defaults to 100, so setCurrentCount alone works as a percentage.
     */
    private int mMaxCount = 100;
    private int mCurrentCount;

    public ProgressViewTest(Context context) {
        this(context, null);
    }

    public ProgressViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.hui));
        mFillPaint.setColor(ContextCompat.getColor(context, R.color.HomeColor));
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        invalidate();
    }

    /** Values beyond 0..maxCount draw as empty or full. */
    public void setCurrentCount(int currentCount) {
        mCurrentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        // Leaving early when the maximum is 0 or less avoids dividing by zero below.
        if (mMaxCount <= 0 || mCurrentCount <= 0) {
            return;
        }
        // Capped at 1 so the fill never passes the right edge. For example, current 30 with max
        // 120 fills a quarter of the width, and 150 with max 100 fills the whole bar.
        float share = Math.min(1f, mCurrentCount / (float) mMaxCount);
        mRect.set(0, 0, getWidth() * share, getHeight());
        // The fill reuses the track's corner radius, so its ends stay rounded like the track.
        canvas.drawRoundRect(mRect, radius, radius, mFillPaint);
    }
}
