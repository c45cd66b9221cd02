/*
 * Runs on the UI thread after the error fallback loads stored newspapers and asks the activity to
 * rebuild its news groups.
 */
package com.news.read;

class NewsErrorRefreshTask implements Runnable{

    final NewsErrorListener parentTask;

    NewsErrorRefreshTask(NewsErrorListener task){ parentTask = task; }

    @Override
    public void run() {
        parentTask.activity.updateNewsGroups();
    }

}
