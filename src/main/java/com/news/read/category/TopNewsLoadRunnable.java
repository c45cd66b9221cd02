package com.news.read.category;

import java.util.ArrayList;

class TopNewsLoadRunnable implements Runnable {

    final TopNewsFragment3  fragment;
    TopNewsLoadRunnable(TopNewsFragment3 topNewsFragment3 )
    {
        fragment=topNewsFragment3 ;
    }
    @Override
    public void run() {

        fragment. pageOffset = fragment.newsItems.size();
        fragment.  pageSize = 25;
        fragment. newsItemsList=new ArrayList<>();
        fragment.  newsItemsList.clear();
        fragment.  newsItemsList = fragment. newsStore.getNews(fragment.category, fragment. newsType, fragment.pageOffset,fragment. pageSize);


        if(fragment.mainActivity!=null) {
            fragment.mainActivity.runOnUiThread(new TopNewsLoadUiRunnable(this));
        }

    }//end of run



    
}
