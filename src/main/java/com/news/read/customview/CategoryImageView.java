/*
 * Image view whose height is forced to a quarter of its measured width, giving a 4:1 strip
 * whatever height the parent allows.
 */
package com.news.read.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CategoryImageView extends ImageView {

    public CategoryImageView(Context context) {
        super(context);
    }

    public CategoryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Integer division truncates: width 402 gives height 100, and any width below 4 gives
        // height 0.
        setMeasuredDimension(width, width / 4);
    }
}
