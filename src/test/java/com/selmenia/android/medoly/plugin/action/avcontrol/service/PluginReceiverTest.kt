/*
 * Checks, against a TestReceiver started on input HDMI1 and stored as the host, how play-start and
 * play-stop events switch the receiver's input through WorkManager work. A start switches to
 * Bluetooth with one XML PUT of Input_Sel and records the input it left. A repeated start while
 * already on Bluetooth must not overwrite that record. A stop switches back to the recorded input.
 * The steps run in order on one shared receiver and preferences object, so each step depends on
 * the state the one before left.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.service

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.selmenia.android.medoly.plugin.action.avcontrol.App
import com.selmenia.android.medoly.plugin.action.avcontrol.TestReceiver
import com.selmenia.android.medoly.plugin.action.avcontrol.source.local.AppPreferences
import com.selmenia.android.medoly.plugin.action.avcontrol.sendEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PluginReceiverTest {

    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun playStartSelectsBluetoothAndPlayStopSelectsInputBefore() {
        val receiver = TestReceiver(input = "HDMI1")
        val preferences = AppPreferences(app)
        preferences.host = receiver.host

        sendEvent(app, PluginReceiver.ACTION_PLAY_START, jobs = 1)
        assertEquals("Bluetooth", receiver.input)
        assertEquals("HDMI1", preferences.previousInput)
        // The last request body is compared as exact text, so any change to the XML declaration,
        // attribute quoting or element nesting fails this check.
        assertEquals(
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?><YAMAHA_AV cmd=\"PUT\"><Main_Zone><Input><Input_Sel>Bluetooth</Input_Sel></Input></Main_Zone></YAMAHA_AV>",
            receiver.bodies.last(),
        )

        // A second start while on Bluetooth keeps the input to go back to.
        sendEvent(app, PluginReceiver.ACTION_PLAY_START, jobs = 2)
        assertEquals("HDMI1", preferences.previousInput)

        sendEvent(app, PluginReceiver.ACTION_PLAY_STOP, jobs = 3)
        assertEquals("HDMI1", receiver.input)
        // distinct() collapses the states of every work item enqueued under the unique name, so
        // this passes only if all three runs ended SUCCEEDED, not just the last.
        assertEquals(
            listOf(WorkInfo.State.SUCCEEDED),
            WorkManager.getInstance(app).getWorkInfosForUniqueWork(PluginReceiver.WORK_NAME).get().map { it.state }.distinct(),
        )
        receiver.server.shutdown()
    }
}
