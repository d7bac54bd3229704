/*
 * Passes the component, root and observed-field count straight to ViewDataBinding; subclasses
 * supply all behavior.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainBinding extends ViewDataBinding {
  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
