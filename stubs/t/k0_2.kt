// Stands in for androidx.compose.foundation.layout.WindowInsetsHolder (internal): t_3 = accessCount, u = insetsListener.
package t

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat

interface k0_2 {
    var t_3: Int
    val u: Listener

    abstract class Listener : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE),
        OnApplyWindowInsetsListener, View.OnAttachStateChangeListener
}
