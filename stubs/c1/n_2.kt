// Stands in for androidx.core.view.ViewCompat.setWindowInsetsAnimationCallback under its R8 name.
package c1

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat

object n_2 {
    @JvmStatic
    fun a(view: View, callback: WindowInsetsAnimationCompat.Callback?) = ViewCompat.setWindowInsetsAnimationCallback(view, callback)
}
