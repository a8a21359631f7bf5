/*
 * Base activity for media screens that inflates the layout named by getLayoutResId through data
 * binding and offers builders for ProgressDialog.
 */
package id.jalvevio.android.ui.media

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class MediaActivity<T : ViewDataBinding> : AppCompatActivity() {

    protected lateinit var binding: T
        private set
    private var mProgressDialog: ProgressDialog? = null
    val READ_WRITE_STORAGE = 52


    abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned only here, so subclasses must call super.onCreate before they use
        // it.
        binding = DataBindingUtil.setContentView<T>(this, getLayoutResId())
    }


    /**
     * Resolves the string resource and passes it to the String overload.
     */
    fun getLoadingDialog(context: Context, titleId: Int, canCancel: Boolean): Dialog {
        return getLoadingDialog(context, context.getString(titleId), canCancel)
    }

    fun getLoadingDialog(context: Context?, title: String?, canCancel: Boolean): Dialog {
        return ProgressDialog(context).apply {
            setCancelable(canCancel)
            setMessage(title)
        }
    }

}
