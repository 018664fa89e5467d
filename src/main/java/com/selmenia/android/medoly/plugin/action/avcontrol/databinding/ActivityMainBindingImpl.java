/*
 * Looks up the activity_main views by id once, at construction, and hands them to the abstract
 * binding's fields. The layout has no variables or observed fields, so a rebind has nothing to
 * write and only clears the dirty flag. That flag still drives hasPendingBindings and is read and
 * written under the instance lock.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmenia.android.medoly.plugin.action.avcontrol.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views found by id, at the index they take in the bindings array (0 is the root).
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each index matches a cast in the private constructor, e.g. change_host at 2 becomes the
    // Button field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.host, 1);
    sViewsWithIds.put(R.id.change_host, 2);
    sViewsWithIds.put(R.id.model_name, 3);
    sViewsWithIds.put(R.id.zone_name, 4);
    sViewsWithIds.put(R.id.message, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits are set, so the binding counts as pending until invalidateAll narrows the flag to bit
   * 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root at 0 plus the five views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (Button) bindings[2], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[3],
        (TextView) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's "layout/..." tag is cleared once it has been read.
    this.mboundView0.setTag(null);
    // Tags the root with this binding so a later lookup on the same view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables: every id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag here ends the pending state that invalidateAll set.
      mDirtyFlags = 0;
    }
  }
}
