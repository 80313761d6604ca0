// Stands in for androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener under its R8 name.
package c1

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

object j_2 {
    @JvmStatic
    fun b(view: View, listener: OnApplyWindowInsetsListener?) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}
