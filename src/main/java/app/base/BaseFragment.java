/*
 * Base fragment that fixes the setup order: onCreateView stores the host activity, hides the
 * keyboard, then runs bindViews, initData, setupListeners and loadData before returning rootView.
 */
package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.auth.AppUtils;

public abstract class BaseFragment extends Fragment {

    public Activity activity;

    /**
     * Returned by onCreateView, but nothing here assigns it, so a subclass must set it in one of
     * the hooks or the fragment shows no view.
     */
    public View rootView;

    /**
     * Initialize any data to be presented into views here
     */
    public abstract void initData();

    /**
     * Inflates views into memory
     */
    public abstract void bindViews();

    /**
     * Sets up view listeners
     */
    public abstract void setupListeners();

    public abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.activity = getActivity();

        AppUtils.hideKeyboard(activity);

        bindViews();
        initData();
        setupListeners();
        loadData();
        return rootView;
    }

}
