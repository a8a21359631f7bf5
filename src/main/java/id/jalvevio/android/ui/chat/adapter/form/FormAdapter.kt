/*
 * Builds one ViewPager page per form question and records the answers in the shared extras object.
 * Each page shows the question, then a vertical radio group, a text field or a column of
 * checkboxes, depending on the form's type. Radio, text and checkbox listeners write answers into
 * extras.submitedForm, keeping at most one entry per form key. After every change they post the
 * whole extras object on the default EventBus. Each page looks up its entry by key through
 * indexOfAnswer rather than by list position, because entries are appended and removed out of page
 * order.
 */
package id.jalvevio.android.ui.chat.adapter.form

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import id.jalvevio.android.R
import id.jalvevio.domain.models.comment.FormExtras
import id.jalvevio.domain.models.comment.FormPayload

import org.greenrobot.eventbus.EventBus

/**
 * All pages share the one extras instance and mutate its submitedForm list in place. The adapter
 * is also the listener for every checkbox on every page.
 */
class FormAdapter(
    private val mContext: Context,
    private val forms: List<FormPayload.Content.Form>,
    private val extras: FormExtras
) : PagerAdapter(), OnCheckedChangeListener {
    /**
     * Overwritten by every instantiateItem call. onCheckedChanged looks up the form and its
     * options through the page stored in the checkbox's tag, not through this value.
     */
    private var pos: Int = 0

    /**
     * The layout is inflated with attachToRoot false and added to the container only at the end.
     * The view itself is returned as the page key, which isViewFromObject compares against.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        pos = position
        val inflater = LayoutInflater.from(mContext)
        val formView = inflater.inflate(R.layout.fragment_form, container, false)
        val textView: TextView = formView.findViewById(R.id.textView26)
        val editText: EditText = formView.findViewById(R.id.et_answer)
        val launchGroupId: ViewGroup = formView.findViewById(R.id.layout_container)

        // A group is created for every page but only added to the layout for radio forms, though
        // its change listener is attached on all pages.
        val radioGroup = RadioGroup(mContext)

        // Option views get ids offset by 100 so a checked id maps back to its option index
        when (forms[position].type) {
            "radio" -> {
                editText.visibility = View.GONE
                val radioButtons = arrayOfNulls<RadioButton>(forms[position].options.size)
                radioGroup.orientation = RadioGroup.VERTICAL

                for (index in forms[position].options.indices) {
                    radioButtons[index] = RadioButton(mContext)
                    radioButtons[index]!!.text = forms[position].options[index]
                    // For example, the third option gets id 102.
                    radioButtons[index]!!.id = index + 100
                    radioGroup.addView(radioButtons[index])
                }
                launchGroupId.addView(radioGroup)
            }
            "text" -> editText.visibility = View.VISIBLE
            "checkbox" -> {
                editText.visibility = View.GONE
                val options = forms[position].options
                for (index in 0 until options.size) {
                    val checkbox = CheckBox(mContext)
                    checkbox.id = 100 + index
                    // The tag lets the shared onCheckedChanged find the page, since pos only holds
                    // the last instantiated position.
                    checkbox.tag = position
                    checkbox.setOnCheckedChangeListener(this)
                    checkbox.text = options[index]
                    launchGroupId.addView(checkbox)
                }
            }
        }
        // Answers are matched to pages by key: the entry whose key equals forms[i].key is read as
        // the answer to forms[i]. The saved text is restored only when such an entry exists.
        val savedIndex = indexOfAnswer(position)
        if (savedIndex >= 0) {
            // This runs before the text watcher is attached at the end of this method, so
            // restoring saved text neither posts an event nor touches the answer list.
            editText.setText(extras.submitedForm[savedIndex].answer)
        }
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val submittedForm = FormExtras.SubmitedForm()
            submittedForm.key = forms[position].key
            submittedForm.question = forms[position].question
            // A checked id of 102 maps back to options[2].
            submittedForm.answer = forms[position].options[checkedId - 100]
            submittedForm.type = forms[position].type
            // The first answer for a page with no entry is appended. Later answers
            // replace it in place. Each change posts the whole extras object on the default
            // EventBus.
            val index = indexOfAnswer(position)
            if (index < 0) {
                extras.submitedForm.add(submittedForm)
            } else {
                extras.submitedForm[index] = submittedForm
            }
            EventBus.getDefault().post(extras)
        }
        // The watcher is attached on every page, including those where the text field is hidden.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val submittedForm = FormExtras.SubmitedForm()
                submittedForm.key = forms[position].key
                submittedForm.question = forms[position].question
                submittedForm.answer = s.toString()
                submittedForm.type = forms[position].type
                // Empty text never creates an entry. Clearing text removes the existing entry.
                val index = indexOfAnswer(position)
                if (index < 0) {
                    if (s.isNotEmpty()) {
                        extras.submitedForm.add(submittedForm)
                    }
                } else {
                    if (s.isEmpty()) {
                        extras.submitedForm.removeAt(index)
                    } else {
                        extras.submitedForm[index] = submittedForm
                    }
                }
                EventBus.getDefault().post(extras)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        textView.text = forms[position].question
        container.addView(formView)
        return formView
    }

    /**
     * One page per form, so page positions index directly into forms.
     */
    override fun getCount(): Int {
        return forms.size
    }

    /**
     * The cast assumes the inflated layout root is a ConstraintLayout. If it is not, the failure
     * is logged instead of thrown.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        try {
            container.removeView(obj as ConstraintLayout)
        } catch (e: Exception) {
            Log.w(TAG, "destroyItem: failed to destroy item and clear it's used resources", e)
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity match, because instantiateItem returns the page view as its key object.
        return view == obj as ConstraintLayout
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        buttonView ?: return
        // The page position stored in the tag when the checkbox was created.
        val pos = buttonView.tag as Int
        val index = indexOfAnswer(pos)
        if (index < 0) {
            val submittedForm = FormExtras.SubmitedForm()
            submittedForm.key = forms[pos].key
            submittedForm.question = forms[pos].question
            submittedForm.type = forms[pos].type
            // Removing from a fresh entry when unchecking leaves it empty, and the check below
            // then keeps it out of the list.
            if (isChecked) {
                submittedForm.multipleAnswer.add(forms[pos].options[buttonView.id - 100])
            } else {
                submittedForm.multipleAnswer.remove(forms[pos].options[buttonView.id - 100])
            }
            if (submittedForm.multipleAnswer.isNotEmpty()) {
                extras.submitedForm.add(submittedForm)
            }
        } else {
            if (isChecked) {
                extras.submitedForm[index].multipleAnswer.add(forms[pos].options[buttonView.id - 100])
            } else {
                extras.submitedForm[index].multipleAnswer.remove(forms[pos].options[buttonView.id - 100])
                // Unchecking the last selected option drops the whole entry.
                if (extras.submitedForm[index].multipleAnswer.isEmpty()) {
                    extras.submitedForm.removeAt(index)
                }
            }
        }
        // Posts even when an uncheck with no existing entry changed nothing.
        EventBus.getDefault().post(extras)
    }

    /**
     * Returns -1 when no entry matches. Forms sharing a key also share the first matching entry.
     */
    private fun indexOfAnswer(position: Int): Int =
        extras.submitedForm.indexOfFirst { it.key == forms[position].key }

    companion object {
        /**
         * The fully qualified class name, used as the log tag in destroyItem.
         */
        private val TAG: String = FormAdapter::class.java.name
    }

}
