package com.selmenia.android.medoly.plugin.action.avcontrol.service;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Creates PluginPostResetBluetoothWorker from the Context and WorkerParameters that WorkManager hands in; Dagger supplies
 * the rest.
 */
@AssistedFactory
public interface PluginPostResetBluetoothWorker_AssistedFactory extends WorkerAssistedFactory<PluginPostResetBluetoothWorker> {
}
