/* Stand-in for the semicircle gauge view library (not served by any registry): only the members this app calls, written from its callers. */
package simple.ppg.com.ppgsemicircle.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Upper half-ring gauge. The grey ring is the scale, and the coloured arc grows from the left end
 * by value / total of the half circle. The number itself is shown by the caller's own text.
 */
public class SemicircleProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mValue;
    private int mTotal = 100;

    public SemicircleProgressView(Context context) {
        this(context, null);
    }

    public SemicircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SemicircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Values outside 0..total are drawn as an empty or a full arc. */
    public void setSesameValues(int values, int total) {
        mValue = values;
        mTotal = total;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (160 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        // A half circle is half as tall as it is wide, plus room for the stroke.
        int height = resolveSize(width / 2 + strokeWidth(width), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int strokeWidth(int width) {
        return Math.max(4, width / 14);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float stroke = strokeWidth(w);
        float radius = Math.min(w / 2f, h - stroke) - stroke / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + stroke / 2f + radius;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(mOval, 180, 180, false, mPaint);
        float fraction = mTotal <= 0 ? 0 : Math.max(0f, Math.min(1f, mValue / (float) mTotal));
        if (fraction > 0) {
            mPaint.setColor(Color.parseColor("#3A8DFF"));
            canvas.drawArc(mOval, 180, 180 * fraction, false, mPaint);
        }
    }
}
