/*
 * Serves the receiver's HTTP endpoints from a MockWebServer dispatcher. It answers device info
 * with fixed JSON and answers XML control requests by substring matches on the body, records every
 * body, and lets a PUT change the input that later Basic_Status reads report. The helpers drive
 * Robolectric's main looper by polling under a ten-second limit, and send a broadcast then wait
 * until the unique work list reaches the expected count with every item finished.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.work.WorkManager
import com.selmenia.android.medoly.plugin.action.avcontrol.service.PluginReceiver
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf

/**
 * A receiver on a MockWebServer for tests: answers as the device does, with more elements than
 * the app maps, and keeps the selected input.
 */
class TestReceiver(var input: String = "HDMI1") : Dispatcher() {
    val server = MockWebServer().apply { dispatcher = this@TestReceiver }
    /**
     * Computed on each read, giving HOST:PORT in the form the app stores as its host.
     */
    val host get() = "${server.hostName}:${server.port}"
    val bodies = mutableListOf<String>()

    override fun dispatch(request: RecordedRequest): MockResponse {
        // The body is read once here and matched below. The list is locked because MockWebServer
        // dispatches requests on its own threads.
        val body = request.body.readUtf8().also { synchronized(bodies) { bodies += it } }
        if (request.path == "/YamahaExtendedControl/v1/system/getDeviceInfo") {
            // Carries fields the app does not map, such as extra_key, so a reader that rejected
            // unknown keys would fail here.
            return MockResponse().setBody("""{"response_code":0,"model_name":"RX-V585","destination":"BG","device_id":"AC44F2","system_version":2.8,"api_version":2.0,"netmodule_generation":1,"operation_mode":"normal","update_error_code":"00000000","extra_key":[1,2]}""")
        }
        // Order matters: a body containing the Basic_Status marker is answered as a read even if
        // it also says PUT. The PUT branch is reached only when neither GetParam marker is
        // present, and anything else gets 400.
        val zone = when {
            "<Basic_Status>GetParam" in body -> "<Basic_Status><Power_Control><Power>On</Power><Sleep>Off</Sleep></Power_Control>" +
                "<Volume><Lvl><Val>-300</Val><Exp>1</Exp><Unit>dB</Unit></Lvl><Mute>Off</Mute></Volume>" +
                "<Input><Input_Sel>$input</Input_Sel><Input_Sel_Item_Info><Title>$input</Title></Input_Sel_Item_Info></Input>" +
                "<Surround><Program_Sel><Current><Straight>Off</Straight></Current></Program_Sel></Surround></Basic_Status>"
            "<Config>GetParam" in body -> "<Config><Feature_Availability>Ready</Feature_Availability>" +
                "<Name><Zone>Living</Zone><Scene><Scene_1>BD/DVD</Scene_1></Scene></Name><Volume_Existence>Exist</Volume_Existence></Config>"
            "cmd=\"PUT\"" in body -> {
                // Takes the Input_Sel text, greedily up to the last closing tag on that line. A
                // PUT without Input_Sel throws on the !!.
                input = Regex("<Input_Sel>(.*)</Input_Sel>").find(body)!!.groupValues[1]
                "<Input><Input_Sel></Input_Sel></Input>"
            }
            else -> return MockResponse().setResponseCode(400)
        }
        // Echoes the command, so a PUT reply carries rsp="PUT" and every other reply carries
        // rsp="GET".
        val rsp = if ("cmd=\"PUT\"" in body) "PUT" else "GET"
        return MockResponse().setBody("""<?xml version="1.0" encoding="utf-8"?><YAMAHA_AV rsp="$rsp" RC="0"><Main_Zone>$zone</Main_Zone></YAMAHA_AV>""")
    }
}

/** Runs the main looper until the condition holds, for at most ten seconds. */
fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        // Checked before each idle, so a condition that already holds returns at once and one that
        // never holds fails with "timed out" after about ten seconds.
        check(System.currentTimeMillis() < deadline) { "timed out" }
        // Idling runs the work posted to the main thread, such as coroutine resumes. The short
        // sleep gives other threads time to progress.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Sends the host's event to this app and waits until WorkManager has run all [jobs] queued so far. */
fun sendEvent(context: Context, action: String, jobs: Int) {
    // Targeted at this package, so only the app's own receivers get the broadcast.
    context.sendBroadcast(Intent(action).setPackage(context.packageName))
    waitUntil {
        val infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(PluginReceiver.WORK_NAME).get()
        // jobs must equal the number of items queued so far under the name. The first event
        // expects 1 and the second expects 2; a smaller number than the work history never matches
        // and times out.
        infos.size == jobs && infos.all { it.state.isFinished }
    }
}
