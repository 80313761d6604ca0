/*
 * Thin card helpers over SectionCard for titled sections and charts, plus a compact stat card
 * whose body comes from statCardContent and whose value colour falls back to the theme.
 */
package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.dose.statCardContent
import app.ui.SectionCard

@Composable
fun Section(title: String? = null, content: @Composable ColumnScope.() -> Unit) = SectionCard(title = title, content = content)

/**
 * The action fills SectionCard's actions slot, shown in the header row with the title.
 */
@Composable
fun ChartCard(title: String, action: (@Composable () -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) =
    SectionCard(title = title, actions = action, content = content)

/** A small card with a label, a value in [color] and an optional note under it. */
@Composable
fun StatCard(label: String, value: String, note: String?, color: Color = Color.Unspecified, modifier: Modifier = Modifier) {
    // Color.Unspecified, the default, means no colour was chosen; the theme's onSurface then keeps
    // the value readable in light and dark schemes.
    val valueColor = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color
    Card(modifier, content = statCardContent(label, value, valueColor, note))
}
