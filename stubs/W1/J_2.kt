// Stands in for androidx.navigation.PopUpToBuilder (a = saveState).
package W1

import androidx.navigation.PopUpToBuilder

typealias J_2 = PopUpToBuilder

var PopUpToBuilder.a: Boolean
    get() = saveState
    set(value) { saveState = value }
