// Stands in for androidx.health.connect.client.HealthConnectClient.Companion (R8 name j1.a_2): a = getSdkStatus.
package j1

import android.content.Context
import androidx.health.connect.client.HealthConnectClient

object a_2 {
    @JvmStatic
    fun a(context: Context, providerPackageName: String): Int =
        HealthConnectClient.getSdkStatus(context, providerPackageName)
}
