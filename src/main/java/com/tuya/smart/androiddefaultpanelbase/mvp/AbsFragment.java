package com.tuya.smart.androiddefaultpanelbase.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment with a presenter: inflates getLayoutId(), then makes the presenter (initPresenter),
 * hands it this view, finds the views (initView) and loads the data (initData).
 */
public abstract class AbsFragment<V, P extends AbsPresenter<V>> extends Fragment {
    public P presenter;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void initData();

    public abstract void initPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        presenter.view = (V) this;
        initView(view);
        initData();
    }
}
