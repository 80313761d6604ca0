// Stands in for androidx.compose.runtime.saveable.Saver as built by Saver(save, restore) (R8 merged the anonymous
// Saver into a kinded class); every call hands on to the real Saver.
package savers

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class LambdaSaver(private val saver: Saver<Any?, Any>) : Saver<Any?, Any> by saver {
    constructor(kind: Int, save: Any, restore: Any) : this(
        Saver(save as SaverScope.(Any?) -> Any?, restore as (Any) -> Any?),
    )
}
