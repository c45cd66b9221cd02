/*
 * Prepends the entries fetched by TopNewsRefreshTask to the top-news list on the UI thread, then
 * redraws and stores the new total.
 */
package com.news.read.category;

class TopNewsRefreshUiTask  implements Runnable {
    final TopNewsRefreshTask task;
    TopNewsRefreshUiTask(TopNewsRefreshTask topNewsRefreshTask){
        task=topNewsRefreshTask;
    }
    @Override
    public  void run()
    {

        if (task.fragment.pendingNews != null && task.fragment.pendingNews.size() > 0) {
            // Reverse iteration with insertion at the front keeps pendingNews in order, and
            // entries already present are skipped.
            for (int i = task.fragment.pendingNews.size() - 1; i >= 0; i--) {
                if (!task.fragment.newsItems.contains(task.fragment.pendingNews.get(i))) {
                    task.fragment.newsItems.add(0, task.fragment.pendingNews.get(i));

                }//end if


            }//end of loop
        }
        task.fragment. refreshAdapter();
        // The new total is the baseline the next refresh subtracts from.
        task.fragment.totalCount = task.fragment.newsStore.countNews(task.fragment.newsPaper, task.fragment.category);
    }//end of run

}
