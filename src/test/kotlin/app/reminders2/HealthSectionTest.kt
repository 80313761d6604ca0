package app.reminders2

import android.app.Activity
import android.content.Intent
import android.health.connect.datatypes.DataOrigin
import android.health.connect.datatypes.Metadata
import android.health.connect.datatypes.WeightRecord
import android.health.connect.datatypes.units.Mass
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
import com.valtafen.glpjourney.MainActivity
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.Profile
import com.valtafen.glpjourney.data.Repository
import host.ShadowHealthConnectManager
import org.junit.Assert.assertEquals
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

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun syncNowReadsTheGrantedRecords() {
        ShadowHealthConnectManager.install()
        ShadowHealthConnectManager.records.clear()
        val meta = Metadata.Builder()
            .setDataOrigin(DataOrigin.Builder().setPackageName("com.sec.android.app.shealth").build()).build()
        ShadowHealthConnectManager.records += WeightRecord.Builder(meta, Instant.now().minus(Duration.ofDays(3)), Mass.fromGrams(80_000.0)).build()
        val ctx = compose.activity
        HealthConnectSync.RECORD_TYPES.forEach { ctx.packageManager.grantRuntimePermission(ctx.packageName, it, Process.myUserHandle()) }
        openSettings()

        // Permissions are granted, so the button offers to change them rather than to connect.
        compose.onNodeWithText("Permissions").assertExists()
        compose.onNodeWithText("Sync now (2 yrs)").performScrollTo().performClick()
        waitForText("Synced from Samsung Health: 1 weigh-in(s)")
        assertEquals(listOf("health_connect"), Repository.current.weights.map { it.source })
    }

    @Test
    fun connectAsksForTheFiveReadPermissions() {
        ShadowHealthConnectManager.install()
        openSettings()
        compose.onNodeWithText("Connect").performScrollTo().performClick()
        compose.waitForIdle()

        val extras = shadowOf(compose.activity).nextStartedActivityForResult.intent.extras!!
        @Suppress("DEPRECATION")
        val asked = extras.keySet().mapNotNull { extras.get(it) as? Array<*> }.flatMap { it.toList() }.toSet()
        assertEquals(HealthConnectSync.RECORD_TYPES, asked)
    }

    @Test
    fun samsungExportChosenInSettingsIsImported() {
        val export = File(compose.activity.cacheDir, "com.samsung.health.weight.20260101.csv").apply {
            writeText(
                "com.samsung.health.weight,6313004,4\n" +
                    "com.samsung.health.weight.start_time,com.samsung.health.weight.weight,com.samsung.health.weight.time_offset\n" +
                    "2026-11-02 07:30:00.000,90.0,UTC+0100\n",
            )
        }
        openSettings()
        compose.onNodeWithText("Import Samsung export").performScrollTo().performClick()
        val activity = shadowOf(compose.activity)
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(export)))

        waitForText("1 weigh-in(s)")
        assertEquals(listOf("samsung_health"), Repository.current.weights.map { it.source })
    }
}
