/*
 * Drives the Health section of settings against ShadowHealthConnectManager with an onboarded
 * profile. grantedRecords loads samsungHealthRecords and grants every
 * HealthConnectSync.RECORD_TYPES permission. The tests check four things. Sync now imports once
 * and a second sync adds no duplicates. Home syncs on opening only when the last sync is over
 * three hours old. Connect asks for exactly RECORD_TYPES. A Samsung CSV export picked through the
 * file chooser is imported as weights.
 */
package app.reminders2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Process
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.dashboard.SeededRepository
import app.healthsync.HealthConnectSync
import app.healthsync.samsungHealthRecords
import com.valtafen.glpjourney.MainActivity
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.Profile
import com.valtafen.glpjourney.data.Repository
import com.valtafen.glpjourney.data.WeightLog
import host.ShadowHealthConnectManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHealthConnectManager::class])
class HealthSectionTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(SeededRepository(AppData(profile = Profile(name = "Sam", onboarded = true)))).around(compose)

    private fun openSettings() {
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForIdle()
    }

    /**
     * Matches as a substring and fails after 10 s if the text never appears.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Two days back is inside the "2 yrs" range that Sync now reads.
     */
    private val day = Instant.now().minus(Duration.ofDays(2))

    /** Samsung Health's records in Health Connect, with every read permission granted. */
    private fun grantedRecords() {
        ShadowHealthConnectManager.install()
        // The record list is static, so it is cleared before refilling to keep counts at one of
        // each.
        ShadowHealthConnectManager.records.clear()
        ShadowHealthConnectManager.records += samsungHealthRecords(day)
        val ctx = compose.activity
        // Permissions are granted to the running activity's package, so the sync code finds them.
        HealthConnectSync.RECORD_TYPES.forEach { ctx.packageManager.grantRuntimePermission(ctx.packageName, it, Process.myUserHandle()) }
    }

    @Test
    fun syncNowImportsTheGrantedRecordsOnce() {
        grantedRecords()
        // A manual weigh-in is added first, so the weight list is expected to hold the synced
        // entry and this one side by side.
        Repository.addWeight(WeightLog(at = System.currentTimeMillis(), lb = 175.0))
        openSettings()

        // Permissions are granted, so the button offers to change them rather than to connect.
        compose.onNodeWithText("Permissions").assertExists()
        // performScrollTo brings the button on screen, since the section can sit below the visible
        // area.
        compose.onNodeWithText("Sync now (2 yrs)").performScrollTo().performClick()
        // Both step records fall on one day, so the message reports one day of steps.
        waitForText("Synced from Samsung Health: 1 weigh-in(s), 1 meal(s), 1 workout(s), 1 day(s) of steps, latest sleep")
        val d = Repository.current
        // 80 kg rounds to 176.37 lb through Math.round(lb × 100) / 100.0. The synced weight is
        // listed before the manual 175.0.
        assertEquals(listOf("health_connect" to 176.37, "manual" to 175.0), d.weights.map { it.source to Math.round(it.lb * 100) / 100.0 })
        assertEquals("Running" to 45, d.exercises.single().let { it.type to it.minutes })
        assertEquals("Oatmeal" to 500, d.foods.single().let { it.name to it.calories })
        // 4,000 + 1,500 = 5,500 steps, stored under day's local date in the system zone.
        assertEquals(day.atZone(ZoneId.systemDefault()).toLocalDate().toString() to 5_500L, d.steps.single().let { it.day to it.steps })
        // The sleep record ends at day, and that end is what lastSleep keeps.
        assertEquals(day.toEpochMilli(), d.lastSleep?.end)

        // Waiting for lastHealthSync to change shows that the second sync finished. The counts
        // stay 2 weights, 1 meal and 1 workout, so nothing was duplicated.
        val synced = d.settings.lastHealthSync
        compose.onNodeWithText("Sync now (2 yrs)").performScrollTo().performClick()
        compose.waitUntil(10_000) { Repository.current.settings.lastHealthSync != synced }
        assertEquals(listOf(2, 1, 1), Repository.current.let { listOf(it.weights.size, it.foods.size, it.exercises.size) })
    }

    @Test
    fun homeSyncsHealthConnectAsItOpensAtMostOnceInThreeHours() {
        grantedRecords()
        // The last sync was 1 h ago (3,600,000 ms), inside three hours, so recreating the activity
        // must not sync. runCatching swallows the expected 2 s timeout.
        Repository.update { it.copy(settings = it.settings.copy(lastHealthSync = System.currentTimeMillis() - 3_600_000L)) }
        compose.activityRule.scenario.recreate()
        runCatching { compose.waitUntil(2_000) { Repository.current.weights.isNotEmpty() } }
        assertEquals(0, Repository.current.weights.size)

        // 4 h ago is past the three-hour limit, so this recreate syncs.
        Repository.update { it.copy(settings = it.settings.copy(lastHealthSync = System.currentTimeMillis() - 4 * 3_600_000L)) }
        compose.activityRule.scenario.recreate()
        compose.waitUntil(10_000) { Repository.current.weights.isNotEmpty() }
        waitForText("Synced from Samsung Health: 1 weigh-in(s)")
    }

    @Test
    fun connectAsksForTheFiveReadPermissions() {
        // No permissions are granted here, so the section offers Connect.
        ShadowHealthConnectManager.install()
        openSettings()
        compose.onNodeWithText("Connect").performScrollTo().performClick()
        compose.waitForIdle()

        // Every array extra of the started permission request is flattened into one set and
        // compared with RECORD_TYPES.
        val extras = shadowOf(compose.activity).nextStartedActivityForResult.intent.extras!!
        @Suppress("DEPRECATION")
        val asked = extras.keySet().mapNotNull { extras.get(it) as? Array<*> }.flatMap { it.toList() }.toSet()
        assertEquals(HealthConnectSync.RECORD_TYPES, asked)
    }

    @Test
    fun samsungExportChosenInSettingsIsImported() {
        // The weights 90.0 and 89.2 kg become 198.42 and 196.65 lb after rounding to two decimals.
        val export = File(compose.activity.cacheDir, "com.samsung.health.weight.20260101.csv").apply {
            writeText(
                "com.samsung.health.weight,6313004,4\n" +
                    "com.samsung.health.weight.start_time,com.samsung.health.weight.weight,com.samsung.health.weight.time_offset\n" +
                    "2026-11-02 07:30:00.000,90.0,UTC+0100\n" +
                    "2026-11-09 07:31:00.000,89.2,UTC+0100\n",
            )
        }
        openSettings()
        compose.onNodeWithText("Import Samsung export").performScrollTo().performClick()
        val activity = shadowOf(compose.activity)
        // Returns the picked export's file URI to the activity as the chooser's RESULT_OK.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(export)))

        waitForText("2 weigh-in(s)")
        assertEquals(listOf(198.42, 196.65), Repository.current.weights.map { Math.round(it.lb * 100) / 100.0 })
        // Imported weights carry the samsung_health source, unlike the health_connect source from
        // a sync.
        assertTrue(Repository.current.weights.all { it.source == "samsung_health" })
    }
}
