package app.reminders2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.Gap

// The shared widgets under the names the settings screen uses.

@Composable
fun SectionCard(title: String? = null, content: @Composable ColumnScope.() -> Unit) =
    app.ui.SectionCard(title = title, content = content)

@Composable
fun VerticalSpacer(height: Int) = Gap(height)
