// app.healthsync.HealthConnectSync under the R8 name its callers use, with the client's R8 members d() = permissionController, c() = getGrantedPermissions().
package health

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import app.healthsync.HealthConnectSync
import app.healthsync.SyncResult

object HealthSync {
    fun client(ctx: Context) = Client(HealthConnectSync.createClient(ctx))

    suspend fun syncRecent(ctx: Context, days: Long): SyncResult = HealthConnectSync.syncRecent(ctx, days)

    class Client(private val client: HealthConnectClient) {
        fun d() = Permissions(client.permissionController)
    }

    class Permissions(private val controller: PermissionController) {
        suspend fun c(): Set<String> = controller.getGrantedPermissions()
    }
}
