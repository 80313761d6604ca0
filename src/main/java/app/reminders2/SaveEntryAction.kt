/*
 * Four-argument callback that casts its inputs to weight, rating, note and flag, clears the
 * pending photo, and launches saveEntry with them and the uri captured at construction.
 */
package app.reminders2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveEntryAction(private val scope: CoroutineScope, private val pendingPhoto: MutableState<Uri?>, private val context: Context, private val uri: Uri?) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val weight = p1 as Double?
        val rating = p2 as Int
        val note = p3 as String
        val flag = p4 as Boolean
        // Cleared at once, before the launched save runs.
        pendingPhoto.value = null
        scope.launch { saveEntry(weight, rating, context, uri, flag, note) }
        return Unit
    }
}
