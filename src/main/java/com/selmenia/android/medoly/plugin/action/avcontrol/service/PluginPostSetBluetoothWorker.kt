/*
 * On playback start, reads the main zone's current input, saves it as previousInput unless it is
 * already Bluetooth, then switches the input to Bluetooth. The saved value is what the reset
 * worker later restores and clears.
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
 * 再生開始: 今の入力を覚えて, 入力を Bluetooth に切り替える.
 */
@HiltWorker
class PluginPostSetBluetoothWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val remoteControlApi: Provider<YamahaRemoteControlApi>,
    private val preferences: AppPreferences,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        if (preferences.host == null) return Result.failure()
        // Created after the host check, because the API's base URL is read from the stored host.
        val api = remoteControlApi.get()
        val status = api.postCtrl(CtrlReq("GET", MainZoneReq(basicStatus = "GetParam")))
        val input = status.mainZone.basicStatus?.input?.inputSel
        // 既に Bluetooth なら, 前の入力を覚えたままにする.
        if (input != BLUETOOTH) {
            // A null input, from a status that carries no input, also overwrites the preference
            // and so drops any saved value.
            preferences.previousInput = input
        }
        // Sent even when the input already is Bluetooth.
        api.postCtrl(CtrlReq("PUT", MainZoneReq(input = InputReq(BLUETOOTH))))
        return Result.success()
    }

    companion object {
        const val BLUETOOTH = "Bluetooth"
    }
}
