/*
 * Picks one of two Material colour schemes from the system dark-mode setting and wraps the given
 * content in it; the light scheme takes AccentColor as its tertiary role.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val LightColors = lightColorScheme(
    primary = Color(0xFF2563EB),
    secondary = Color(0xFF0D9488),
    tertiary = AccentColor,
)

/**
 * Only three roles are set here; every other role keeps the darkColorScheme default.
 */
private val DarkColors = darkColorScheme(
    primary = Color(0xFF93C5FD),
    secondary = Color(0xFF5EEAD4),
    tertiary = Color(0xFFC4B5FD),
)

/** The app's Material theme around [content], light or dark as the system is. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // The system setting is read on each composition, so the scheme chosen matches the mode at
    // that time.
    MaterialTheme(colorScheme = if (isSystemInDarkTheme()) DarkColors else LightColors, content = content)
}
