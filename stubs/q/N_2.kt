// Stands in for androidx.compose.foundation.gestures.AbstractDraggableNode (internal): w = its drag-event channel; t = SendChannel.trySend.
package q

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import kotlinx.coroutines.channels.SendChannel

interface N_2 : CompositionLocalConsumerModifierNode {
    val w: SendChannel<Any>?
}

fun <E> SendChannel<E>.t(element: E) = trySend(element)
