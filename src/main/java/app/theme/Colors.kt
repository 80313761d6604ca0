/*
 * Fixed colours for chart series and status texts, kept as shared values so each screen draws the
 * same kind of data alike.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** Colours of the chart series and of the status texts. */
object AppColors {
    val ChartPrimary = Color(0xFF2563EB)
    val ChartSecondary = Color(0xFFF59E0B)
    val exercise = Color(0xFF10B981)
    val bmiColor = Color(0xFF8B5CF6)
    val lostColor = Color(0xFF14B8A6)
}

/**
 * WeightColor is defined from ChartPrimary, so editing that one value recolours both.
 */
val WeightColor = AppColors.ChartPrimary
val DoseColor = Color(0xFFDB2777)
val AccentColor = Color(0xFF7C3AED)
val NoteColor = Color(0xFF64748B)
val SuccessColor = Color(0xFF16A34A)
val WarningColor = Color(0xFFD97706)
