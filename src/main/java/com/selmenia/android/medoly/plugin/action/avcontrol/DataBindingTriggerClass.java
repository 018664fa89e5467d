package com.selmenia.android.medoly.plugin.action.avcontrol;

/**
 * Dummy class to trigger data binding processing.
 */
public class DataBindingTriggerClass {
}
