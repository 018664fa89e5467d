/*
 * On playback stop, sets the main zone input back to the value the Bluetooth-switching worker
 * stored, then clears it, so a repeated stop sends nothing. Both workers share that previousInput
 * preference and run in the order PluginReceiver queues them.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.service

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.selmenia.android.medoly.plugin.action.avcontrol.source.local.AppPreferences
import com.selmenia.android.medoly.plugin.action.avcontrol.source.network.api.YamahaRemoteControlApi
import com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data.CtrlReq
import com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data.InputReq
import com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data.MainZoneReq
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import javax.inject.Provider

/**
 * 再生停止: Bluetooth に切り替える前の入力に戻す.
 */
@HiltWorker
class PluginPostResetBluetoothWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val remoteControlApi: Provider<YamahaRemoteControlApi>,
    private val preferences: AppPreferences,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // Checked before the provider is asked for an API, since that API's base URL is built from
        // the host.
        if (preferences.host == null) return Result.failure()
        // 覚えた入力が無ければ何もしない.
        val input = preferences.previousInput ?: return Result.success()
        remoteControlApi.get().postCtrl(CtrlReq("PUT", MainZoneReq(input = InputReq(input))))
        // Reached only when the PUT did not throw, so a failed request keeps the saved input for a
        // later try.
        preferences.previousInput = null
        return Result.success()
    }
}
