/*
 * Turns the user-visible hint and the resume/pause lifecycle into onBecomeVisible and
 * onBecomeHidden calls for subclasses.
 */
package com.news.read.category;

import android.support.v4.app.Fragment;

public abstract class LazyFragment extends Fragment {

    private boolean resumed;

    protected abstract void onBecomeVisible();

    protected abstract void onBecomeHidden();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only report a visibility change while the fragment is resumed
        boolean visibilityChanged = resumed && isVisibleToUser != getUserVisibleHint();
        // The flag is computed before this call because getUserVisibleHint returns the new value
        // afterwards, and the comparison would then never differ.
        super.setUserVisibleHint(isVisibleToUser);

        if (visibilityChanged) {
            if (isVisibleToUser) onBecomeVisible();
            else onBecomeHidden();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // A fragment that is already marked visible reports onBecomeVisible on every resume.
        if (getUserVisibleHint()) onBecomeVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Called on every pause, whether or not the fragment was visible.
        onBecomeHidden();
    }
}
