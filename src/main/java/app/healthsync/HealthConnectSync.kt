/*
 * Imports recent Health Connect records into the app's Repository. syncRecent makes a client,
 * reads the granted permissions once and runs each per-type sync in a fixed order: weights, sleep,
 * exercise, nutrition, steps. Each of these returns early when its read permission is missing.
 * Weights, exercise and nutrition read raw records through readAll and append only new ones,
 * sorted by time, while sleep keeps just the latest session and steps replace the stored daily
 * totals with aggregated ones. The last-sync time is stamped only after all five return.
 */
package app.healthsync

import android.content.Context
import com.valtafen.glpjourney.data.ExerciseLog
import com.valtafen.glpjourney.data.FoodLog
import com.valtafen.glpjourney.data.Repository
import com.valtafen.glpjourney.data.StepDay
import com.valtafen.glpjourney.data.WeightLog
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import kotlin.reflect.KClass
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.HealthConnectClient.Companion as HealthConnectAvailability
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.valtafen.glpjourney.data.SleepLog

/**
 * Pulls recent records from Health Connect into the app's data.
 * Records already imported are skipped by their timestamp.
 */
object HealthConnectSync {

    @JvmField
    val RECORD_TYPES: Set<String> = setOf(
        HealthPermission.getReadPermission(WeightRecord::class),
        HealthPermission.getReadPermission(SleepSessionRecord::class),
        HealthPermission.getReadPermission(StepsRecord::class),
        HealthPermission.getReadPermission(ExerciseSessionRecord::class),
        HealthPermission.getReadPermission(NutritionRecord::class),
    )

    @JvmStatic
    fun createClient(ctx: Context): HealthConnectClient {
        // Status codes 1 and 2 throw with the messages below, and any other status yields a
        // client.
        return when (HealthConnectAvailability.getSdkStatus(ctx, "com.google.android.apps.healthdata")) {
            1 -> throw UnsupportedOperationException("SDK version too low or running in a profile")
            2 -> throw IllegalStateException("Service not available")
            else -> HealthConnectClient.getOrCreate(ctx, "com.google.android.apps.healthdata")
        }
    }

    /**
     * days sets the window: with days = 7, weights, exercise and nutrition are read from 7 × 24
     * hours before now, and steps from local midnight seven days ago. Sleep does not use it.
     */
    suspend fun syncRecent(ctx: Context, days: Long): SyncResult {
        val client = createClient(ctx)
        // Fetched once and passed to every step, so a permission change during the sync is not
        // seen.
        val granted = client.permissionController.getGrantedPermissions()
        val start = Instant.now().minus(Duration.ofDays(days))

        val weights = syncWeights(client, start, granted)
        val sleepOK = syncSleep(client, granted)
        val exercises = syncExercise(client, start, granted)
        val foods = syncNutrition(client, start, granted)
        val steps = syncSteps(client, days, granted)

        // Reached only if no step above threw; an exception from any of them leaves the previous
        // sync time in place.
        Repository.update { it.copy(settings = it.settings.copy(lastHealthSync = System.currentTimeMillis())) }

        // Argument order differs from the call order above: weights, foods, exercises, sleep flag,
        // steps.
        return SyncResult(weights, foods, exercises, sleepOK, steps)
    }

    // Reads every page of records of the given type from the start time on.
    suspend fun <T : Record> readAll(
        client: HealthConnectClient,
        type: KClass<T>,
        start: Instant,
    ): List<T> {
        val results = mutableListOf<T>()
        var pageToken: String? = null
        // The first request goes out with a null token, and the loop stops once the response token
        // is null or empty. The filter is open-ended, so it reads up to the present.
        do {
            val resp = client.readRecords(
                ReadRecordsRequest(type, TimeRangeFilter(start, null, null), emptySet(), pageToken = pageToken)
            )
            // Every page is kept in memory before any deduplication.
            results += resp.records
            pageToken = resp.pageToken
        } while (!pageToken.isNullOrEmpty())
        return results
    }

    // Fallback titles keyed by exercise type code.
    private fun exerciseTitle(type: Int) = when (type) {
        56 -> "Running"
        79 -> "Walking"
        81 -> "Strength training"
        83 -> "Yoga"
        36 -> "HIIT"
        37 -> "Hiking"
        69 -> "Stair climber"
        70 -> "Strength training"
        25 -> "Elliptical"
        54 -> "Rowing"
        8 -> "Cycling"
        9 -> "Stationary bike"
        // Both codes map to the same title, and codes not listed fall back to "Workout".
        73,
        74 -> "Swimming"
        44 -> "Martial arts"
        else -> "Workout"
    }

    // Fallback titles keyed by meal type code.
    private fun mealTitle(type: Int) = when (type) {
        1 -> "Breakfast"
        2 -> "Lunch"
        3 -> "Dinner"
        4 -> "Snack"
        else -> "Food"
    }

    private suspend fun syncWeights(client: HealthConnectClient, start: Instant, granted: Set<String>): Int {
        if (HealthPermission.getReadPermission(WeightRecord::class) !in granted) return 0
        val records = readAll(client, WeightRecord::class, start)
        // Existing weights are matched to the minute.
        val existing = Repository.current.weights.map { it.at / 60_000 }.toSet()
        // Matches against all stored weights, whatever their source. For example, stored 120,500
        // ms and incoming 179,000 ms both give minute 2, so the incoming record is skipped.
        val imported = records.filterNot { it.time.toEpochMilli() / 60_000 in existing }.map { rec ->
            WeightLog(
                at = rec.time.toEpochMilli(),
                // inPounds passes pound values on as they are and takes any other unit through
                // grams, e.g. 70 kg gives 70000 / 453.59237 ≈ 154.3 lb.
                lb = rec.weight.inPounds,
                source = "health_connect",
            )
        }
        // Repository is written only when something is new, and the merged list stays sorted by
        // time.
        if (imported.isNotEmpty()) Repository.update { it.copy(weights = (it.weights + imported).sortedBy { w -> w.at }) }
        return imported.size
    }

    private suspend fun syncSleep(client: HealthConnectClient, granted: Set<String>): Boolean {
        if (HealthPermission.getReadPermission(SleepSessionRecord::class) !in granted) return false
        // Uses a fixed window of about ten years, independent of the caller's days.
        val start = Instant.now().minus(Duration.ofDays(3650))
        val records = readAll(client, SleepSessionRecord::class, start)
        // Picks the session with the latest start; with no sessions it returns false and lastSleep
        // stays as it was.
        val latest = records.maxByOrNull { it.startTime } ?: return false

        // Overwrites lastSleep rather than appending to a history.
        Repository.update { it.copy(lastSleep = SleepLog(latest.startTime.toEpochMilli(), latest.endTime.toEpochMilli())) }
        return true
    }

    private suspend fun syncExercise(client: HealthConnectClient, start: Instant, granted: Set<String>): Int {
        if (HealthPermission.getReadPermission(ExerciseSessionRecord::class) !in granted) return 0
        val records = readAll(client, ExerciseSessionRecord::class, start)
        // Only entries with the health_connect source count as existing, and matching is on the
        // exact start millisecond, so a manual entry at the same moment does not block an import.
        val existing = Repository.current.exercises.filter { it.source == "health_connect" }.map { it.at }.toSet()
        // A null or blank title falls back to exerciseTitle. Minutes are truncated, so 45 min 59 s
        // gives 45.
        val imported = records.filterNot { it.startTime.toEpochMilli() in existing }.map { rec ->
            ExerciseLog(
                at = rec.startTime.toEpochMilli(),
                type = rec.title?.ifBlank { null } ?: exerciseTitle(rec.exerciseType),
                minutes = Duration.between(rec.startTime, rec.endTime).toMinutes().toInt(),
                source = "health_connect",
            )
        }
        if (imported.isNotEmpty()) Repository.update { it.copy(exercises = (it.exercises + imported).sortedBy { e -> e.at }) }
        return imported.size
    }

    private suspend fun syncNutrition(client: HealthConnectClient, start: Instant, granted: Set<String>): Int {
        if (HealthPermission.getReadPermission(NutritionRecord::class) !in granted) return 0
        val records = readAll(client, NutritionRecord::class, start)
        val existing = Repository.current.foods.filter { it.source == "health_connect" }.map { it.at }.toSet()
        // Records without energy are dropped here, which is why the !! below cannot see null.
        // Calories truncate, so 249.9 kcal gives 249.
        val imported = records.filterNot { it.startTime.toEpochMilli() in existing || it.energy == null }.map { rec ->
            FoodLog(
                at = rec.startTime.toEpochMilli(),
                name = rec.name ?: mealTitle(rec.mealType),
                calories = rec.energy!!.inKilocalories.toInt(),
                source = "health_connect",
            )
        }
        if (imported.isNotEmpty()) Repository.update { it.copy(foods = (it.foods + imported).sortedBy { f -> f.at }) }
        return imported.size
    }

    private suspend fun syncSteps(client: HealthConnectClient, days: Long, granted: Set<String>): Int {
        if (HealthPermission.getReadPermission(StepsRecord::class) !in granted) return 0
        // Local midnight days ago; with days = 1 at 10:00 the range runs from yesterday 00:00 to
        // now, which gives two daily buckets.
        val start = LocalDate.now().minusDays(days).atStartOfDay()
        val metrics = setOf(StepsRecord.COUNT_TOTAL)
        val now = LocalDateTime.now()
        // A negative days puts start after now and throws IllegalArgumentException. With days = 0,
        // start is today's midnight.
        require(start.isBefore(now)) { "end time needs be after start time" }

        // Local-time bounds with a one-day Period give one bucket per calendar day.
        val request = AggregateGroupByPeriodRequest(
            metrics,
            TimeRangeFilter(null, null, start, now),
            Period.ofDays(1),
            emptySet(),
        )

        val response = client.aggregateGroupByPeriod(request)

        // One step total per day, read from each day's aggregation result by the COUNT_TOTAL metric.
        val dailySteps = response.mapNotNull { res ->
            val metric = StepsRecord.COUNT_TOTAL
            // A day with no COUNT_TOTAL value yields null and is dropped by mapNotNull, so the
            // list can have gaps.
            val count = res.result[metric]
            // The key is the bucket's ISO date string, such as "2024-03-05" from
            // LocalDate.toString.
            count?.let { StepDay(res.startTime.toLocalDate().toString(), it) }
        }

        // Replaces the whole stored steps list, so days outside the current window are discarded.
        Repository.update { it.copy(steps = dailySteps) }
        return dailySteps.size
    }
}
