// Stands in for androidx.compose.ui.unit.Velocity's members under R8 names: b = x, c = y, g = toString.
package Q0

import androidx.compose.ui.unit.Velocity

object o_2 {
    @JvmStatic
    fun b(velocity: Velocity): Float = velocity.x

    @JvmStatic
    fun c(velocity: Velocity): Float = velocity.y

    @JvmStatic
    fun g(velocity: Velocity): String = velocity.toString()
}
