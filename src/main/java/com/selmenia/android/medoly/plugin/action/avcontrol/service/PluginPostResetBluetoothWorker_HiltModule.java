package com.selmenia.android.medoly.plugin.action.avcontrol.service;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts PluginPostResetBluetoothWorker's factory into the map that HiltWorkerFactory reads, keyed by the worker's
 * class name as WorkManager stores it.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface PluginPostResetBluetoothWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.selmenia.android.medoly.plugin.action.avcontrol.service.PluginPostResetBluetoothWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(PluginPostResetBluetoothWorker_AssistedFactory factory);
}
