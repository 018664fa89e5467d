package com.selmenia.android.medoly.plugin.action.avcontrol.ui;

public interface MainActivity_GeneratedInjector {
  /**
   * ActivityC implements this, so MainActivity's fields are injected from the activity component.
   */
  void injectMainActivity(MainActivity mainActivity);
}
