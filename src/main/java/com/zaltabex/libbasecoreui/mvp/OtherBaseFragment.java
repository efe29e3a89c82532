/*
 * Subclasses give a layout id and an initView() step. onCreateView() inflates and keeps the view.
 * onViewCreated() then calls initView(), so by then getContentView() returns it.
 */
package com.zaltabex.libbasecoreui.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A fragment built from a layout id: the view is inflated, then initView runs on it.
 */
public abstract class OtherBaseFragment extends BaseFragment {

    private View contentView;

    public abstract void initView(Bundle savedInstanceState);

    public abstract int getContentViewId();

    /**
     * Null before onCreateView().
     */
    public View getContentView() {
        return contentView;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(getContentViewId(), container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after inflation, so initView() can look up views through getContentView().
        initView(savedInstanceState);
    }
}
