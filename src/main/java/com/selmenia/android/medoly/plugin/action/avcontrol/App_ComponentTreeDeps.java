/*
 * An empty final class that declares no members and holds no state.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol;

public final class App_ComponentTreeDeps {
}
