/*
 * Draws a speedometer needle as a rotated bitmap, with the current speed as white text below the
 * center. Speed and typeface come from static fields of GPSAnalogActivity. The needle bitmap is
 * built lazily on the first onDraw, once the view has a size, and each later draw rotates it about
 * the view center. Callers call refresh to schedule a redraw 20 ms later.
 */
package com.example.blazinggpsv1.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.blazinggpsv1.GPSAnalogActivity;
import com.example.blazinggpsv1.R;

public class Meter extends AppCompatImageView {
    private Matrix mMatrix = new Matrix();
    static final long ANIMATION_INTERVAL = 20;
    private Bitmap indicatorBitmap;
    private Paint paint = new Paint();
    private float scaleWidth;
    private float scaleHeight;
    private int newWidth;
    private int newHeight;


    public Meter(Context context) {
        super(context);
    }

    public Meter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scales the pointer image to the view's current width and height. It runs only while
     * indicatorBitmap is null, so the size is fixed after the first draw.
     */
    private void init(){
        //ScaleBitmap
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.speed_pointer_two);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        newWidth = getWidth();
        newHeight = getHeight();
        scaleWidth = ((float) newWidth) / width;
        scaleHeight = ((float) newHeight) / height;
        mMatrix.postScale(scaleWidth, scaleHeight);
        indicatorBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, mMatrix, true);

        //paint indicator speed value tv
        paint = new Paint();
        paint.setTextSize(44);
        paint.setTypeface(GPSAnalogActivity.font);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
    }

    public void refresh(){
        // postInvalidateDelayed may be called from any thread, so speed updates from outside the
        // UI thread can trigger a redraw.
        postInvalidateDelayed(ANIMATION_INTERVAL);
    }

    @Override
    protected void onMeasure(int widthSize, int heightSize) {
        super.onMeasure(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorBitmap == null){
            init();
        }
        // setRotate replaces the scale left in mMatrix by init, which is safe because the bitmap
        // is already scaled.
        mMatrix.setRotate(getAngle(GPSAnalogActivity.currentSpeed), newWidth/2, newHeight/2);
        // rotate to calculated angle
        canvas.drawBitmap(indicatorBitmap, mMatrix, paint);
        // draw speed value number of indicator
        canvas.drawText(String.valueOf((int)GPSAnalogActivity.currentSpeed),newWidth/2, newHeight*33/40, paint);
    }

    private float getAngle(float speed) {
        // Maps speed to degrees at 1.6 per unit, centered on 85: speed 85 gives 0, speed 0 gives
        // -136, and speed 170 gives +136.
        return ((speed - 85) * 8) / 5;
    }
}
