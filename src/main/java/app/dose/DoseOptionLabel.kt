package app.dose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.format.formatCc
import app.format.formatMg

/** Label of a dose chip in the vial calculator: the dose, and the cc to draw for it once the vial is known. */
fun DoseOptionLabel(mg: Double, vialMg: Double?, water: Double?): @Composable () -> Unit = {
    val cc = if (vialMg != null && water != null) roundToThousandths(mg * water / vialMg) else null
    Text(formatMg(mg) + (cc?.let { " = " + formatCc(it) + " cc" } ?: ""))
}
