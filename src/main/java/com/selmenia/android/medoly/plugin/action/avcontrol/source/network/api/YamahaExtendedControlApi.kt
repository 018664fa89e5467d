package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.api

import com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data.GetDeviceInfoRes
import retrofit2.http.GET

/**
 * Yamaha 拡張コントロール
 */
interface YamahaExtendedControlApi {
    /**
     * 機器情報を取得.
     */
    @GET("getDeviceInfo")
    suspend fun getDeviceInfo(): GetDeviceInfoRes

}
