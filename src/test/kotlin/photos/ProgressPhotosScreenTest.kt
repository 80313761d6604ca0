/*
 * Drives the photo screen of MainActivity with a seeded repository: height 70 in, one 180 lb
 * weigh-in and a 5 mg plan. Activity results are injected through the Robolectric activity shadow
 * in place of the picker and the camera. The first test uploads, stamps, notes, saves and deletes
 * a photo, checking both Repository.current and the file on disk. The second adds a camera photo
 * beside a seeded one, then shares from the viewer.
 */
package photos

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.dashboard.SeededRepository
import com.valtafen.glpjourney.MainActivity
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.MedicationPlan
import com.valtafen.glpjourney.data.Profile
import com.valtafen.glpjourney.data.ProgressPhoto
import com.valtafen.glpjourney.data.Repository
import com.valtafen.glpjourney.data.WeightLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProgressPhotosScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    private val seeded = AppData(
        profile = Profile(name = "Sam", heightIn = 70.0, onboarded = true),
        plan = MedicationPlan(brand = "Zepbound", doseMg = 5.0),
        weights = listOf(WeightLog(at = 1_700_000_000_000L, lb = 180.0)),
    )

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(SeededRepository(seeded)).around(compose)

    @Test
    fun pickedImageSavedWithANoteShowsInTheGridWithItsStampAndDeleteRemovesIt() {
        // "Photos" matches more than one node, so onFirst takes the first.
        compose.onAllNodesWithText("Photos").onFirst().performClick()
        compose.onNodeWithText("Upload", substring = true).performClick()

        // The picker answers with an image, as Android hands back a PickVisualMedia result.
        val activity = compose.activity
        val picked = File(activity.cacheDir, "picked.png")
        // The picked uri must point at a real file, so the encoded image is written to the cache
        // first.
        picked.writeBytes(Base64.decode(ONE_PIXEL_PNG, Base64.DEFAULT))
        val request = shadowOf(activity).nextStartedActivityForResult
        // Answers the pending picker request with RESULT_OK and the file uri as the intent's data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        compose.onNodeWithText("Stamp this photo").assertExists()
        // 703 × 180 / 70² = 25.82, shown to one decimal.
        compose.onNodeWithText("BMI: 25.8").assertExists()
        compose.onNodeWithText("Zepbound · 5 mg").assertExists()
        // The label text can match more than one node; hasSetTextAction narrows it to the editable
        // field.
        compose.onNode(hasText("Note (optional)") and hasSetTextAction()).performTextInput("Week 4")
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()

        val photo = Repository.current.photos.single()
        assertEquals(180.0, photo.weightLb!!, 0.0)
        // 0.05 tolerance allows for the one-decimal rounding of 25.82.
        assertEquals(25.8, photo.bmi!!, 0.05)
        assertEquals("Zepbound", photo.medication)
        assertEquals(5.0, photo.doseMg!!, 0.0)
        assertEquals("Week 4", photo.note)
        // The photo record points at a stored copy that exists on disk.
        assertTrue(File(photo.file).exists())
        compose.onNodeWithText("· 180.0 lb", substring = true).assertExists()

        compose.onNodeWithContentDescription("Progress photo").performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.waitForIdle()
        assertTrue(Repository.current.photos.isEmpty())
        // Delete removes the stored file too, not only the record.
        assertFalse(File(photo.file).exists())
    }

    @Test
    fun cameraPhotoIsStoredAndWithTwoPhotosFirstVsLatestOpensTheViewerThatShares() {
        val activity = compose.activity
        // writeBytes does not create parent folders, hence mkdirs first.
        val first = File(activity.filesDir, "photos/first.png").apply { parentFile!!.mkdirs(); writeBytes(Base64.decode(ONE_PIXEL_PNG, Base64.DEFAULT)) }
        Repository.update {
            it.copy(photos = listOf(ProgressPhoto(at = 1_700_000_000_000L, file = first.path, weightLb = 190.0, heightIn = 70.0,
                bmi = 27.3, medication = "Zepbound", doseMg = 5.0, mood = 7)))
        }
        compose.onAllNodesWithText("Photos").onFirst().performClick()
        compose.onNodeWithText("Take photo", substring = true).performClick()

        // The camera writes its picture to the uri it was handed and answers OK.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        // The result has no data, so the app must read the picture from the uri it handed out.
        // writeBytes creates no folders, so this needs cache/camera to exist already.
        File(activity.cacheDir, "camera/capture.jpg").writeBytes(Base64.decode(ONE_PIXEL_PNG, Base64.DEFAULT))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()

        // The new photo is appended after the seeded one.
        val taken = Repository.current.photos.last()
        assertEquals(2, Repository.current.photos.size)
        assertTrue(File(taken.file).length() > 0)
        // The comparison card appears once there are two photos.
        compose.onNodeWithText("First vs latest").assertExists()
        // The first thumbnail opens the seeded photo, as the shared stream's name check shows.
        compose.onAllNodesWithContentDescription("Progress photo").onFirst().performClick()
        compose.onNodeWithText("Share").performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // Share starts a chooser, and the ACTION_SEND intent is carried inside it as EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.path!!.endsWith(File(first.path).name))
    }

    private companion object {
        /**
         * Base64 text that both tests decode with Base64.DEFAULT and write to disk as image files.
         */
        const val ONE_PIXEL_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="
    }
}
