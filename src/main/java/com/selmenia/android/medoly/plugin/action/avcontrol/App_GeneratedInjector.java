/*
 * Declares the single hook that injects dependencies into an App instance.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
