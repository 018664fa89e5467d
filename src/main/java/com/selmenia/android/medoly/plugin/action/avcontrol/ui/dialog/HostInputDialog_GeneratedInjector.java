package com.selmenia.android.medoly.plugin.action.avcontrol.ui.dialog;

public interface HostInputDialog_GeneratedInjector {
  /**
   * FragmentC implements this, so HostInputDialog's fields are injected from the fragment
   * component.
   */
  void injectHostInputDialog(HostInputDialog hostInputDialog);
}
