/*
 * Worker for the first load. It parses the feed at the given address for the top-news category
 * and, on success, reads only the rows the parse added before handing control to
 * TopNewsLoadUiTask.
 */
package com.news.read.category;

class TopNewsLoadTask implements Runnable {
    final String url;
    final  TopNewsFragment fragment;
    TopNewsLoadTask(TopNewsFragment topNewsFragment ,String url){
        fragment=topNewsFragment;
        this.url=url;
    }
    @Override
    public void run() {

        {

            boolean isSuccess = fragment. newsLoader.parseFeed(fragment.mainActivity, fragment.newsPaper, url, fragment. category);
            // On failure, pendingNews keeps whatever it held, and the UI task still runs.
            if (isSuccess) {


                fragment.   feedLoaded = true;
                // A fetchedTotalCount of 60 against a baseline of 48 asks for 12 rows from offset
                // 0.
                fragment. fetchedTotalCount = fragment. newsStore.countNews(fragment. newsPaper, fragment. category);

                // only the items added by this fetch
                fragment.  pendingNews = fragment. newsStore.getNews(fragment. newsPaper, fragment. category, 0, fragment. fetchedTotalCount - fragment. totalCount);

            }//end if

        }
        if(fragment.mainActivity!=null) {
            fragment.mainActivity.runOnUiThread(new TopNewsLoadUiTask(this));
        }

    }//end of run
    
}
