/*
 * Shows the stored host in a text field. On OK it trims the entry and rejects a blank one by
 * setting an error on the field, leaving the dialog open. Otherwise it stores the host before
 * posting the result, so a listener that reacts to the result already reads the new value.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selmenia.android.medoly.plugin.action.avcontrol.R
import com.selmenia.android.medoly.plugin.action.avcontrol.databinding.DialogHostInputBinding
import com.selmenia.android.medoly.plugin.action.avcontrol.source.local.AppPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * レシーバーのホスト入力ダイアログ.
 * 確定すると AppPreferences に保存し, REQUEST_KEY の結果を返す.
 */
@AndroidEntryPoint(DialogFragment::class)
class HostInputDialog : Hilt_HostInputDialog() {

    @Inject
    lateinit var preferences: AppPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogHostInputBinding.inflate(inflater, container, false)
        // A null stored host leaves the field empty.
        binding.host.setText(preferences.host)
        binding.ok.setOnClickListener {
            val host = binding.host.text.toString().trim()
            if (host.isEmpty()) {
                binding.host.error = getString(R.string.host_empty)
                return@setOnClickListener
            }
            preferences.host = host
            // The result carries no data; listeners read the host from AppPreferences, which the
            // line above has just written.
            parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle.EMPTY)
            dismiss()
        }
        return binding.root
    }

    companion object {
        const val TAG = "HostInputDialog"
        const val REQUEST_KEY = "host"
    }
}
