/*
 * Handles the Uri from a backup file picker: mode 0 writes the repository's JSON export to it, and
 * any other mode reads the file's text back into the repository. Either way, the outcome is
 * reported as a status string in the shared Compose state.
 */
package app.reminders2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.valtafen.glpjourney.data.Repository

/** Result of a backup file picker: mode 0 writes a backup to the picked file, any other mode restores from it. */
class BackupHandler(
    private val context: Context,
    private val statusState: MutableState<String?>,
    private val mode: Int
) : (Uri?) -> Unit {
    override operator fun invoke(uri: Uri?) {
        // With a null Uri, the handler returns before touching any file or the status.
        uri ?: return

        when (mode) {
            0 -> {
                runCatching {
                    // A null stream makes the non-null assertion throw inside runCatching, so it
                    // ends as a "Backup failed" status, not a crash; use closes the stream even
                    // when the write throws.
                    context.contentResolver.openOutputStream(uri)!!.use {
                        it.write(Repository.exportJson().toByteArray(Charsets.UTF_8))
                    }
                    statusState.value = "Backup saved."
                }
                    .onFailure { statusState.value = "Backup failed: ${it.message}" }
            }

            else -> {
                runCatching {
                    // If importJson throws, the success line below is skipped and the failure text
                    // replaces the status.
                    context.contentResolver.openInputStream(uri)!!
                        .bufferedReader().use { it.readText() }
                        .let(Repository::importJson)

                    statusState.value = "Backup restored."
                }
                    .onFailure { statusState.value = "Restore failed: ${it.message}" }
            }
        }
    }
}
