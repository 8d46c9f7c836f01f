/*
 * Draws two bitmap resources and a fixed line of black text each time the view is drawn. onDraw
 * decodes both images on every pass. It draws the first image at (300,140) only when it decoded
 * and is not recycled, and in that same case scales the second image into a strip placed beside
 * its own width. It then draws "ABCDEFG" at (200,500) whatever happened with the images.
 */
package com.nordevex.medical.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.nordevex.medical.R;

public class testview extends View {
    private Bitmap mBitmap, mBitmap1;
    private Paint textPaint;
    private String text;

    public testview(Context context) {
        super(context);
    }

    public testview(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public testview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.jbxq_pic);
        mBitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.jbxq_pic1);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            canvas.drawBitmap(mBitmap, 300, 140, null);
            Rect src = new Rect(0, 0, mBitmap1.getWidth() + 100, mBitmap1.getHeight() + 100);
            // For an 80x60 second image, dst spans x 80 to 170 and y 0 to 60, so the image is
            // drawn scaled into a 90-pixel-wide strip offset by its own width.
            Rect dst = new Rect(mBitmap1.getWidth(), 0, mBitmap1.getWidth() + 10 + mBitmap1.getWidth(), mBitmap1.getHeight());
            canvas.drawBitmap(mBitmap1, src, dst, null);
            Log.e(SimpleClickListener.TAG, "onDraw: 不空空");
        }
        // A new paint is built on each draw, and the text size of 50 is in pixels.
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);//设置字体颜色
        textPaint.setStyle(Paint.Style.FILL);//设置填充样式
        textPaint.setTextSize(50);//设置字体大小
        text = "ABCDEFG";
        canvas.drawText(text, 200, 500, textPaint);
    }
}
