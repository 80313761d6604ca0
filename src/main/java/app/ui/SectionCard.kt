package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.dose.DoseCardContent

/** A card with an optional [title] and [actions] row above its [content]. */
@Composable
fun SectionCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    actions: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // DoseCardContent kind 0 is the card body: the header row, then the content.
    Card(modifier.fillMaxWidth()) { DoseCardContent(title, actions, content, 0).invoke(this, currentComposer, 0) }
}
