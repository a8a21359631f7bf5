/*
 * Base for the auth screen's input fragment. Subclasses switch their input to a busy state and
 * back through the two abstract methods.
 */
package com.peldavik.qisme.auth.base

import androidx.fragment.app.Fragment

/**
 * The input part of the auth screen (phone number or email). It locks its input while a request
 * runs and unlocks it again.
 */
abstract class BaseAuthFragment : Fragment() {

    abstract fun uiAuthProcessing()

    abstract fun uiAuthNormal()
}
