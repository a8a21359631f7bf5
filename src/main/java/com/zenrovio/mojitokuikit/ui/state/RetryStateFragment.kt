/*
 * newInstance stores a command in the arguments. The refresh click reads it back, reports it to
 * the parent fragment and removes this page.
 */
package com.zenrovio.mojitokuikit.ui.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenrovio.mojitokuikit.databinding.StateNetworkFailedBinding

/**
 * "No connection" state with a refresh action. A tap hands the command to the parent fragment
 * (a ConnectionRetryListener) and removes this state.
 */
open class RetryStateFragment : Fragment() {
    companion object {
        const val ARG_CMD = "com.zenrovio.mojitokuikit.retrystate.cmd"

        fun newInstance(cmd: String) = RetryStateFragment().apply {
            arguments = Bundle().apply { putString(ARG_CMD, cmd) }
        }
    }

    /**
     * Both functions return a plain RetryStateFragment, never a NoNetworkStateFragment.
     */
    object RetryStateFactory {
        fun create(cmd: String) = newInstance(cmd)
        fun newInstance(cmd: String) = RetryStateFragment.newInstance(cmd)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = StateNetworkFailedBinding.inflate(inflater, container, false)
        binding.networkRefresh.setOnClickListener {
            // A fragment made without newInstance has no arguments, so the parent receives an
            // empty string.
            val cmd = arguments?.getString(ARG_CMD) ?: ""
            (parentFragment as? ConnectionRetryListener)?.onRetryConnection(cmd)
            // The removal happens even when the parent is not a ConnectionRetryListener. Allowing
            // state loss lets it run after state was saved.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        return binding.root
    }
}

/** Shown when there is no network when the sticker kit opens; the refresh has no command. */
class NoNetworkStateFragment : RetryStateFragment()
