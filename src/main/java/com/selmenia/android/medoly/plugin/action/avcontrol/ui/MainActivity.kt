/*
 * Reads the stored host, clears the screen, then in lifecycleScope asks the receiver for device
 * info over the extended API and for the main zone config over the remote control API. It fills in
 * the model and zone name, or shows the unreachable message. This runs once in onCreate and again
 * each time the host dialog posts its result. The API providers' get() is called inside the
 * coroutine, so each run asks for the APIs again.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selmenia.android.medoly.plugin.action.avcontrol.R
import com.selmenia.android.medoly.plugin.action.avcontrol.databinding.ActivityMainBinding
import com.selmenia.android.medoly.plugin.action.avcontrol.source.local.AppPreferences
import com.selmenia.android.medoly.plugin.action.avcontrol.source.network.api.YamahaExtendedControlApi
import com.selmenia.android.medoly.plugin.action.avcontrol.source.network.api.YamahaRemoteControlApi
import com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data.CtrlReq
import com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data.MainZoneReq
import com.selmenia.android.medoly.plugin.action.avcontrol.ui.dialog.HostInputDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Provider

/**
 * メイン画面.
 * レシーバーのホスト, 機種名, メインゾーン名を表示する.
 */
@AndroidEntryPoint(FragmentActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var preferences: AppPreferences

    /** ホスト設定前にも注入されるので, 使う時に作る. */
    @Inject
    lateinit var remoteControlApi: Provider<YamahaRemoteControlApi>

    @Inject
    lateinit var extendedControlApi: Provider<YamahaExtendedControlApi>

    private lateinit var binding: ActivityMainBinding

    /** 前のホストへの問い合わせ. 新しいホストの表示を上書きしないよう取り消す. */
    private var receiverJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.changeHost.setOnClickListener {
            HostInputDialog().show(supportFragmentManager, HostInputDialog.TAG)
        }
        // The dialog posts to parentFragmentManager, which is this supportFragmentManager because
        // that is where it is shown. The listener is bound to this activity's lifecycle and
        // reloads with the newly stored host.
        supportFragmentManager.setFragmentResultListener(HostInputDialog.REQUEST_KEY, this) { _, _ ->
            showReceiver()
        }
        showReceiver()
    }

    /**
     * レシーバーの情報を表示.
     */
    private fun showReceiver() {
        val host = preferences.host
        binding.host.text = host ?: getString(R.string.host_not_set)
        // The old model, zone and message are cleared first, so nothing from the previous host
        // stays on screen while the new request runs or when no host is set.
        binding.modelName.text = null
        binding.zoneName.text = null
        binding.message.text = null
        // Cancelled before the null check, so a query still running for an old host cannot fill
        // the screen later.
        receiverJob?.cancel()
        if (host == null) return

        receiverJob = lifecycleScope.launch {
            try {
                // The two requests run one after the other, and the names are set only after both
                // succeed. If either throws, neither name is shown and only the message appears.
                val deviceInfo = extendedControlApi.get().getDeviceInfo()
                val config = remoteControlApi.get().postCtrl(CtrlReq("GET", MainZoneReq(config = "GetParam")))
                binding.modelName.text = deviceInfo.modelName
                // The reply may lack the config or its name; the zone text then stays null.
                binding.zoneName.text = config.mainZone.config?.name?.zone
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled job ends quietly instead of falling into the
                // general catch and showing the unreachable message.
                throw e
            } catch (e: Exception) {
                binding.message.text = getString(R.string.receiver_unreachable)
            }
        }
    }
}
