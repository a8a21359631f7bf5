/*
 * Bottom-sheet dialog that uses its root view as the container for a stack of child fragments.
 * onViewCreated adds SettingsFragment the first time, openFragment pushes further pages onto the
 * child back stack, and closeFragment pops them. The view binding exists only between onCreateView
 * and onDestroyView, so openFragment does nothing outside that window.
 */
package com.zenrovio.mojitokuikit.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrovio.mojitokuikit.databinding.FragmentSettingsBottomSheetBinding

/** Bottom sheet that hosts the settings pages (SettingsFragment and the language list). */
class MJTSettingsBottomSheetFragment : BottomSheetDialogFragment() {
    private var binding: FragmentSettingsBottomSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentSettingsBottomSheetBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After the sheet is recreated, the child manager already holds the restored page;
        // skipping the replace keeps that page instead of resetting to a fresh SettingsFragment.
        if (childFragmentManager.findFragmentById(view.id) == null) {
            childFragmentManager.beginTransaction().replace(view.id, SettingsFragment()).commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding a destroyed view tree.
        binding = null
    }

    /** Opens a settings page above the current one; closeFragment goes back. */
    fun openFragment(fragment: Fragment) {
        // Returns without doing anything once the view is destroyed, because the binding is null
        // then.
        val id = binding?.root?.id ?: return
        childFragmentManager.beginTransaction().replace(id, fragment).addToBackStack(null).commit()
    }

    fun closeFragment(fragment: Fragment) {
        // With entries on the back stack this returns to the previous page. On the first page it
        // removes the given fragment, which leaves the sheet open but empty.
        if (childFragmentManager.backStackEntryCount > 0) childFragmentManager.popBackStack()
        else childFragmentManager.beginTransaction().remove(fragment).commit()
    }

    fun closeSettings() = dismiss()
}
