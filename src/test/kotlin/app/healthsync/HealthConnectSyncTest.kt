package app.healthsync

import android.content.Context
import android.health.connect.datatypes.DataOrigin
import android.health.connect.datatypes.ExerciseSessionRecord
import android.health.connect.datatypes.ExerciseSessionType
import android.health.connect.datatypes.Metadata
import android.health.connect.datatypes.NutritionRecord
import android.health.connect.datatypes.SleepSessionRecord
import android.health.connect.datatypes.StepsRecord
import android.health.connect.datatypes.WeightRecord
import android.health.connect.datatypes.units.Energy
import android.health.connect.datatypes.units.Mass
import android.net.Uri
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import com.valtafen.glpjourney.data.Repository
import com.valtafen.glpjourney.data.WeightLog
import com.valtafen.glpjourney.data.resetRepository
import host.ShadowHealthConnectManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.io.IOException
import java.time.Duration
import java.time.Instant
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHealthConnectManager::class])
class HealthConnectSyncTest {

    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private val day = Instant.now().minus(Duration.ofDays(2))

    @Before
    fun setUp() {
        resetRepository()
        Repository.init(ctx)

        ShadowHealthConnectManager.install()
        ShadowHealthConnectManager.records.clear()
        val meta = Metadata.Builder()
            .setDataOrigin(DataOrigin.Builder().setPackageName("com.sec.android.app.shealth").build()).build()
        ShadowHealthConnectManager.records += listOf(
            WeightRecord.Builder(meta, day, Mass.fromGrams(80_000.0)).build(),
            ExerciseSessionRecord.Builder(meta, day, day.plus(Duration.ofMinutes(45)),
                ExerciseSessionType.EXERCISE_SESSION_TYPE_RUNNING).build(),
            NutritionRecord.Builder(meta, day, day.plusSeconds(60))
                .setEnergy(Energy.fromCalories(500_000.0)).setMealName("Oatmeal").build(),
            StepsRecord.Builder(meta, day, day.plusSeconds(3_600), 4_000).build(),
            StepsRecord.Builder(meta, day.plusSeconds(7_200), day.plusSeconds(9_000), 1_500).build(),
            SleepSessionRecord.Builder(meta, day.minus(Duration.ofHours(8)), day).build(),
        )
    }

    private fun grantReadPermissions() = HealthConnectSync.RECORD_TYPES.forEach {
        ctx.packageManager.grantRuntimePermission(ctx.packageName, it, Process.myUserHandle())
    }

    @Test
    fun syncImportsGrantedRecordsOnce() {
        grantReadPermissions()
        Repository.addWeight(WeightLog(at = System.currentTimeMillis(), lb = 175.0))
        val result = runBlocking { HealthConnectSync.syncRecent(ctx, 30) }

        assertEquals(SyncResult(weights = 1, foods = 1, exercises = 1, sleep = true, steps = 1), result)
        val d = Repository.current
        assertEquals(listOf("health_connect" to 176.37, "manual" to 175.0), d.weights.map { it.source to Math.round(it.lb * 100) / 100.0 })
        assertEquals("Running" to 45, d.exercises.single().let { it.type to it.minutes })
        assertEquals("Oatmeal" to 500, d.foods.single().let { it.name to it.calories })
        val localDay = day.atZone(ZoneId.systemDefault()).toLocalDate().toString()
        assertEquals(localDay to 5_500L, d.steps.single().let { it.day to it.steps })
        assertEquals(day.toEpochMilli(), d.lastSleep?.end)
        assertNotNull(d.settings.lastHealthSync)

        val again = runBlocking { HealthConnectSync.syncRecent(ctx, 30) }
        assertEquals(0, again.addedCount)
        assertEquals(listOf(2, 1, 1), Repository.current.let { listOf(it.weights.size, it.foods.size, it.exercises.size) })
    }

    @Test
    fun syncWithoutPermissionsReadsNothing() {
        val result = runBlocking { HealthConnectSync.syncRecent(ctx, 30) }

        assertEquals(SyncResult(0, 0, 0, false, 0), result)
        val d = Repository.current
        assertTrue(d.weights.isEmpty() && d.foods.isEmpty() && d.exercises.isEmpty() && d.steps.isEmpty())
    }

    @Test
    fun samsungExportFileImportsItsRows() {
        val file = File(ctx.cacheDir, "com.samsung.health.weight.20260101.csv").apply {
            writeText(
                "com.samsung.health.weight,6313004,4\n" +
                    "com.samsung.health.weight.start_time,com.samsung.health.weight.weight,com.samsung.health.weight.time_offset\n" +
                    "2026-11-02 07:30:00.000,90.0,UTC+0100\n" +
                    "2026-11-09 07:31:00.000,89.2,UTC+0100\n",
            )
        }
        val result = SamsungHealthImporter.importFromUris(ctx, listOf(Uri.fromFile(file)))

        assertEquals("2 weigh-in(s)", result.toString())
        assertEquals(listOf(198.42, 196.65), Repository.current.weights.map { Math.round(it.lb * 100) / 100.0 })
        assertTrue(Repository.current.weights.all { it.source == "samsung_health" })
    }

    @Test(expected = IOException::class)
    fun unreadableFileFailsTheImport() {
        SamsungHealthImporter.importFromUris(ctx, listOf(Uri.fromFile(File(ctx.cacheDir, "missing.csv"))))
    }
}
