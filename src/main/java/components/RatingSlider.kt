/*
 * Shows an integer rating as text above a Material slider and reports every move through onChange
 * as a whole number.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kotlin.math.roundToInt

/** A 1–10 rating with its value shown above the slider. */
@Composable
fun RatingSlider(value: Int, onChange: (Int) -> Unit) {
    Column {
        Text("$value / 10")
        // Eight steps give ten stops from 1 to 10, and roundToInt turns a drag to 6.4 into 6.
        Slider(
            value = value.toFloat(),
            onValueChange = { onChange(it.roundToInt()) },
            valueRange = 1f..10f,
            steps = 8,
        )
    }
}
