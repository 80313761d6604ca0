/*
 * Fills a lazy grid with a full-width header that receives the camera and picker launchers and the
 * shared photo states. Next comes one tile per photo, in reverse of stored order, then a
 * full-width footer.
 */
package app.reminders2

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import com.valtafen.glpjourney.data.AppData

class PhotoGridBuilder(
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<*, *>,
    private val pickerLauncher: ManagedActivityResultLauncher<*, *>,
    private val pendingPhoto: MutableState<*>,
    private val data: MutableState<AppData>,
    private val selectedPhoto: MutableState<*>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyGridScope
        // maxLineSpan makes the item span the whole row, whatever the column count.
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            PhotoGridHeader(context, cameraLauncher, pickerLauncher, pendingPhoto, data, selectedPhoto)
        }
        val photos = data.value.photos.reversed()
        // Keys must be unique within the grid, so no two photos may share an at value.
        scope.items(photos, key = { it.at }) { photo -> PhotoTile(photo, selectedPhoto) }
        scope.item(span = { GridItemSpan(maxLineSpan) }) { PhotoGridFooter() }
        return Unit
    }
}
