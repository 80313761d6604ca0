// Stands in for R8-merged kotlinx.coroutines.BuildersKt: u = withContext, n = launch (start and the default mask dropped).
package w3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object v_2 {
    suspend fun <T> u(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /** [block] is a compiled `suspend CoroutineScope.() -> Unit`; bit 0 of [default] = context defaulted. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun n(scope: CoroutineScope, context: CoroutineContext?, block: Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>, default: Int): Job =
        scope.launch(if (default and 1 != 0 || context == null) EmptyCoroutineContext else context, block = block as suspend CoroutineScope.() -> Unit)
}
