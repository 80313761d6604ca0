package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.reminders2.ActionLabelLambda

/** The home card's button labels ("Log dose", "Plan & schedule") as composable button content. */
object ButtonLabels {
    val dialogButton: @Composable RowScope.() -> Unit = { ActionLabelLambda.logDoseButton.invoke(this, currentComposer, 0) }
    val navButton: @Composable RowScope.() -> Unit = { ActionLabelLambda.planScheduleButton.invoke(this, currentComposer, 0) }
}
