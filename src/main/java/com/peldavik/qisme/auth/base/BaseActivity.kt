/*
 * Base activity that, on creation, inflates the subclass layout, creates its presenter, then calls
 * onViewReady; subclasses supply these three hooks.
 */
package com.peldavik.qisme.auth.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity<P : BasePresenter<*>> : AppCompatActivity(),BaseView {

    var presenter: P? = null
        protected set

    abstract fun initPresenter():P

    @LayoutRes
    abstract fun setLayout() : Int

    abstract fun onViewReady(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayout())

        // Assigned before onViewReady so the presenter is available there.
        presenter = initPresenter()
        onViewReady(savedInstanceState)

    }
}
