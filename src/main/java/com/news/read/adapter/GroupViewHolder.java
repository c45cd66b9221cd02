/*
 * Caches the name, flag and expand arrow views of one group header row.
 */
package com.news.read.adapter;

import android.widget.TextView;

import com.news.read.customview.SquareImageView;

final class GroupViewHolder {
    TextView nameView;
    SquareImageView flagView;
    SquareImageView arrowView;

    final ExpandableCategoryAdapter adapter;

    GroupViewHolder(ExpandableCategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
