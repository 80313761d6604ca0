/*
 * Runs a throttled background read of recent Health Connect data as a suspend lambda that takes a
 * CoroutineScope. It checks the time since the stored last-sync stamp, requires the SDK to be
 * available and at least one permission to be granted, then runs HealthSyncReadLambda on the IO
 * dispatcher. It writes a status string into the shared MutableState only when the result reports
 * changes.
 */
package app.reminders2

import androidx.compose.runtime.MutableState
import androidx.health.connect.client.HealthConnectClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import android.content.Context
import com.valtafen.glpjourney.data.Repository
import health.HealthSync

/** Automatic Health Connect / Samsung Health sync. Reads recent data only when the provider
 *  is available AND has granted permissions. Throttled to at most once every 3 hours.
 *  Failures are ignored. */
class HealthSyncLambda(val statusState: MutableState<Any?>, val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val now = System.currentTimeMillis()
        val last = Repository.current.settings.lastHealthSync ?: 0L
        // Elapsed time must exceed 10,800,000 ms (3 h); a null stamp counts as 0, so the first
        // call passes this test.
        if ((now - last) > 3 * 60 * 60 * 1000L) {
            try {
                // Status 3: provider available
                if (HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata") != HealthConnectClient.SDK_AVAILABLE) {
                    return
                }

                val granted: Set<String> = if (HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata") == HealthConnectClient.SDK_AVAILABLE) {
                    HealthSync.client(context).d().c()
                } else {
                    emptySet()
                }
                if (granted.isEmpty()) {
                    return
                }
                val res = withContext(Dispatchers.IO, HealthSyncReadLambda(context))

                // Sum of the three counts, e.g. 0 + 0 + 2 = 2 sets the status; all zeros leave the
                // previous status untouched.
                if (res.addedCount + res.removedCount + res.updatedCount > 0) {
                    statusState.value = "Synced from Samsung Health: $res"
                }
            } catch (e: Throwable) {
                W3.l_2.p(e)
            }
        }
    }
}
