/*
 * Holds the dialog_host_input views that have ids, the host EditText and the ok Button, and gives
 * the static inflate and bind entry points for that layout. Each entry resolves the layout id
 * through ViewDataBinding; the overloads without a component pass DataBindingUtil's default one.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenia.android.medoly.plugin.action.avcontrol.R;

/**
 * Binding of dialog_host_input. Holds the views with an id; the layout has no variables.
 */
public abstract class DialogHostInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText host;

  @NonNull
  public final Button ok;

  /**
   * Fields come from views the subclass found by id, so none is null once the binding is
   * constructed.
   */
  protected DialogHostInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText host, Button ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.host = host;
    this.ok = ok;
  }

  @NonNull
  public static DialogHostInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHostInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the view's root layout parameters are not
    // resolved.
    return ViewDataBinding.<DialogHostInputBinding>inflateInternal(inflater, R.layout.dialog_host_input, root, attachToRoot, component);
  }

  public static DialogHostInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHostInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of a dialog_host_input layout.
    return (DialogHostInputBinding)bind(component, view, R.layout.dialog_host_input);
  }
}
