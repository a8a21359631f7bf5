/*
 * Holds which font-size radio button should be checked. The value is worked out once, at
 * construction, from the activity's getFont() and published as LiveData.
 */
package id.jalvevio.android.ui.pengaturan.font

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityFontSizeBinding

class FontSizeViewModel(private val cActivity: JalveVioActivity<ActivityFontSizeBinding>) : ViewModel() {

    var radioChecked = MutableLiveData<Int>()
    val rbKecil: Int = R.id.rbKecil
    val rbSedang: Int = R.id.rbSedang
    val rbBesar: Int = R.id.rbBesar

    init {
        // get radio checked status

        if (cActivity.getFont() == "Besar") {
            radioChecked.postValue(R.id.rbBesar)
        } else if (cActivity.getFont() == "Kecil") {
            radioChecked.postValue(R.id.rbKecil)
        } else {
            radioChecked.postValue(R.id.rbSedang)
        }
    }

    fun setChakedRadioButton(i: Int) {
        radioChecked.postValue(i)
    }

}
