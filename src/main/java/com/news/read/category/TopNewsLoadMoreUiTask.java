/*
 * Appends the fetched page on the main thread, redraws, hides the footer and enables paging again.
 */
package com.news.read.category;

import android.view.View;

class TopNewsLoadMoreUiTask implements Runnable{
    final TopNewsLoadMoreTask task;
    TopNewsLoadMoreUiTask(TopNewsLoadMoreTask loadMoreTask){
        task=loadMoreTask;
    }

    @Override
    public void run() {
        // If either list is null, nothing is appended, but the adapter is still refreshed and
        // paging enabled below.
        if(task.fragment.newsItems !=null && task.fragment.newsItemsList!=null)
            task.fragment. newsItems.addAll(task.fragment. newsItemsList);

        task. fragment. refreshAdapter();
        task.fragment.   canLoadMore = true;
        task.fragment.loadMoreContainer.setVisibility(View.GONE);

    }


}
