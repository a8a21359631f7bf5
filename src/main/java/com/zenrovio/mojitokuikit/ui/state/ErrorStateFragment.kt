/*
 * One shared page for errors that cannot be retried. The two subclasses only change the fragment
 * type, so the server and auth cases show the same failed layout.
 */
package com.zenrovio.mojitokuikit.ui.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenrovio.mojitokuikit.databinding.FragmentStateEtcFailedBinding

/** Shown for errors the user cannot retry. */
open class ErrorStateFragment : Fragment() {
    /**
     * The root is returned unattached; the fragment manager adds it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentStateEtcFailedBinding.inflate(inflater, container, false).root
}

/** Shown when the sticker server answers with a server error. */
class ServerErrorStateFragment : ErrorStateFragment()

/** Shown when the sticker kit could not authenticate the app. */
class AuthFailStateFragment : ErrorStateFragment()
