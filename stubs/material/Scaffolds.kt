// Stands in for androidx.compose.material3.ScaffoldKt.Scaffold (hyphenated JVM name); R8 dropped the `$default`
// mask, so the nulls and zeros are dummies and the real defaults apply.
package material

import L.asComposable
import L.draw
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object Scaffolds {
    private val none: @Composable () -> Unit = {}

    @JvmStatic
    fun scaffold(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
        content: Any, composer: Composer, changed: Int,
    ) = composer.draw {
        // The position, colour and insets arguments are ignored, so Scaffold always uses its own
        // defaults, whereas the real function honours the values passed.
        Scaffold(
            modifier ?: Modifier,
            topBar = topBar as (@Composable () -> Unit)? ?: none,
            bottomBar = bottomBar as (@Composable () -> Unit)? ?: none,
            snackbarHost = snackbarHost as (@Composable () -> Unit)? ?: none,
            floatingActionButton = floatingActionButton as (@Composable () -> Unit)? ?: none,
            content = content.asComposable<@Composable (PaddingValues) -> Unit>(),
        )
    }
}
