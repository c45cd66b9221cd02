package com.news.read;

import android.view.View;

import com.news.read.category.TopNewsFragment;

class AdHideResetTask implements Runnable{

    final AdHideDelayTask parentTask;

    AdHideResetTask(AdHideDelayTask task){this.parentTask = task;}

    @Override
    public void run() {
        // Shows the headline ticker if one is available, otherwise hides the status view
        if(TopNewsFragment.getInstance() != null && TopNewsFragment.getInstance().getNewsIds() != null
                && TopNewsFragment.getInstance().getNewsIds().length() > 0){
            parentTask.activity.showMessage(TopNewsFragment.getInstance().getNewsIds());
            parentTask.activity.delayMillis = 0 ;
        }else{
            parentTask.activity.delayMillis = 5000 ;
            parentTask.view.setVisibility(View.GONE);
        }
    }

}
