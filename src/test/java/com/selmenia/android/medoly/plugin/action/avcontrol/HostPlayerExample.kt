package com.selmenia.android.medoly.plugin.action.avcontrol

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.selmenia.android.medoly.plugin.action.avcontrol.service.PluginReceiver
import com.selmenia.android.medoly.plugin.action.avcontrol.source.local.AppPreferences
import com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data.CtrlReq
import com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data.MainZoneReq
import com.selmenia.android.medoly.plugin.action.avcontrol.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Does the host player's part against a receiver (the stand-in in stubs/, or a real one), outside
 * the test run: starts the app, sets the receiver's address, sends play start, then play stop, and
 * prints what the receiver reports after each.
 *
 *     mvn test -Dtest=HostPlayerExample -Dreceiver.host=127.0.0.1:8080
 */
@RunWith(RobolectricTestRunner::class)
class HostPlayerExample {

    @Test
    fun run() {
        val app = ApplicationProvider.getApplicationContext<App>()
        AppPreferences(app).host = System.getProperty("receiver.host") ?: error("Give -Dreceiver.host=HOST:PORT")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shown = { id: Int -> activity.findViewById<TextView>(id)!!.text.toString() }
        waitUntil { shown(R.id.zone_name).isNotEmpty() || shown(R.id.message).isNotEmpty() }
        println("Screen: ${shown(R.id.host)} ${shown(R.id.model_name)} ${shown(R.id.zone_name)} ${shown(R.id.message)}")

        listOf(PluginReceiver.ACTION_PLAY_START, PluginReceiver.ACTION_PLAY_STOP).forEachIndexed { i, action ->
            sendEvent(app, action, jobs = i + 1)
            val status = runBlocking {
                activity.remoteControlApi.get().postCtrl(CtrlReq("GET", MainZoneReq(basicStatus = "GetParam")))
            }
            println("After $action the receiver reports input ${status.mainZone.basicStatus?.input?.inputSel}")
        }
    }
}
