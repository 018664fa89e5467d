package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.api

import com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data.CtrlReq
import com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data.CtrlRes
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Yamaha リモートコントロール
 */
interface YamahaRemoteControlApi {
    /**
     * コントロールコマンド送信.
     */
    @POST("ctrl")
    suspend fun postCtrl(@Body ctrlReq: CtrlReq): CtrlRes

}
