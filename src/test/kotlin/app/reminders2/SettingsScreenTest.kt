/*
 * Runs MainActivity on the settings screen and checks that each section's controls change the
 * stored AppData. Every test starts from the same seeded data, an onboarded profile with a height
 * of 70 and a start weight of 220 plus a plan with a fixed next dose time, and opens the screen
 * through the "Settings" button. Text fields are found by their label text, and document pickers
 * are answered by pickDocument from the shadow activity's pending request. State outside the app,
 * such as the default locale, a system property, content providers and streams on the shadow
 * resolver, is set up inside each test; the locale and the property are restored in finally
 * blocks.
 */
package app.reminders2

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.provider.Settings
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.dashboard.SeededRepository
import com.valtafen.glpjourney.MainActivity
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.MedicationPlan
import com.valtafen.glpjourney.data.Profile
import com.valtafen.glpjourney.data.Repository
import host.CalendarProviderStandIn
import host.MessagesApiStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    /**
     * Backup and restore tests compare against this value by equality, so it must be exactly what
     * the Repository holds at start.
     */
    private val seeded = AppData(
        profile = Profile(name = "Sam", heightIn = 70.0, startWeightLb = 220.0, onboarded = true),
        plan = MedicationPlan(nextDoseAt = 1_900_000_000_000L),
    )
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Seeding is the outer rule so the data file exists before the compose rule starts the
     * activity.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(SeededRepository(seeded)).around(compose)

    private fun openSettings() {
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForIdle()
    }

    /**
     * The scroll is needed because the settings list is longer than the screen and lower fields
     * are not yet composed into view.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label)).performScrollTo()

    /**
     * Clears the field, then types into a fresh lookup of the same label, so the field ends up
     * holding only the new text.
     */
    private fun replaceText(label: String, text: String) = field(label).performTextClearance().also { field(label).performTextInput(text) }

    /** Answers the document picker the last button opened with [uri]. */
    private fun pickDocument(uri: Uri) {
        // nextStartedActivityForResult takes the pending start-for-result request; answering it
        // with RESULT_OK and the URI as intent data delivers the choice to the launcher that
        // opened the picker.
        val activity = shadowOf(compose.activity)
        val request = activity.nextStartedActivityForResult
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        compose.waitForIdle()
    }

    @Test
    fun profileSavedFromSettingsIsStored() {
        openSettings()
        replaceText("First name", "Alex")
        replaceText("Goal weight", "170")
        compose.onNodeWithText("Save profile").performScrollTo().performClick()
        compose.waitForIdle()

        val p = Repository.current.profile
        // Only name and goal were edited; height and start weight must keep their seeded 70 and
        // 220.
        assertEquals(listOf<Any?>("Alex", 70.0, 220.0, 170.0), listOf(p.name, p.heightIn, p.startWeightLb, p.goalWeightLb))
    }

    @Test
    fun heightShownWithADecimalCommaKeepsItsInches() {
        val locale = java.util.Locale.getDefault()
        // Under the German locale decimals are shown with a comma; saving the untouched form must
        // still store the seeded height and weight.
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
        try {
            openSettings()
            compose.onNodeWithText("Save profile").performScrollTo().performClick()
            compose.waitForIdle()
        } finally {
            // Restored in finally so a failed click cannot leave later tests in the German locale.
            java.util.Locale.setDefault(locale)
        }
        assertEquals(70.0 to 220.0, Repository.current.profile.heightIn to Repository.current.profile.startWeightLb)
    }

    @Test
    fun runSetupAgainOpensTheWizardToUpdateThePlan() {
        openSettings()
        compose.onNodeWithText("Run setup again").performScrollTo().performClick()
        compose.waitForIdle()

        // Running setup again clears onboarded, and the wizard opens with its update heading.
        assertFalse(Repository.current.profile.onboarded)
        compose.onNodeWithText("Update your setup").assertExists()
    }

    @Test
    fun manageRemindersOpensTheRemindersScreen() {
        openSettings()
        compose.onNodeWithText("Manage reminders").performScrollTo().performClick()
        compose.waitForIdle()
        // "Custom reminder" appears only on the reminders screen, so its presence shows the
        // navigation happened.
        compose.onNodeWithText("Custom reminder").assertExists()
    }

    @Test
    fun targetsAndTrackingChangeTheSettings() {
        openSettings()
        replaceText("Daily kcal target", "1800")
        replaceText("Exercise min / wk", "200")
        compose.onNodeWithText("Save targets").performScrollTo().performClick()
        // The calorie switch comes first of the section's two.
        compose.onAllNodes(isToggleable() and hasAnySibling(hasText("Calories & protein"))).onFirst().performScrollTo().performClick()
        compose.waitForIdle()

        // Both targets are stored as integers; trackCalories ends false, so the click switched
        // calorie tracking off.
        val s = Repository.current.settings
        assertEquals(1800, s.dailyCalorieTarget)
        assertEquals(200, s.weeklyExerciseMinutesTarget)
        assertFalse(s.trackCalories)
    }

    @Test
    fun apiKeyAndModelAreStoredAndTheKeyIsTested() {
        // use closes the server when the block ends; its baseUrl goes to the app through the
        // anthropic.baseUrl system property, cleared in finally so later tests go back to the
        // default.
        MessagesApiStandIn().use { api ->
            System.setProperty("anthropic.baseUrl", api.baseUrl)
            try {
                openSettings()
                field("Anthropic API key").performTextInput("sk-test")
                compose.onNodeWithText("Save key").performScrollTo().performClick()
                compose.onNodeWithText("Sonnet 5 (cheaper)").performScrollTo().performClick()
                // The key test answers asynchronously, so the test waits up to 10 seconds for a
                // "Claude says:" line before checking what was stored.
                compose.waitUntil(10_000) { compose.onAllNodesWithText("Claude says:", substring = true).fetchSemanticsNodes().isNotEmpty() }
            } finally {
                System.clearProperty("anthropic.baseUrl")
            }
        }
        // The key is kept in Repository.apiKey, apart from AppData, while the chosen model is
        // stored in settings as "claude-sonnet-5".
        assertEquals("sk-test", Repository.apiKey)
        assertEquals("claude-sonnet-5", Repository.current.settings.claudeModel)
    }

    @Test
    fun grantedCalendarAccessListsTheCalendarsAndApplyWritesTheScheduleIntoTheChosenOne() {
        val ctx = compose.activity
        // Two owner-access calendars, "Personal" then "Family", go straight into the provider; the
        // assertions below expect "Family" to have id 2.
        val provider = Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        for (name in listOf("Personal", "Family")) {
            provider.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name)
                put(CalendarContract.Calendars.ACCOUNT_NAME, "me@example.com")
                put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            })
        }
        openSettings()
        compose.onNodeWithText("Allow calendar access").performScrollTo().performClick()
        // The button requests permissions at runtime; the test grants whatever was asked and
        // delivers an all-zero result array, which means every permission was granted.
        val asked = shadowOf(ctx).lastRequestedPermission
        shadowOf(ctx.application).grantPermissions(*asked.requestedPermissions)
        ctx.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        compose.waitForIdle()

        compose.onNodeWithText("Family").performScrollTo().performClick()
        compose.onNodeWithText("Apply").performScrollTo().performClick()
        compose.waitForIdle()
        // Choosing "Family" and pressing Apply stores its id and name together.
        assertEquals(2L to "Family", Repository.current.settings.calendarId to Repository.current.settings.calendarName)
        // generateSequence walks the cursor until moveToNext returns false, so the list holds the
        // calendar_id of every event; all must be in calendar 2.
        provider.query(CalendarContract.Events.CONTENT_URI, arrayOf("calendar_id"), null, null, null)!!.use { c ->
            assertEquals(listOf(2L), generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList())
        }
    }

    @Test
    fun exactAlarmPromptOpensTheSystemPageForThisApp() {
        openSettings()
        compose.onNodeWithText("Allow exact alarms").performScrollTo().performClick()

        val opened = shadowOf(compose.activity).nextStartedActivity
        // The started intent must use the exact-alarm settings action with a package: URI naming
        // this app.
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM to "package:${compose.activity.packageName}", opened.action to opened.dataString)
    }

    @Test
    fun backupExportsToTheChosenDocumentAndRestoresFromIt() {
        // The document the user creates, as the picker's provider would hand it out.
        val document = Uri.parse("content://com.example.documents/backup.json")
        // The output stream is registered for the document on the shadow resolver, so the backup's
        // bytes land in memory.
        val written = ByteArrayOutputStream()
        val resolver = shadowOf(compose.activity.contentResolver)
        resolver.registerOutputStream(document, written)
        openSettings()
        compose.onNodeWithText("Back up").performScrollTo().performClick()
        pickDocument(document)
        // Decoding the written bytes with Repository.json must give back exactly the seeded data.
        assertEquals(seeded, Repository.json.decodeFromString(AppData.serializer(), written.toString("UTF-8")))
        compose.onNodeWithText("Backup saved.").assertExists()

        // The data is changed first, so that equality after restore proves the restore replaced
        // it.
        Repository.update { it.copy(profile = it.profile.copy(name = "Changed")) }
        // The same bytes are registered as the document's input for the restore read.
        resolver.registerInputStream(document, ByteArrayInputStream(written.toByteArray()))
        compose.onNodeWithText("Restore").performScrollTo().performClick()
        pickDocument(document)
        assertEquals(seeded, Repository.current)
    }

    @Test
    fun malformedBackupLeavesTheDataAndSaysSo() {
        // The file holds truncated JSON; restoring from it must leave the data equal to seeded and
        // show a "Restore failed" message.
        val broken = File(compose.activity.cacheDir, "broken.json").apply { writeText("{\"profile\": ") }
        openSettings()
        compose.onNodeWithText("Restore").performScrollTo().performClick()
        pickDocument(Uri.fromFile(broken))

        assertEquals(seeded, Repository.current)
        compose.onNodeWithText("Restore failed", substring = true).assertExists()
    }
}
