/*
 * Builds the HTTP stack for the receiver's two control APIs. The OkHttpClient is a single shared
 * singleton, but the API providers are unscoped, so each injection builds a fresh Retrofit whose
 * base URL uses the host stored at that moment; a changed host takes effect from the next
 * injection on. XML bodies go through TikXml and JSON bodies through kotlinx.serialization.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol

import com.selmenia.android.medoly.plugin.action.avcontrol.source.local.AppPreferences
import com.selmenia.android.medoly.plugin.action.avcontrol.source.network.api.YamahaExtendedControlApi
import com.selmenia.android.medoly.plugin.action.avcontrol.source.network.api.YamahaRemoteControlApi
import com.tickaroo.tikxml.TikXml
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import javax.inject.Singleton

/**
 * ネットワークモジュール.
 * API はレシーバーのホスト (AppPreferences) から毎回作る.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @OptIn(ExperimentalSerializationApi::class)
    private val json = Json {
        // JSON snake_case keys map to camelCase properties, e.g. model_name to modelName.
        namingStrategy = JsonNamingStrategy.SnakeCase
        // Extra keys in a response are dropped instead of failing the decode.
        ignoreUnknownKeys = true
    }

    /**
     * Unmapped XML elements, attributes and text are skipped instead of throwing.
     */
    private val tikXml = TikXml.Builder().exceptionOnUnreadXml(false).build()

    /**
     * A single client, so both APIs share its connection pool.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

    /**
     * Retrofit requires the base URL to end in a slash; the interface's relative paths resolve
     * after it.
     */
    @Provides
    fun provideYamahaRemoteControlApi(okHttpClient: OkHttpClient, preferences: AppPreferences): YamahaRemoteControlApi =
        Retrofit.Builder()
            .baseUrl("http://${preferences.host}/YamahaRemoteControl/")
            .client(okHttpClient)
            .addConverterFactory(TikXmlConverterFactory.create(tikXml))
            .build()
            .create(YamahaRemoteControlApi::class.java)

    @Provides
    fun provideYamahaExtendedControlApi(okHttpClient: OkHttpClient, preferences: AppPreferences): YamahaExtendedControlApi =
        Retrofit.Builder()
            .baseUrl("http://${preferences.host}/YamahaExtendedControl/v1/system/")
            .client(okHttpClient)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(YamahaExtendedControlApi::class.java)
}
