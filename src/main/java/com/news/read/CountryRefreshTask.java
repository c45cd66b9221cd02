/*
 * Runs on the UI thread after CountryParseTask stores the newspapers and asks the activity to
 * rebuild its news groups.
 */
package com.news.read;

class CountryRefreshTask implements Runnable{

    final CountryParseTask parentTask;

    CountryRefreshTask(CountryParseTask task){parentTask = task;}

    @Override
    public void run() {
        parentTask.activity.activity.updateNewsGroups();
    }

}
