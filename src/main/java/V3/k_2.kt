package V3

import app.reminders2.DeletePhotoAction
import com.valtafen.glpjourney.data.ProgressPhoto

/** Tile click of the photo grid (R8 name): selects the photo, as DeletePhotoAction kind 0 does. */
@Suppress("UNCHECKED_CAST")
fun k_2(photo: ProgressPhoto, selected: Any?) = DeletePhotoAction(photo, selected as androidx.compose.runtime.MutableState<Any?>, 0)
