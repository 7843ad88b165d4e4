/*
 * Lazily created process-wide singleton, reached through get(), that holds a weak reference to a
 * StoreShelfApplyViewModel so other code can reach it without keeping it alive; the reference
 * starts empty.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.viewmodel

import java.lang.ref.WeakReference

class ShelfViewModelManager private constructor() {

    var storeShelfApplyViewModel = WeakReference<StoreShelfApplyViewModel>(null)
    companion object {

        private var instance: ShelfViewModelManager? = null

        private fun getInstance(): ShelfViewModelManager? {
            if (instance == null) {
                instance = ShelfViewModelManager()
            }
            return instance
        }

        fun get(): ShelfViewModelManager {
            return getInstance()!!
        }
    }
}
