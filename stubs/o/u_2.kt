// Stands in for androidx.compose.foundation.AbstractClickableNode's private press state (w = enabled,
// s = interactionSource), which no outside code can read.
package o

import androidx.compose.foundation.interaction.MutableInteractionSource

class u_2(@JvmField var w: Boolean, @JvmField var s: MutableInteractionSource?)
