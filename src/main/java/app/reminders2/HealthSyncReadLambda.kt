package app.reminders2

import android.content.Context
import health.HealthSync
import app.healthsync.SyncResult

/** Reads recent health data; run on the IO dispatcher by [HealthSyncLambda]. */
class HealthSyncReadLambda(val context: Context) : suspend (w3.t_2) -> SyncResult {
    /**
     * Returns syncRecent's result unchanged so the caller can inspect its counts.
     */
    override suspend fun invoke(scope: w3.t_2): SyncResult = HealthSync.syncRecent(context, 30L)
}
