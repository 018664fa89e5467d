/*
 * Drives MainActivity under Robolectric through the host dialog and checks what the screen and the
 * stored preferences then hold. The cases are: no host at start; a trimmed host stored, with the
 * receiver's model and zone name loaded; a blank host refused with the dialog left open; an
 * unreachable host reported as a message; and a late answer from the previous host ignored once a
 * new host is entered. All tests share one preferences object built on the application context.
 * Loads that finish in the background are awaited with waitUntil on view text before the
 * assertions run.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.ui

import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.selmenia.android.medoly.plugin.action.avcontrol.R
import com.selmenia.android.medoly.plugin.action.avcontrol.TestReceiver
import com.selmenia.android.medoly.plugin.action.avcontrol.source.local.AppPreferences
import com.selmenia.android.medoly.plugin.action.avcontrol.ui.dialog.HostInputDialog
import com.selmenia.android.medoly.plugin.action.avcontrol.waitUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val preferences = AppPreferences(ApplicationProvider.getApplicationContext())

    /**
     * The non-null assertion fails the test with an exception if the id is not in the activity's
     * layout.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Opens the dialog from the screen, types the host and confirms. */
    private fun MainActivity.enterHost(host: String): HostInputDialog {
        findViewById<TextView>(R.id.change_host)!!.performClick()
        // Idling the main looper runs the pending click and the fragment transaction, so the
        // dialog can be found by its tag on the next line.
        shadowOf(mainLooper).idle()
        val dialog = supportFragmentManager.findFragmentByTag(HostInputDialog.TAG) as HostInputDialog
        dialog.requireView().findViewById<EditText>(R.id.host)!!.setText(host)
        dialog.requireView().findViewById<TextView>(R.id.ok)!!.performClick()
        // Idles again so the OK click's effects on the dialog and the activity are finished before
        // the caller asserts.
        shadowOf(mainLooper).idle()
        return dialog
    }

    @Test
    fun startsWithoutHost() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.host_not_set), activity.text(R.id.host))
    }

    @Test
    fun enteredHostIsStoredAndReceiverShown() {
        val receiver = TestReceiver()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The spaces around the host test trimming: the stored and shown host are expected without
        // them.
        activity.enterHost(" ${receiver.host} ")

        assertEquals(receiver.host, preferences.host)
        assertEquals(receiver.host, activity.text(R.id.host))
        // Waits until the zone name has loaded before reading the model and message views.
        waitUntil { activity.text(R.id.zone_name).isNotEmpty() }
        assertEquals("RX-V585", activity.text(R.id.model_name))
        assertEquals("Living", activity.text(R.id.zone_name))
        assertEquals("", activity.text(R.id.message))
        // any() rather than last(), since other requests may reach the receiver after the Config
        // GET.
        assertTrue(receiver.bodies.any { "<YAMAHA_AV cmd=\"GET\"><Main_Zone><Config>GetParam</Config></Main_Zone></YAMAHA_AV>" in it })
        receiver.server.shutdown()
    }

    @Test
    fun lateAnswerFromHostBeforeIsDropped() {
        // The previous host answers 500 only after 300 ms, so its reply arrives after the new host
        // has been entered. The screen must keep the new receiver's data and show no error caused
        // by that reply.
        val before = MockWebServer().apply { enqueue(MockResponse().setResponseCode(500).setHeadersDelay(300, TimeUnit.MILLISECONDS)) }
        preferences.host = "${before.hostName}:${before.port}"
        val receiver = TestReceiver()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.enterHost(receiver.host)

        // Waits a fixed second, well past the 300 ms delay, so the late reply has surely arrived
        // before the assertions.
        val end = System.currentTimeMillis() + 1_000
        waitUntil { System.currentTimeMillis() > end }
        assertEquals("Living", activity.text(R.id.zone_name))
        assertEquals("", activity.text(R.id.message))
        receiver.server.shutdown()
        before.shutdown()
    }

    @Test
    fun emptyHostIsRefused() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val dialog = activity.enterHost("  ")

        assertEquals(activity.getString(R.string.host_empty), dialog.requireView().findViewById<EditText>(R.id.host)!!.error)
        // A refused host leaves the dialog added instead of closing it.
        assertTrue(dialog.isAdded)
        // The host stays null rather than being stored as an empty or blank string.
        assertNull(preferences.host)
        assertEquals(activity.getString(R.string.host_not_set), activity.text(R.id.host))
    }

    @Test
    fun unreachableReceiverShowsMessage() {
        // Starting and then shutting down the server frees its port, which gives an address where
        // nothing listens just afterwards.
        val closed = MockWebServer().apply { start(); shutdown() }
        preferences.host = "${closed.hostName}:${closed.port}"

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        waitUntil { activity.text(R.id.message).isNotEmpty() }
        assertEquals(activity.getString(R.string.receiver_unreachable), activity.text(R.id.message))
        // A failed load leaves the model name view empty.
        assertEquals("", activity.text(R.id.model_name))
    }
}
