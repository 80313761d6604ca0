/*
 * Holds one tab's route, label and icon; toString prints all three under the name Tab.
 */
package app.dashboard

import androidx.compose.ui.graphics.vector.ImageVector

data class NavTab(
    val route: String,
    @JvmField val label: String,
    @JvmField val icon: ImageVector,
) {
    override fun toString(): String = "Tab(route=$route, label=$label, icon=$icon)"
}
