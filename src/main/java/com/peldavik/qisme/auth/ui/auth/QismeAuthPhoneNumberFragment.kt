/*
 * Shows the phone field and passes each trimmed edit to the hosting activity, enabling sending
 * once the text is six characters long. uiAuthProcessing locks the field during a request and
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

/**
 * Phone number input; the button is on from six digits.
 */
class QismeAuthPhoneNumberFragment : BaseAuthFragment() {

    private lateinit var etPhone: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_qisme_auth_phone_number, container, false)
        etPhone = view.findViewById(R.id.et_phone)
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val digits = s.toString().trim()
                // Without an activity implementing QismeAuthUiInterface the edit is ignored.
                val ui = activity as? QismeAuthUiInterface ?: return
                ui.setParam(digits)
                // Length counts every character, not only digits: "12345" keeps the button off,
                // while "123456" or "12 345" turns it on.
                ui.setAuthEnable(digits.length >= 6)
            }
        })
        return view
    }

    override fun uiAuthProcessing() {
        etPhone.isEnabled = false
    }

    override fun uiAuthNormal() {
        etPhone.isEnabled = true
    }
}
