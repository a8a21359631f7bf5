/*
 * Fragment version of MediaActivity that creates its view by inflating getLayoutResId with data
 * binding and offers the same ProgressDialog builders; subclasses also implement onShow and
 * backToMain.
 */
package id.jalvevio.android.ui.media

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class MediaFragment<T : ViewDataBinding> : Fragment(){

    protected lateinit var binding: T
        private set

    abstract fun getLayoutResId(): Int

    /**
     * attachToRoot is false because the fragment manager adds the returned root to the container
     * itself; binding can only be used from here on.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate<T>(inflater, getLayoutResId(), container, false)
        return binding.root
    }

    fun getLoadingDialog(context: Context, titleId: Int, canCancel: Boolean): Dialog {
        return getLoadingDialog(context, context.getString(titleId), canCancel)
    }

    /**
     * Builds the dialog without showing it, so callers must call show; canCancel decides whether
     * the back key dismisses it.
     */
    fun getLoadingDialog(context: Context?, title: String?, canCancel: Boolean): Dialog {
        return ProgressDialog(context).apply {
            setCancelable(canCancel)
            setMessage(title)
        }
    }

    abstract fun onShow()

    abstract fun backToMain()

}
