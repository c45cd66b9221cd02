/*
 * Final step of the status-bar hide, run on the UI thread. It either turns the bar into a headline
 * ticker or hides the view, and it adjusts the activity's delayMillis for the next connect.
 */
package com.news.read;

import android.view.View;

import com.news.read.category.TopNewsFragment;

class StatusHideUiTask implements Runnable{

    final StatusHideDelayTask parentTask;

    StatusHideUiTask(StatusHideDelayTask task){this.parentTask = task;}

    @Override
    public void run() {
        // Shows the headline ticker if one is available, otherwise hides the status view
        if(TopNewsFragment.getInstance() != null && TopNewsFragment.getInstance().getHeadlines() != null
                && TopNewsFragment.getInstance().getHeadlines().length() > 0){
            parentTask.activity.showMessage(TopNewsFragment.getInstance().getHeadlines());
            // With headlines shown, later connected states hide after 0 ms instead of waiting
            // again.
            parentTask.activity.delayMillis = 0 ;
        }else{
            // Restores the five-second wait so a later connect shows the connected notice before
            // the view is hidden.
            parentTask.activity.delayMillis = 5000 ;
            parentTask.view.setVisibility(View.GONE);
        }
    }

}
