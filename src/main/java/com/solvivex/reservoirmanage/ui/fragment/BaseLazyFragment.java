package com.solvivex.reservoirmanage.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

/**
 * A pager page that loads its content only once it is shown: onRealViewLoaded runs once per view,
 * when the view exists and the user visible hint is true, whichever of the two comes last.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected Unbinder unbinder;
    private View rootView;
    private boolean loaded;

    protected abstract int getResId();

    protected abstract void onRealViewLoaded(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getResId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager sets the hint both before the view exists and after; the later one loads.
        tryLoad();
    }

    private void tryLoad() {
        if (rootView != null && !loaded && getUserVisibleHint()) {
            loaded = true;
            onRealViewLoaded(rootView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // A new view loads again once it is shown.
        rootView = null;
        loaded = false;
    }
}
