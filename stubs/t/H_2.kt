// Stands in for the R8-merged window-insets padding lambdas (WindowInsetsPadding_androidKt$...$$inlined$windowInsetsPadding$1) given to composed().
package t

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * [arity] is the lambda arity R8 kept (3); [id] picks the merged body.
 * Which inset each id stood for is not recorded in the build: 4 is taken as the status bars and 3 as
 * the navigation bars, the pair a full-screen form root pads for.
 */
@Suppress("UNUSED_PARAMETER")
class H_2(arity: Int, private val id: Int) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        if (id == 4) modifier.statusBarsPadding() else modifier.navigationBarsPadding()
}
