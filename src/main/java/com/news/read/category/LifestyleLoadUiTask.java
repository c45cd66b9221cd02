/*
 * Finishes the lifestyle first load on the UI thread. It prepends pending rows not already listed,
 * keeping their order, hides the loading bar and redraws. It then sets the retry flags from
 * whether the list is empty and records the stored count for the next delta fetch.
 */
package com.news.read.category;

import android.view.View;

class LifestyleLoadUiTask implements Runnable {

    final LifestyleLoadTask task;

    LifestyleLoadUiTask(LifestyleLoadTask lifestyleLoadTask) {
        task = lifestyleLoadTask;
    }

    @Override
    public void run() {
        if (task.fragment.pendingNews != null && task.fragment.pendingNews.size() > 0) {
            for (int i = task.fragment.pendingNews.size() - 1; i >= 0; i--) {
                if (!task.fragment.newsItems.contains(task.fragment.pendingNews.get(i))) {
                    task.fragment.newsItems.add(0, task.fragment.pendingNews.get(i));

                }//end if
            }//end of loop
        }
        task.fragment.loadingBar.setVisibility(View.GONE);
        task.fragment.refreshAdapter();

        if (task.fragment.mainActivity != null && task.fragment.newsItems.size() != 0) {
            task.fragment.noDataImage.setVisibility(View.GONE);
            task.fragment.canLoadMore = false;

        } else if (task.fragment.mainActivity != null && task.fragment.newsItems.size() == 0) {
            task.fragment.noDataImage.setVisibility(View.GONE);
            // Here canLoadMore marks an empty result, which lets onConnectionState reload, and
            // clearing isLoading lets the next onBecomeVisible reload.
            task.fragment.canLoadMore = true;
            task.fragment.isLoading = false;

        }

        task.fragment.totalCount = task.fragment.newsStore.countNews(task.fragment.newsPaper, task.fragment.category);

    }
}
