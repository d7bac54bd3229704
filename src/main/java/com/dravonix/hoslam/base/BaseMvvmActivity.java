/*
 * Base for data-bound activities that also own a view model: initPresenter creates it, then calls
 * initViews and initData in that order, so both already see viewModel.
 */
package com.dravonix.hoslam.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseMvvmActivity<VDB extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<VDB> {
    protected VM viewModel;

    // The ViewModel class is the second type argument of the subclass
    protected VM createViewModel() {
        Class<VM> modelClass;
        Type type = getClass().getGenericSuperclass();
        // getGenericSuperclass looks one level up, so this cast holds only for a class extending
        // BaseMvvmActivity directly with concrete type arguments; index 1 picks VM, e.g.
        // AViewModel from BaseMvvmActivity<ABinding, AViewModel>.
        modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
        return new ViewModelProvider(this, ViewModelFactory.getInstance(getApplication()))
                .get(modelClass);
    }

    public void initViews() {

    }

    @Override
    public void initPresenter() {
        initViewModel();
        initViews();
        initData();
    }

    protected void initViewModel() {
        viewModel = createViewModel();
    }

    public abstract void initData();

    @Override
    public void showSoftInput(View view) {
        KeyboardUtils.showKeyboard(this, view);
    }
}
