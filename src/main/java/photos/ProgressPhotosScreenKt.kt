/*
 * Builds the photos screen as a two-column grid, with a stamp dialog for a new photo and a viewer
 * dialog for a chosen one. ProgressPhotosScreen runs the content lambda with the caller's
 * composer. PhotosContent keeps a local copy of the repository data and refreshes it from
 * Repository.data while the screen is shown. A photo from the camera or the picker lands in
 * pendingPhoto, which opens StampDialog until it is cleared; selectedPhoto opens and closes the
 * viewer the same way.
 */
package photos

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.dashboard.ComposableContentLambda
import app.reminders2.ActionLabelLambda
import app.reminders2.ComposableLambdas
import app.reminders2.PhotoGridBuilder
import app.reminders2.PlanEffectLambda
import app.reminders2.SaveEntryAction
import app.reminders2.SettingsUpdateLambda
import app.reminders2.Show
import app.reminders2.formatDecimal
import app.reminders2.photoCaptureUri
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.ProgressPhoto
import com.valtafen.glpjourney.data.Repository
import components.RatingSlider
import images.PhotoImage

/** The "photos" route: take or pick a photo, stamp it with today's numbers, browse, share and delete. */
object ProgressPhotosScreenKt {
    /**
     * The entry below takes changed before composer, the reverse of the order in which it invokes
     * this lambda.
     */
    private val body: @Composable () -> Unit = { PhotosContent() }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ProgressPhotosScreen(changed: Int, composer: Composer) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

@Composable
@Suppress("UNCHECKED_CAST")
private fun PhotosContent() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts from Repository.current so the first frame has data before the collector emits.
    val data = remember { mutableStateOf(Repository.current) }
    // Runs while the screen stays composed; each emission replaces the local snapshot and triggers
    // a recomposition.
    LaunchedEffect(Unit) { Repository.data.collect { data.value = it } }
    val pendingPhoto = remember { mutableStateOf<Uri?>(null) }
    val selectedPhoto = remember { mutableStateOf<ProgressPhoto?>(null) }
    val captureUri = remember { mutableStateOf<Uri?>(null) }

    // The camera wrote to the capture file (PhotoGridHeader launched it with that file's uri).
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        captureUri.value = photoCaptureUri(context)
        // captureUri is set first, so SettingsUpdateLambda already holds the capture file's uri
        // when it handles the camera's result flag.
        SettingsUpdateLambda(captureUri, pendingPhoto, 0).invoke(taken)
    }
    // A cancelled pick returns null and leaves any pending photo untouched.
    val pickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) pendingPhoto.value = uri
    }

    // PhotoGridBuilder is cast to a LazyGridScope receiver function; if it is not one, the cast
    // throws at runtime.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        content = PhotoGridBuilder(context, cameraLauncher, pickerLauncher, pendingPhoto, data, selectedPhoto)
            as LazyGridScope.() -> Unit,
    )

    // The save factory captures this uri, and StampDialog calls it only once through remember.
    pendingPhoto.value?.let { uri ->
        StampDialog(data.value, pendingPhoto) { SaveEntryAction(scope, pendingPhoto, context, uri) }
    }
    // Dismissing sets selectedPhoto to null, which removes the viewer on the next recomposition.
    selectedPhoto.value?.let { photo ->
        AlertDialog(
            onDismissRequest = { selectedPhoto.value = null },
            text = { PhotoImage(photo.file, Modifier.fillMaxWidth()) },
            confirmButton = { ComposableContentLambda(4, photo, selectedPhoto).invoke(currentComposer, 0) },
            dismissButton = { ComposableContentLambda(3, context, photo).invoke(currentComposer, 0) },
        )
    }
}

/** "Stamp this photo": the current weight, BMI, medication and dose, a mood and a note go with the photo. */
@Composable
@Suppress("UNCHECKED_CAST")
private fun StampDialog(data: AppData, pendingPhoto: MutableState<Uri?>, save: () -> SaveEntryAction) {
    // Prefilled from the latest weight, or left empty; unkeyed remember keeps the user's edits
    // even when data changes.
    val weightText = remember { mutableStateOf(data.latestWeight?.lb?.formatDecimal() ?: "") }
    // The mood starts at 7 on the 1–10 slider.
    val mood = remember { mutableIntStateOf(7) }
    val note = remember { mutableStateOf("") }
    val logWeight = remember { mutableStateOf(false) }
    // save() runs once per dialog, so the same SaveEntryAction serves every recomposition.
    val onSave = remember { save() }
    // Null while the text does not parse, for example when it is empty or "180,5"; it is passed to
    // data.bmi as is.
    val weight = weightText.value.toDoubleOrNull()
    AlertDialog(
        onDismissRequest = { pendingPhoto.value = null },
        title = { (ComposableLambdas.stampPhotoHint as Function2<Composer, Int, Any?>).invoke(currentComposer, 0) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    weightText.value, { weightText.value = it }, Modifier.fillMaxWidth(),
                    label = { Text("Weight (lb)") }, singleLine = true,
                )
                // %.1f rounds to one decimal, so 27.46 shows as 27.5; a null BMI shows a dash.
                Text("BMI: " + (data.bmi(weight)?.let { "%.1f".format(it) } ?: "–"))
                Text("${data.plan.brand} · ${data.plan.doseMg.formatDecimal()} mg", style = MaterialTheme.typography.bodyMedium)
                RatingSlider(mood.intValue, { mood.intValue = it })
                OutlinedTextField(
                    note.value, { note.value = it }, Modifier.fillMaxWidth(),
                    label = { (ComposableLambdas.optionalNoteHint as Function2<Composer, Int, Any?>).invoke(currentComposer, 0) },
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // This flag, the weight text, the mood and the note all go to the confirm
                    // button's PlanEffectLambda.
                    Checkbox(logWeight.value, { logWeight.value = it })
                    Text("Also log this weight")
                }
            }
        },
        confirmButton = {
            (PlanEffectLambda(onSave, weightText, mood, note, logWeight) as Function2<Composer, Int, Any?>)
                .invoke(currentComposer, 0)
        },
        dismissButton = { TextButton({ pendingPhoto.value = null }) { ActionLabelLambda.cancelTextButton.Show() } },
    )
}
