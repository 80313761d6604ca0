package app.reminders2

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.ProgressPhoto
import com.valtafen.glpjourney.data.Repository
import com.valtafen.glpjourney.data.WeightLog
import java.io.File

/** Where the camera writes a new photo before it is stamped and copied into the app's files. */
fun photoCaptureUri(context: Context): Uri {
    val file = File(context.cacheDir, "camera/capture.jpg").apply { parentFile?.mkdirs() }
    return FileProvider.getUriForFile(context, context.packageName + ".files", file)
}

/** Grid header: take / upload buttons, then the first and latest photo side by side. */
@Composable
@Suppress("UNCHECKED_CAST")
fun PhotoGridHeader(
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<*, *>,
    pickerLauncher: ManagedActivityResultLauncher<*, *>,
    pendingPhoto: MutableState<*>,
    data: MutableState<AppData>,
    selectedPhoto: MutableState<*>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button({ (cameraLauncher as ManagedActivityResultLauncher<Uri, Boolean>).launch(photoCaptureUri(context)) }) {
                ActionLabelLambda.takePhotoButton.Show()
            }
            OutlinedButton(FilePickerLaunchAction(pickerLauncher, 0) as () -> Unit) { ActionLabelLambda.uploadButton.Show() }
        }
        if (data.value.photos.size >= 2) {
            val compare = TrackingOrPhotosContent(data as MutableState<Any?>, selectedPhoto as MutableState<Any?>, 1)
            SectionCard(title = "First vs latest") { compare.invoke(this, currentComposer, 0) }
        }
    }
}

/** One grid tile (ProgressPhotoItem): the photo, its date and weight; a tap opens it. */
@Composable
@Suppress("UNCHECKED_CAST")
fun LazyGridItemScope.PhotoTile(photo: ProgressPhoto, selectedPhoto: MutableState<*>) {
    (ProgressPhotoItem(listOf(photo), selectedPhoto as MutableState<Any?>) as Function4<Any?, Any?, Composer, Int, Any?>)
        .invoke(this, 0, currentComposer, 0)
}

@Composable
fun PhotoGridFooter() = ActionLabelLambda.spacerItem.Show()

/**
 * Stores a stamped progress photo: the image is copied from [uri] into the app's files and saved
 * with the weight, BMI, plan medication and dose, mood and note. [logWeight] also logs the weight.
 */
fun saveEntry(weight: Double?, rating: Int, context: Context, uri: Uri?, logWeight: Boolean, note: String) {
    if (uri == null) return
    val at = System.currentTimeMillis()
    val dir = File(context.filesDir, "photos").apply { mkdirs() }
    val file = File(dir, "photo_$at.jpg")
    val input = context.contentResolver.openInputStream(uri) ?: return
    input.use { src -> file.outputStream().use { src.copyTo(it) } }
    val data = Repository.current
    Repository.addPhoto(
        ProgressPhoto(
            at = at, file = file.absolutePath, weightLb = weight, heightIn = data.profile.heightIn,
            bmi = data.bmi(weight), medication = data.plan.brand, doseMg = data.plan.doseMg,
            mood = rating, note = note.trim(),
        ),
    )
    if (logWeight && weight != null) Repository.addWeight(WeightLog(at = at, lb = weight))
}

/** Confirm of the stamp dialog: hands the weight, mood, note and log-weight flag to the save callback. */
class StampSaveCallback(
    private val callback: Function4<Any?, Any?, Any?, Any?, Any?>,
    private val weightText: MutableState<*>,
    private val mood: MutableIntState,
    private val note: MutableState<*>,
    private val logWeight: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        callback.invoke((weightText.value as String).toDoubleOrNull(), mood.intValue, note.value as String, logWeight.value as Boolean)
    }
}
