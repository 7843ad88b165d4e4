package com.valvatro.intelligentplatform.base

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Collects the flow, giving each value to action. A failure ends the collection quietly: flowRequest
 * has already shown it (or opened login).
 */
suspend fun <T> Flow<T>.next(action: suspend (T) -> Unit) {
    catch { }.collect { action(it) }
}

/**
 * Without its own JVM name, this would clash with the extension above, which compiles to the same
 * static signature.
 */
@JvmName("nextOf")
suspend fun <T> next(flow: Flow<T>, action: suspend (T) -> Unit) = flow.next(action)

/** On failure runs block with the error, instead of throwing it to the collector. */
fun <T> Flow<T>.catchError(block: (Throwable) -> Unit): Flow<T> = catch { block(it) }

/**
 * The JVM name keeps this apart from the catchError extension, which has the same static
 * signature.
 */
@JvmName("catchErrorOf")
fun <T> catchError(flow: Flow<T>, block: (Throwable) -> Unit): Flow<T> = flow.catchError(block)

/** The activity's view model of class VM, created on first use. */
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(): Lazy<VM> =
    ViewModelLazy(VM::class, { viewModelStore }, { defaultViewModelProviderFactory })

/**
 * A FragmentActivity is a ComponentActivity, so this uses the same store and factory as
 * viewModels.
 */
inline fun <reified VM : ViewModel> FragmentActivity.faViewModels(): Lazy<VM> = viewModels()
