/*
 * A custom view that draws a loading spinner by handing the canvas and the view's current size to
 * a LoadingIndicator on every draw.
 */
package com.news.read.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

// The spinner shown while a page loads; shown and hidden through its visibility
public class AVLoadingIndicatorView extends View {

    private LoadingIndicator indicator = new LoadingIndicator();

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No redraw is requested here, so a new indicator appears only on the view's next draw.
     */
    public void setIndicator(LoadingIndicator indicator) {
        this.indicator = indicator;
    }

    public void setIndicatorColor(int color) {
        indicator.setColor(color);
        // Requests a redraw so that onDraw paints again in the new colour.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        indicator.draw(canvas, getWidth(), getHeight());
    }
}
