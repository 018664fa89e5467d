/*
 * Holds the activity_main views that have ids and gives the static ways to get a binding for that
 * layout. Both inflate and bind hand the layout id to ViewDataBinding, which returns the concrete
 * binding the registered mapper creates. The overloads without a component pass DataBindingUtil's
 * default one.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenia.android.medoly.plugin.action.avcontrol.R;

/**
 * Binding of activity_main. Holds the views with an id; the layout has no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Button changeHost;

  @NonNull
  public final TextView host;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final TextView zoneName;

  /**
   * The subclass passes views it has already looked up by id, so every field is set before any
   * caller sees the binding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changeHost, TextView host, TextView message, TextView modelName, TextView zoneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeHost = changeHost;
    this.host = host;
    this.message = message;
    this.modelName = modelName;
    this.zoneName = zoneName;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_main layout for the cast to hold.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
