package app.reminders2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system page where this app may be allowed exact alarms (the reminders prompt, [kind] 1). */
class SettingsLaunchAction(
    private val context: Context,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        context.startActivity(
            Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
