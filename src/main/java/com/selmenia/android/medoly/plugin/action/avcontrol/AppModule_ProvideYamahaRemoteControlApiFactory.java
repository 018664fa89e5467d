/*
 * Builds the remote-control API for Dagger: get reads the current OkHttpClient and AppPreferences
 * from the two providers and hands them to AppModule.INSTANCE.provideYamahaRemoteControlApi. The
 * static helper takes the two objects directly, and checkNotNullFromProvides turns a null from
 * AppModule into an immediate failure instead of an injected null.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol;

import com.selmenia.android.medoly.plugin.action.avcontrol.source.local.AppPreferences;
import com.selmenia.android.medoly.plugin.action.avcontrol.source.network.api.YamahaRemoteControlApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideYamahaRemoteControlApiFactory implements Factory<YamahaRemoteControlApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public AppModule_ProvideYamahaRemoteControlApiFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<AppPreferences> preferencesProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public YamahaRemoteControlApi get() {
    // No state is kept between calls, so every get re-reads both providers before AppModule is
    // asked for the API.
    return provideYamahaRemoteControlApi(okHttpClientProvider.get(), preferencesProvider.get());
  }

  public static AppModule_ProvideYamahaRemoteControlApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<AppPreferences> preferencesProvider) {
    return new AppModule_ProvideYamahaRemoteControlApiFactory(okHttpClientProvider, preferencesProvider);
  }

  public static YamahaRemoteControlApi provideYamahaRemoteControlApi(OkHttpClient okHttpClient,
      AppPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideYamahaRemoteControlApi(okHttpClient, preferences));
  }
}
