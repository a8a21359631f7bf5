/*
 * Gives every auth presenter both repository singletons as fields, read once when the presenter is
 * built. Attaching and detaching the view are left to each subclass.
 */
package com.peldavik.qisme.auth.base

import com.peldavik.qisme.auth.data.network.AuthRepository
import com.peldavik.qisme.auth.data.network.PeldavikRepository

/**
 * Base of the auth presenters: the repositories they request through, and the view they drive
 * between attach and detach.
 */
abstract class BasePresenter<V : BaseView> {

    protected val authRepository: AuthRepository = AuthRepository.instance

    protected val peldavikRepository: PeldavikRepository = PeldavikRepository.instance

    abstract fun attach(view: V)

    abstract fun detach()
}
