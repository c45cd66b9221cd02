/*
 * Image view whose height follows its width at about five sixths. The parent's height constraint
 * is ignored after the normal measure.
 */
package com.news.read.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NewsListImageView extends ImageView {

    public NewsListImageView(Context context) {
        super(context);
    }

    public NewsListImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsListImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Each half truncates on its own. Width 600 gives 300+200=500, but width 5 gives 2+1=3,
        // one below 5*5/6 truncated.
        setMeasuredDimension(width, width / 2 + width / 3);
    }
}
