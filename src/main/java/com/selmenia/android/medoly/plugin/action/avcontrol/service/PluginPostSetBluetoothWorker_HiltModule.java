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
 * Puts PluginPostSetBluetoothWorker's factory into the map that HiltWorkerFactory reads, keyed by the worker's
 * class name as WorkManager stores it.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface PluginPostSetBluetoothWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.selmenia.android.medoly.plugin.action.avcontrol.service.PluginPostSetBluetoothWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(PluginPostSetBluetoothWorker_AssistedFactory factory);
}
