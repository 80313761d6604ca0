package app.reminders2

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import health.HealthSync
import app.healthsync.SyncResult

/** Reads recent health data; run on the IO dispatcher by [HealthSyncLambda]. */
class HealthSyncReadLambda(val context: Context) : suspend (CoroutineScope) -> SyncResult {
    /**
     * Returns syncRecent's result unchanged so the caller can inspect its counts.
     */
    override suspend fun invoke(scope: CoroutineScope): SyncResult = HealthSync.syncRecent(context, 30L)
}
