/*
 * Paints one stroked 270-degree arc whose stroke width and inset are derived from the space it is
 * given.
 */
package com.news.read.loading;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

// Draws the spinner: an open ring in the indicator colour
public class LoadingIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadingIndicator() {
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void draw(Canvas canvas, int width, int height) {
        // The stroke is a tenth of the shorter side: a 100 by 80 view gives 8, and the arc box
        // runs from 8,8 to 92,72, so the stroke stays inside the view.
        float stroke = Math.min(width, height) / 10f;
        paint.setStrokeWidth(stroke);
        // The arc starts at 0 degrees and sweeps 270, leaving a quarter gap, and useCenter false
        // stops lines being drawn to the centre.
        canvas.drawArc(new RectF(stroke, stroke, width - stroke, height - stroke), 0, 270, false, paint);
    }
}
