// Stands in for the platform side of androidx.health.connect.client.impl.HealthConnectClientUpsideDownImpl (its
// private healthConnectManager and executor fields).
package app.healthconnect

import android.content.Context
import android.health.connect.HealthConnectManager
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

class PlatformHealthConnectClient(context: Context) {
    val healthConnectManager: HealthConnectManager =
        requireNotNull(context.getSystemService(HealthConnectManager::class.java))

    val executor: Executor = Dispatchers.Default.asExecutor()
}
