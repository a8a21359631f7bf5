/*
 * Shows the email field and reports every edit to the hosting activity. The activity enables
 * sending only while the trimmed text passes isValidEmail. uiAuthProcessing locks the field and
 * uiAuthNormal unlocks it.
 */
package com.peldavik.qisme.auth.ui.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.peldavik.qisme.auth.R
import com.peldavik.qisme.auth.base.BaseAuthFragment
import com.peldavik.qisme.auth.util.isValidEmail

/**
 * Email input; the button is on while the text is an email address.
 */
class QismeAuthEmailFragment : BaseAuthFragment() {

    private lateinit var etEmail: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_qisme_auth_email, container, false)
        etEmail = view.findViewById(R.id.et_email)
        etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val email = s.toString().trim()
                // An activity that is not a QismeAuthUiInterface, or a detached fragment with no
                // activity, gets no updates and leaves the button as it was.
                val ui = activity as? QismeAuthUiInterface ?: return
                ui.setParam(email)
                ui.setAuthEnable(isValidEmail(email))
            }
        })
        return view
    }

    override fun uiAuthProcessing() {
        etEmail.isEnabled = false
    }

    override fun uiAuthNormal() {
        etEmail.isEnabled = true
    }
}
