/*
 * Feeds receiver XML answers from a MockWebServer to the remote-control API obtained from a
 * Robolectric-built MainActivity. It checks that an answer missing a child element the reply
 * parsing needs makes the call throw a NullPointerException instead of returning a partly filled
 * result. Each case queues one answer and makes one request.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.source.network

import com.selmenia.android.medoly.plugin.action.avcontrol.source.local.AppPreferences
import com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data.CtrlReq
import com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data.MainZoneReq
import com.selmenia.android.medoly.plugin.action.avcontrol.ui.MainActivity
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReceiverApiTest {

    private val server = MockWebServer()

    /** The API as the Hilt graph provides it, after the host has been set. */
    private val api by lazy {
        // Being lazy, this builds the activity and points the stored host at the mock server only
        // on first use, which happens inside the first read, after that read has already queued
        // its answer.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppPreferences(activity).host = "${server.hostName}:${server.port}"
        activity.remoteControlApi.get()
    }

    /**
     * Wraps the given fragment in a Main_Zone answer with RC 0. The same Basic_Status GetParam
     * request is sent for every case, including those whose answer carries a Config element.
     */
    private fun read(zone: String) = runBlocking {
        server.enqueue(MockResponse().setBody("""<YAMAHA_AV rsp="GET" RC="0"><Main_Zone>$zone</Main_Zone></YAMAHA_AV>"""))
        api.postCtrl(CtrlReq("GET", MainZoneReq(basicStatus = "GetParam")))
    }

    @Test
    fun missingRequiredChildFailsTheRead() {
        val power = "<Power_Control><Power>On</Power></Power_Control>"
        val volume = "<Volume><Mute>Off</Mute></Volume>"
        // Basic_Status with power and volume but no Input element at all.
        assertThrows(NullPointerException::class.java) { read("<Basic_Status>$power$volume</Basic_Status>") }
        assertThrows(NullPointerException::class.java) {
            // Input is present, but Input_Sel is missing and Input_Sel_Item_Info is empty.
            read("<Basic_Status>$power$volume<Input><Input_Sel_Item_Info/></Input></Basic_Status>")
        }
        assertThrows(NullPointerException::class.java) {
            // Config with no Name element between the availability and volume elements.
            read("<Config><Feature_Availability>Ready</Feature_Availability><Volume_Existence>Exist</Volume_Existence></Config>")
        }
        assertThrows(NullPointerException::class.java) {
            // Name is present, but Zone is missing and Scene is empty.
            read("<Config><Feature_Availability>Ready</Feature_Availability><Name><Scene/></Name><Volume_Existence>Exist</Volume_Existence></Config>")
        }
    }
}
