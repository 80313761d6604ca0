// Stands in for R8-merged androidx.compose.runtime.DisposableEffectResult classes; id picks the onDispose body.
package A

import android.content.ComponentCallbacks
import android.content.Context
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.ViewCompat

class G0_2(private val id: Int, private val a: Any?, private val b: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (id) {
            // Window insets: the last user takes the listeners off the view again.
            7 -> {
                val holder = a as t.k0_2
                holder.t_3--
                if (holder.t_3 == 0) {
                    val view = b as View
                    ViewCompat.setOnApplyWindowInsetsListener(view, null)
                    ViewCompat.setWindowInsetsAnimationCallback(view, null)
                    view.removeOnAttachStateChangeListener(holder.u)
                }
            }
            // Saveable state: the key removed on entry is added back.
            8 -> (a as w.U_2).c.add(b)
            // Component callbacks registered on entry are unregistered.
            else -> (a as Context).applicationContext.unregisterComponentCallbacks(b as ComponentCallbacks)
        }
    }
}
