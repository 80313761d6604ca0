// Stands in for an R8 Composer outline under an invented readable name: close the current replace group, open the next, read its slot.
package groups

import androidx.compose.runtime.Composer

object ComposerGroups {
    @JvmStatic
    fun switchGroup(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
