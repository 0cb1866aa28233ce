/*
 * An empty page that shows the decoration layout. It overrides onCreateView itself, which replaces
 * whatever BaseFragment does in that method, so the other hooks here are left empty.
 */
package com.solreren.familyservice.ui.testDemo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseFragment;

public class DecorationFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_decoration,
                container, false);
    }

    @Override
    public View onCreateMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns null; the view comes from onCreateView above instead.
        return null;
    }

    @Override
    protected void initViews(View mRoot) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClick() {

    }

    @Override
    public void onMyClick(View v) {

    }
}
