package com.selmenia.android.medoly.plugin.action.avcontrol.service;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Creates PluginPostSetBluetoothWorker from the Context and WorkerParameters that WorkManager hands in; Dagger supplies
 * the rest.
 */
@AssistedFactory
public interface PluginPostSetBluetoothWorker_AssistedFactory extends WorkerAssistedFactory<PluginPostSetBluetoothWorker> {
}
