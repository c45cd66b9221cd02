/*
 * Finishes the first load on the main thread. It prepends newly stored rows not already shown,
 * hides the spinner, redraws, updates the empty and loading flags, shows the headlines and resets
 * the baseline count.
 */
package com.news.read.category;

import android.view.View;

class TopNewsLoadUiTask implements Runnable {
    final TopNewsLoadTask task;
    TopNewsLoadUiTask(TopNewsLoadTask topNewsLoadTask){
        task=topNewsLoadTask;
    }
    @Override
    public void run() {

        // Walking from the last index and inserting at 0 keeps pending [A, B, C] in that order
        // above the old rows. Duplicates are detected with NewsItem.equals.
        if (task.fragment.pendingNews != null && task.fragment. pendingNews.size() > 0) {
            // prepend fetched items that are not shown yet
            for (int i = task. fragment. pendingNews.size() - 1; i >= 0; i--) {
                if (!task. fragment. newsItems.contains(task. fragment. pendingNews.get(i))) {
                    task.fragment. newsItems.add(0, task. fragment. pendingNews.get(i));


                }//end if
            }//end of loop

        }
        task.fragment. loadingBar.setVisibility(View.GONE);
        task.fragment. refreshAdapter();
        if (task.fragment.mainActivity != null && task.fragment.newsItems.size() != 0) {

            task.fragment. isEmpty = false;
            // Headlines are sent to the activity only once some parse has succeeded since the last
            // onResult. They are joined by getHeadlines.
            if(task. fragment.feedLoaded) {
                if (task.fragment.mainActivity != null) {
                    task.fragment.mainActivity.showMessage(task.fragment.getHeadlines());
                }//end if
            }//end if


        } else if (task.fragment.mainActivity != null && task.fragment.newsItems.size() == 0) {
            task.fragment. isEmpty = true;
            // Clearing isLoading lets onBecomeVisible start loadNews again after an empty result.
            task.fragment. isLoading = false;

        }

        // This count becomes the baseline for the next check for newly added rows.
        task.fragment.totalCount = task. fragment.newsStore.countNews(task. fragment.newsPaper, task. fragment.category);

    }//end of run
    
}
