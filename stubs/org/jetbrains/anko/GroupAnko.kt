// Stand-in for Anko 0.10.8 "sdk27" (org.jetbrains.anko), which no registry serves any more: the
// inputMethodManager property the invite-friends screen calls.
package org.jetbrains.anko

import android.content.Context
import android.view.inputmethod.InputMethodManager

val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
