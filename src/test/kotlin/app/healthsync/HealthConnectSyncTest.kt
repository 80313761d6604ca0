/*
 * samsungHealthRecords builds one day of Health Connect records, all credited to the Samsung
 * Health package. The records are a weight, a 45-minute run, a meal, two step counts and a sleep
 * ending at day. Before each test, setUp resets and re-inits the Repository and loads these
 * records into ShadowHealthConnectManager's shared list. The tests check two things: a sync with
 * no permissions granted reads and stores nothing, and the Samsung importer throws on a file that
 * cannot be read.
 */
package app.healthsync

import android.content.Context
import android.health.connect.datatypes.DataOrigin
import android.health.connect.datatypes.ExerciseSessionRecord
import android.health.connect.datatypes.ExerciseSessionType
import android.health.connect.datatypes.Metadata
import android.health.connect.datatypes.NutritionRecord
import android.health.connect.datatypes.Record
import android.health.connect.datatypes.SleepSessionRecord
import android.health.connect.datatypes.StepsRecord
import android.health.connect.datatypes.WeightRecord
import android.health.connect.datatypes.units.Energy
import android.health.connect.datatypes.units.Mass
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.valtafen.glpjourney.data.Repository
import com.valtafen.glpjourney.data.resetRepository
import host.ShadowHealthConnectManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

/** Samsung Health's records in Health Connect on [day]: a weigh-in, a run, a meal, two step counts and a night's sleep. */
fun samsungHealthRecords(day: Instant): List<Record> {
    // All records share this metadata, so the sync sees every record as coming from one app
    // package.
    val meta = Metadata.Builder()
        .setDataOrigin(DataOrigin.Builder().setPackageName("com.sec.android.app.shealth").build()).build()
    // HealthSectionTest checks these values. 80,000 g becomes 176.37 lb. 500,000 small calories
    // become 500 kcal. The step counts of 4,000 and 1,500 sum to 5,500 for one day.
    return listOf(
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

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHealthConnectManager::class])
class HealthConnectSyncTest {

    private val ctx: Context = ApplicationProvider.getApplicationContext()
    /**
     * Two days back keeps every record, including the sleep that starts 8 hours earlier, inside
     * the 30-day window used below.
     */
    private val day = Instant.now().minus(Duration.ofDays(2))

    @Before
    fun setUp() {
        // The Repository is process-wide, so it is reset and re-inited before each test, so that
        // no data leaks between tests.
        resetRepository()
        Repository.init(ctx)

        // records is a shared static list, so it is cleared before refilling; otherwise an earlier
        // test's records would double the counts.
        ShadowHealthConnectManager.install()
        ShadowHealthConnectManager.records.clear()
        ShadowHealthConnectManager.records += samsungHealthRecords(day)
    }

    @Test
    fun syncWithoutPermissionsReadsNothing() {
        // No runtime permissions are granted in this test, so the sync is expected to read
        // nothing.
        val result = runBlocking { HealthConnectSync.syncRecent(ctx, 30) }

        // The expected result is all zeros and false.
        assertEquals(SyncResult(0, 0, 0, false, 0), result)
        val d = Repository.current
        assertTrue(d.weights.isEmpty() && d.foods.isEmpty() && d.exercises.isEmpty() && d.steps.isEmpty())
    }

    @Test(expected = IOException::class)
    fun unreadableFileFailsTheImport() {
        // missing.csv is never created, so opening the URI fails with IOException.
        SamsungHealthImporter.importFromUris(ctx, listOf(Uri.fromFile(File(ctx.cacheDir, "missing.csv"))))
    }
}
