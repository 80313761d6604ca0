// Stands in for androidx.core.os's private ContinuationOutcomeReceiver: hands on to Continuation.asOutcomeReceiver().
package app.coroutines

import android.os.OutcomeReceiver
import androidx.core.os.asOutcomeReceiver
import kotlin.coroutines.Continuation

class ContinuationOutcomeReceiver<R, E : Throwable>(continuation: Continuation<R>) :
    OutcomeReceiver<R, E> by continuation.asOutcomeReceiver()
