package com.news.read.category;

import android.support.v4.app.Fragment;

public abstract class LazyFragment extends Fragment {

    private boolean resumed;

    protected abstract void onBecomeVisible();

    protected abstract void onBecomeHidden();

    @Override
    public void e(boolean isVisibleToUser) {
        // Only report a visibility change while the fragment is resumed
        boolean visibilityChanged = resumed && isVisibleToUser != o();
        super.e(isVisibleToUser);

        if (visibilityChanged) {
            if (isVisibleToUser) onBecomeVisible();
            else onBecomeHidden();
        }
    }

    @Override
    public void q() {
        super.q();
        resumed = true;
        if (o()) onBecomeVisible();
    }

    @Override
    public void r() {
        super.r();
        resumed = false;
        onBecomeHidden();
    }
}
