/*
 * Supplies the extended-control API object to Dagger by pulling an OkHttpClient and AppPreferences
 * from their providers on each get call and passing both to AppModule's provider method. The
 * static provideYamahaExtendedControlApi lets callers pass the two objects directly, and either
 * way a null result from AppModule fails at once through checkNotNullFromProvides.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol;

import com.selmenia.android.medoly.plugin.action.avcontrol.source.local.AppPreferences;
import com.selmenia.android.medoly.plugin.action.avcontrol.source.network.api.YamahaExtendedControlApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideYamahaExtendedControlApiFactory implements Factory<YamahaExtendedControlApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public AppModule_ProvideYamahaExtendedControlApiFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<AppPreferences> preferencesProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public YamahaExtendedControlApi get() {
    // Nothing is cached here, so each get asks both providers again and calls into AppModule
    // again; any reuse of the API object has to come from AppModule or from how the providers are
    // scoped.
    return provideYamahaExtendedControlApi(okHttpClientProvider.get(), preferencesProvider.get());
  }

  public static AppModule_ProvideYamahaExtendedControlApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<AppPreferences> preferencesProvider) {
    return new AppModule_ProvideYamahaExtendedControlApiFactory(okHttpClientProvider, preferencesProvider);
  }

  public static YamahaExtendedControlApi provideYamahaExtendedControlApi(OkHttpClient okHttpClient,
      AppPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideYamahaExtendedControlApi(okHttpClient, preferences));
  }
}
