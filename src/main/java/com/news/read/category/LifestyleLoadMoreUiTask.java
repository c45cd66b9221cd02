/*
 * Appends the loaded page to the lifestyle list, redraws and hides the load-more footer. It sets
 * isEmpty back to true after loadMore cleared it and tells the activity to hide its load-more
 * indicator.
 */
package com.news.read.category;

import android.view.View;

class LifestyleLoadMoreUiTask implements Runnable {
    final LifestyleLoadMoreTask task;

    LifestyleLoadMoreUiTask(LifestyleLoadMoreTask lifestyleLoadMoreTask) {
        task = lifestyleLoadMoreTask;
    }

    @Override
    public void run() {
        task.fragment.newsItems.addAll(task.fragment.newsItemsList);

        task.fragment.refreshAdapter();

        task.fragment.loadMoreContainer.setVisibility(View.GONE);
        task.fragment.isEmpty = true;
        if (task.fragment.mainActivity != null) {
            task.fragment.mainActivity.setLoadMoreVisible(false);
        }
    }
}
