// Stands in for kotlinx.coroutines.scheduling.DefaultIoScheduler (internal): f = Dispatchers.IO.
package E3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object d_2 {
    @JvmField
    val f: CoroutineDispatcher = Dispatchers.IO
}
