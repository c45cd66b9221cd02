/*
 * Reads the next page of up to 25 stored rows on a worker thread, starting after the rows already
 * shown. It passes the page to TopNewsLoadMoreUiTask on the main thread.
 */
package com.news.read.category;

class TopNewsLoadMoreTask implements Runnable {

    final TopNewsFragment  fragment;
    TopNewsLoadMoreTask(TopNewsFragment topNewsFragment )
    {
        fragment=topNewsFragment ;
    }
    @Override
    public void run() {

        fragment. pageOffset = fragment.newsItems.size();
        fragment.  pageSize = 25;
        // With 50 rows shown, this asks for rows 50 to 74.
        fragment.  newsItemsList = fragment. newsStore.getNews(fragment.newsPaper, fragment. category, fragment.pageOffset,fragment. pageSize);


        if(fragment.mainActivity!=null) {
            fragment.mainActivity.runOnUiThread(new TopNewsLoadMoreUiTask(this));
        }

    }//end of run



    
}
