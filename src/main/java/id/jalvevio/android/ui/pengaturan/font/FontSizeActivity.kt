/*
 * Settings screen for choosing a font size with three radio buttons beside a preview. onCreate
 * sets up the toolbar, then builds the view model from this activity and observes which button it
 * says is checked. Only after that does it attach the change listener. Every change saves "Besar",
 * "Kecil" or "Sedang" through saveFont and passes six preview views to setTextSize. The posted
 * value is delivered after onCreate, once the activity is started. If checking that button changes
 * the selection, the listener is already attached, so it saves the same value again and resizes
 * the preview.
 */
package id.jalvevio.android.ui.pengaturan.font

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityFontSizeBinding

class FontSizeActivity : JalveVioActivity<ActivityFontSizeBinding>() {

    override fun getLayoutResId(): Int =
        R.layout.activity_font_size
    private lateinit var jalveVioFontSizeViewModel: FontSizeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar()
        setupViewModel()
        observe()

        onRadioChange()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.font_size_activity_title)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes the activity. Every item still falls through to the superclass.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupViewModel() {
        // The view model is built with its constructor rather than through a ViewModelProvider.
        // Each onCreate, including after rotation, therefore makes a fresh instance that reads the
        // font again.
        jalveVioFontSizeViewModel = FontSizeViewModel(this)
    }

    fun observe() {
        jalveVioFontSizeViewModel.radioChecked.observe(this, Observer {
            it?.let {
                // Any id other than the Besar and Kecil buttons checks Sedang.
                when (it) {
                    R.id.rbBesar -> {
                        binding.rbBesar.isChecked = true
                    }
                    R.id.rbKecil -> {
                        binding.rbKecil.isChecked = true
                    }
                    else -> {
                        binding.rbSedang.isChecked = true // default is sedang
                    }
                }
            }
        })
    }

    private fun onRadioChange() {
        binding.radioGroup1.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbBesar -> {
                    saveFont("Besar")
                    updateFontSize()
                }
                R.id.rbKecil -> {
                    saveFont("Kecil")
                    updateFontSize()
                }
                else -> {
                    saveFont("Sedang")
                    updateFontSize()
                }
            }
        }
    }

    private fun updateFontSize() {
        setTextSize(listOf(
            binding.username,
            binding.replyText,
            binding.commentTextMessage,
            binding.time,
            binding.textOther,
            binding.otherTime
        ))
    }

}
