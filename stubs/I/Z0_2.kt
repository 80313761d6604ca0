// Stands in for the material3 progress indicators: a = CircularProgressIndicator, b = LinearProgressIndicator(progress lambda).
package I

import L.draw
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

@Suppress("UNUSED_PARAMETER")
object Z0_2 {
    /** Bits of [default]: 0 modifier, 1 color, 2 strokeWidth, 3 trackColor, 4 strokeCap (set = real default). */
    @JvmStatic
    fun a(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, default: Int) {
        fun d(bit: Int) = default and (1 shl bit) != 0
        composer.draw {
            CircularProgressIndicator(
                modifier = if (d(0) || modifier == null) Modifier else modifier,
                color = if (d(1)) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
                strokeWidth = if (d(2)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
                trackColor = if (d(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
                strokeCap = if (d(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else StrokeCap.Square,
            )
        }
    }

    /** R8 dropped the default mask: the colour, cap, gap and stop-indicator slots take the real defaults. */
    @JvmStatic
    fun b(progress: Function0<*>, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, drawStopIndicator: Any?,
          composer: Composer, changed: Int) {
        composer.draw {
            LinearProgressIndicator({ progress() as Float }, modifier ?: Modifier)
        }
    }
}
