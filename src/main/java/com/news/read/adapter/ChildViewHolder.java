/*
 * Caches the logo and name views of one inflated drawer row so rebinding skips findViewById.
 */
package com.news.read.adapter;

import android.widget.TextView;

import com.news.read.customview.CategoryImageView;

final class ChildViewHolder {
    CategoryImageView logoView;
    TextView nameView;

    final ExpandableCategoryAdapter adapter;

    ChildViewHolder(ExpandableCategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
