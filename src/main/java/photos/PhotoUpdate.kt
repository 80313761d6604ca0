package photos

import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.ProgressPhoto

/** Repository transform for a progress photo; kind 1 removes it. */
class PhotoUpdate(private val photo: ProgressPhoto, private val kind: Int) : (AppData) -> AppData {
    override fun invoke(d: AppData): AppData = when (kind) {
        1 -> d.copy(photos = d.photos.filterNot { it.id == photo.id })
        else -> d
    }
}
