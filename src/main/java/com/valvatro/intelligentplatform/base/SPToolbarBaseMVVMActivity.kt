/*
 * Toolbar activity base, typed by a BaseViewModel subclass, with a wildcard presenter type.
 */
package com.valvatro.intelligentplatform.base

import com.valvatro.minisolibrary.base.BasePresenter

abstract class SPToolbarBaseMVVMActivity<VM : BaseViewModel> : SPToolbarBaseActivity<BasePresenter<*, *, *>>()
