package app.dose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A chip's label showing [text]. */
fun TextContent(text: String, kind: Int): @Composable () -> Unit = { Text(text) }
