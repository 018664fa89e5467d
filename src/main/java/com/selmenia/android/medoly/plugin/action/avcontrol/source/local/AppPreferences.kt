/*
 * Keeps the receiver host and the input saved before the Bluetooth switch in a private
 * SharedPreferences file named app. Writes use apply, so reads see the new value at once while the
 * disk write happens later.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.source.local

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * アプリ設定.
 */
@Singleton
class AppPreferences @Inject constructor(@ApplicationContext context: Context) {

    private val preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE)

    /** レシーバーのホスト (host または host:port). 未設定は null. */
    var host: String?
        get() = preferences.getString(KEY_HOST, null)
        set(value) = preferences.edit().putString(KEY_HOST, value).apply()

    /** Bluetooth に切り替える前の入力. */
    var previousInput: String?
        get() = preferences.getString(KEY_PREVIOUS_INPUT, null)
        set(value) = preferences.edit().putString(KEY_PREVIOUS_INPUT, value).apply()

    /**
     * Setting either property to null removes its key, so the getter returns null again.
     */
    private companion object {
        const val KEY_HOST = "host"
        const val KEY_PREVIOUS_INPUT = "previous_input"
    }
}
