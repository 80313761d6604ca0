// Stands in for androidx.navigation.NavOptionsBuilder: d = popUpToId, e = popUpTo's saveState, b = launchSingleTop,
// c = restoreState (R8 wrote the fields that popUpTo(id) { saveState = ... } sets).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package W1

import androidx.navigation.NavOptionsBuilder

typealias F = NavOptionsBuilder

var NavOptionsBuilder.d: Int
    get() = popUpToId
    set(value) = popUpTo(value) {}

var NavOptionsBuilder.e: Boolean
    get() = build().shouldPopUpToSaveState()
    set(value) = popUpTo(popUpToId) { saveState = value }

var NavOptionsBuilder.b: Boolean
    get() = launchSingleTop
    set(value) { launchSingleTop = value }

var NavOptionsBuilder.c: Boolean
    get() = restoreState
    set(value) { restoreState = value }
