// Stands in for androidx.health.connect.client.permission.HealthPermission (readPermission = getReadPermission).
package healthpermission

import androidx.health.connect.client.records.Record
import kotlin.reflect.KClass

object HealthPermission {
    fun readPermission(recordType: KClass<out Record>): String =
        androidx.health.connect.client.permission.HealthPermission.getReadPermission(recordType)
}
