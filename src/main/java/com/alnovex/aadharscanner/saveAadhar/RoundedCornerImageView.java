/*
 * Image view that clips its drawing to a rectangle with rounded corners of 24 pixels, so the image
 * never paints outside the curves. The clip path is rebuilt from the current width and height on
 * every draw, so it follows size changes.
 */
package com.alnovex.aadharscanner.saveAadhar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class RoundedCornerImageView extends ImageView {
    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        int width = this.getWidth();
        int height = this.getHeight();
        int cornerRadius = 24;
        clipPath.addRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip has to be set before super.onDraw; whatever the parent draws earlier would not
        // be clipped.
        canvas.clipPath(clipPath);

        super.onDraw(canvas);
    }
}
