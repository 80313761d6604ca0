// Stands in for an R8 outline (placed in this package by R8) of androidx.compose.runtime.Updater.set(Int, block):
// the write step taken when the composite key hash is new.
package com.anthropic.models

import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic
    fun <N> x(value: Int, composer: Composer, key: Int, block: N.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(key, block)
    }
}
