/*
 * Base fragment that inflates the layout a subclass names, stores the host activity as context,
 * and then calls three hooks in a fixed order: views, data, listeners, each given the root view.
 * The hooks and onClick are empty, so subclasses override only what they need. Subclasses can also
 * pass the fragment itself as a click listener.
 */
package com.example.wx100_119.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public Context context;
    public View rootView;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no parent passed, the layout root gets no layout params from a container.
        rootView = inflater.inflate(getLayoutId(), null);
        // Set before the hooks run, so initViews, initData and initListeners can all use it.
        context = getActivity();
        initViews(rootView);
        initData(rootView);
        initListeners(rootView);
        return rootView;
    }

    public void initViews(View rootView) {

    }

    public void initData(View rootView) {

    }

    public void initListeners(View rootView) {

    }

    @Override
    public void onClick(View view) {

    }
}
