/*
 * Base for data-bound fragments that own a view model: initObservers creates it through
 * ViewModelFactory and subscribes to four of its event streams. Each event value is cast to String
 * and shown by a display method: toast events by showLoading, dialog events by showMessage, tip
 * events by showErrorDialog and message events by showSuccess.
 */
package com.dravonix.hoslam.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseMvvmFragment<VDB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<VDB> {
    protected VM viewModel;

    // The ViewModel class is the second type argument of the subclass
    protected VM createViewModel() {
        Class<VM> modelClass;
        Type type = getClass().getGenericSuperclass();
        modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
        // Uses the inherited application field and the same one-level generic lookup as the
        // activity version, so only direct subclasses with concrete type arguments resolve.
        return new ViewModelProvider(this, ViewModelFactory.getInstance(application)).get(modelClass);
    }

    protected void observeViewModel() {
        // A posted value that is not a String makes the cast in the matching handler throw
        // ClassCastException.
        viewModel.getToastEvent().observe(this, this::onLoadingChanged);
        viewModel.getDialogEvent().observe(this, this::onMessageChanged);
        viewModel.getTipEvent().observe(this, this::onErrorDialogChanged);
        viewModel.getMessageEvent().observe(this, this::onSuccessChanged);
    }

    protected void initViewModel() {
        viewModel = createViewModel();
    }

    @Override
    public void initObservers() {
        initViewModel();
        // Must run after initViewModel because it dereferences viewModel. initData runs later, from
        // onViewCreated, so any events it posts are already observed.
        observeViewModel();
    }

    private void onSuccessChanged(Object message) {
        showSuccess((String) message);
    }

    private void onErrorDialogChanged(Object message) {
        showErrorDialog((String) message);
    }

    private void onMessageChanged(Object message) {
        showMessage((String) message);
    }

    private void onLoadingChanged(Object message) {
        showLoading((String) message);
    }
}
