// Stands in for WrappedComposition.setContent's inner lambda (R8-merged, id 1): composes the given content.
package w0

import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
class h1_2(private val target: i1_2, private val content: Any, private val id: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
