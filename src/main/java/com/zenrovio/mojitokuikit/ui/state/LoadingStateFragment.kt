/*
 * A page whose view is the loading layout; the progress bar goes through
 * ViewUtils.setUpProgressBar before the root is returned.
 */
package com.zenrovio.mojitokuikit.ui.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenrovio.mojitokuikit.databinding.FragmentStateLoadingBinding
import com.zenrovio.mojitokuikit.util.ViewUtils

/** Progress shown while the sticker kit loads. */
class LoadingStateFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is not kept, since nothing touches these views after creation.
        val binding = FragmentStateLoadingBinding.inflate(inflater, container, false)
        ViewUtils.setUpProgressBar(binding.progressBar)
        return binding.root
    }
}
