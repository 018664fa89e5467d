/*
 * Holds a device-information reply decoded with kotlinx.serialization, where every field may be
 * null.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a key missing from the reply decodes as null.
 */
@Serializable
data class GetDeviceInfoRes(
    val responseCode: Int? = null,

    val modelName: String? = null,

    val destination: String? = null,

    val deviceId: String? = null,

    val systemId: String? = null,

    val systemVersion: Double? = null,

    val apiVersion: Double? = null,

    val netmoduleGeneration: Int? = null,

    val netmoduleVersion: String? = null,

    val netmoduleChecksum: String? = null,

    val operationMode: String? = null,

    val updateErrorCode: String? = null,
)
