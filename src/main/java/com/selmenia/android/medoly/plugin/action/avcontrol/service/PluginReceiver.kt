/*
 * Turns the host player's play-start and play-stop broadcasts into one-time work for the two
 * input-switching workers; any other action is ignored.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/**
 * ホストプレイヤーのイベント受信.
 * 再生開始で Bluetooth への切替, 再生停止で元の入力への切替を順に実行する.
 */
class PluginReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val worker: Class<out ListenableWorker> = when (intent.action) {
            ACTION_PLAY_START -> PluginPostSetBluetoothWorker::class.java
            ACTION_PLAY_STOP -> PluginPostResetBluetoothWorker::class.java
            else -> return
        }
        // 開始と停止が前後しないよう, 一つの列に積む.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, OneTimeWorkRequest.from(worker))
    }

    companion object {
        const val ACTION_PLAY_START = "com.selmenia.android.medoly.plugin.event.PLAY_START"
        const val ACTION_PLAY_STOP = "com.selmenia.android.medoly.plugin.event.PLAY_STOP"
        /**
         * With APPEND_OR_REPLACE a new request waits for the queued ones, and if the chain's last
         * work failed or was cancelled a new chain starts, so one failed switch does not block
         * later events.
         */
        const val WORK_NAME = "input"
    }
}
