package com.news.read.category;

import java.util.ArrayList;

class TopNewsLoadTask implements Runnable {
    final String key;
    final  TopNewsFragment fragment;
    TopNewsLoadTask(TopNewsFragment topNewsFragment ,String str){
        fragment=topNewsFragment;
        key=str;
    }
    @Override
    public void run() {

        {

            boolean isSuccess = fragment. newsLoader.parseFeed(fragment.mainActivity, fragment.category, key, fragment. newsType);
            if (isSuccess) {


                fragment.   bookmarkLoaded = true;
                fragment. bookmarkTotalCount = fragment. newsStore.countNews(fragment. category, fragment. newsType);

                // only the items added by this fetch
                fragment.  pendingNews = new ArrayList<>();
                fragment.  pendingNews = fragment. newsStore.getNews(fragment. category, fragment. newsType, 0, fragment. bookmarkTotalCount - fragment. totalCount);

            }//end if

        }
        if(fragment.mainActivity!=null) {
            fragment.mainActivity.runOnUiThread(new TopNewsLoadUiTask(this));
        }

    }//end of run
    
}
