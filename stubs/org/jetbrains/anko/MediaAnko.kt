// Stand-in for Anko 0.10.8 (org.jetbrains.anko), which no registry serves: View.find, used by the
// attachment adapters.
package org.jetbrains.anko

import android.view.View

inline fun <reified T : View> View.find(id: Int): T = findViewById(id)
