package com.news.read.category;

import android.view.View;

class EducationLoadUiRunnable implements Runnable {
    final EducationLoadRunnable task;

    EducationLoadUiRunnable(EducationLoadRunnable educationLoadRunnable) {
        task = educationLoadRunnable;
    }

    @Override
    public void run() {
        task.fragment.newsItems.addAll(task.fragment.newsItemsList);

        task.fragment.refreshAdapter();

        task.fragment.loadMoreContainer.setVisibility(View.GONE);
        task.fragment.isEmpty = true;
        if (task.fragment.mainActivity != null) {
            task.fragment.mainActivity.setLoadMoreVisible(false);
        }
    }
}
