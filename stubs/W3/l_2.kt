// Stands in for an R8-merged class: X = kotlin.ResultKt.throwOnFailure, p = kotlin.ResultKt.createFailure, c = Velocity(x, y), I/L = back/delete icons.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package W3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Velocity

object l_2 {
    /** Throws the exception a raw coroutine result carries, if it is a failure. */
    @JvmStatic
    fun X(result: Any?) {
        Result.success(result).getOrThrow()
    }

    /** The raw failure value that a Result holds for [exception]. */
    @JvmStatic
    fun p(exception: Throwable): Any = kotlin.createFailure(exception)

    @JvmStatic
    fun c(x: Float, y: Float): Velocity = Velocity(x, y)

    @JvmStatic
    fun I(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic
    fun L(): ImageVector = Icons.Filled.Delete
}
