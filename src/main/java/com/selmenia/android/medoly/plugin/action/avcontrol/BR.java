/*
 * Holds binding-resource ids, and only _all, with value 0, is declared.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol;

public class BR {
  public static final int _all = 0;
}
