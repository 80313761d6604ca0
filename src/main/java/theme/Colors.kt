package theme

import androidx.compose.ui.graphics.Color

// The app colours under the names the chart screens use.

typealias AppColors = app.theme.AppColors

typealias Palette = app.theme.AppColors

val SuccessColor: Color get() = app.theme.SuccessColor

val WarningColor: Color get() = app.theme.WarningColor
