package app.dashboard

import k0.d_2

/**
 * Equality and hashing use route, label and icon, while toString prints "Tab(...)" with the same
 * three fields.
 */
data class NavTab(
    val route: String,
    @JvmField val label: String,
    @JvmField val icon: d_2,
) {
    override fun toString(): String = "Tab(route=$route, label=$label, icon=$icon)"
}
