/*
 * Reads each chosen file in full and parses it by the type named on its first line. Weights,
 * workouts, meals and daily step maxima from all files go into shared lists. Only after every file
 * is read does it check Repository.current to drop records already stored. It then merges the rest
 * in one Repository.update, sorted by time or day. An unreadable or non-Samsung file throws
 * IOException before that update, so nothing from the batch is saved.
 */
package app.healthsync

import android.content.Context
import android.net.Uri
import com.valtafen.glpjourney.data.ExerciseLog
import com.valtafen.glpjourney.data.FoodLog
import com.valtafen.glpjourney.data.Repository
import com.valtafen.glpjourney.data.StepDay
import com.valtafen.glpjourney.data.WeightLog
import java.io.IOException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Imports the CSV files of a Samsung Health "download personal data" export. Each file starts
 * with a line naming its data type (e.g. "com.samsung.health.weight,6313004,4"), then a header
 * line whose columns may carry the type as a prefix, then one row per record. Times are UTC,
 * weights kg, durations ms. Weights, workouts, food and daily steps are kept; other types are
 * skipped. Records already imported are skipped as in [HealthConnectSync].
 */
object SamsungHealthImporter {

    /**
     * Set on every imported record; the exercise and food duplicate checks only look at records
     * with this source.
     */
    private const val SOURCE = "samsung_health"

    @JvmStatic
    fun importFromUris(context: Context, uris: List<Uri>): SyncResult {
        val weights = mutableListOf<WeightLog>()
        val foods = mutableListOf<FoodLog>()
        val exercises = mutableListOf<ExerciseLog>()
        // Maps a UTC day string to the highest step count seen for it in any row of any file.
        val steps = mutableMapOf<String, Long>()
        for (uri in uris) {
            // The whole file is read into memory; a null stream from the resolver becomes an
            // IOException.
            val lines = context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readLines() }
                ?: throw IOException("Can't open $uri")
            // Only the text before the first comma counts, so a first line with extra fields still
            // gives the bare type; an empty file gives "".
            val type = lines.firstOrNull()?.substringBefore(',')?.trim().orEmpty()
            if (!type.startsWith("com.samsung.") || lines.size < 2)
                throw IOException("${uri.lastPathSegment} is not a Samsung Health export file")
            // Each column keeps only the text after its last dot, so a prefixed name like
            // "com.samsung.health.weight.start_time" becomes "start_time".
            val columns = splitCsv(lines[1]).map { it.substringAfterLast('.') }
            for (line in lines.drop(2)) {
                if (line.isBlank()) continue
                // zip stops at the shorter list, so a short row simply lacks its trailing columns
                // and extra cells are dropped.
                val row = columns.zip(splitCsv(line)).toMap()
                // Any other com.samsung type passes the check above but adds no records.
                when (type) {
                    "com.samsung.health.weight" -> row["weight"]?.toDoubleOrNull()?.let { kg ->
                        weights += WeightLog(at = time(row["start_time"]), lb = kg / 0.45359237, source = SOURCE)
                    }
                    "com.samsung.health.exercise" -> exercises += ExerciseLog(
                        at = time(row["start_time"]),
                        type = exerciseTitle(row["exercise_type"]),
                        minutes = ((row["duration"]?.toDoubleOrNull() ?: 0.0) / 60_000).toInt(),
                        calories = row["calorie"]?.toDoubleOrNull()?.toInt(),
                        source = SOURCE,
                    )
                    "com.samsung.health.food_intake" -> row["calorie"]?.toDoubleOrNull()?.let { kcal ->
                        foods += FoodLog(at = time(row["start_time"]), name = row["name"]?.ifBlank { null } ?: "Food",
                            calories = kcal.toInt(), source = SOURCE)
                    }
                    // Several sources report each day; the largest count is the day's total.
                    "com.samsung.shealth.step_daily_trend" -> {
                        // A row without a parsable day or count is skipped; continue moves on to
                        // the next line.
                        val day = row["day_time"]?.toLongOrNull() ?: continue
                        val count = row["count"]?.toLongOrNull() ?: continue
                        // The day key is taken in UTC, never local time, so a midnight-UTC value
                        // maps to that same calendar day.
                        val key = Instant.ofEpochMilli(day).atOffset(ZoneOffset.UTC).toLocalDate().toString()
                        // Example: counts 8000 then 8500 for one day keep 8500, whichever file or
                        // row comes first.
                        steps[key] = maxOf(count, steps[key] ?: 0L)
                    }
                }
            }
        }

        val d = Repository.current
        // Weights match by whole minute whatever their source. A stored weigh-in at 07:12:05
        // therefore blocks an imported one at 07:12:33.
        val minutes = d.weights.map { it.at / 60_000 }.toSet()
        val newWeights = weights.filterNot { it.at / 60_000 in minutes }
        // Workouts count as duplicates only when a record from this source has the exact same
        // start time.
        val seenExercises = d.exercises.filter { it.source == SOURCE }.map { it.at }.toSet()
        val newExercises = exercises.filterNot { it.at in seenExercises }
        // Meals count as duplicates when a record from this source has the same time and name.
        val seenFoods = d.foods.filter { it.source == SOURCE }.map { it.at to it.name }.toSet()
        val newFoods = foods.filterNot { (it.at to it.name) in seenFoods }
        // A day is new unless the store already holds that exact count for it; a different count
        // replaces the stored day.
        val newSteps = steps.filter { (day, count) -> d.steps.none { it.day == day && it.steps == count } }
        // For each replaced day, the stored step entry is removed before the new one is added, so
        // each day appears once.
        Repository.update {
            it.copy(
                weights = (it.weights + newWeights).sortedBy { w -> w.at },
                exercises = (it.exercises + newExercises).sortedBy { e -> e.at },
                foods = (it.foods + newFoods).sortedBy { f -> f.at },
                steps = (it.steps.filterNot { s -> s.day in newSteps } + newSteps.map { (day, count) -> StepDay(day, count) })
                    .sortedBy { s -> s.day },
            )
        }
        // Arguments are positional: weights, foods, exercises, then sleep, which this importer
        // never brings in, then steps.
        return SyncResult(newWeights.size, newFoods.size, newExercises.size, false, newSteps.size)
    }

    // "2024-03-05 07:12:33.000", in UTC.
    private fun time(s: String?): Long =
        LocalDateTime.parse(s!!.trim().replace(' ', 'T')).toInstant(ZoneOffset.UTC).toEpochMilli()

    /**
     * Unknown or missing type codes become "Workout".
     */
    private fun exerciseTitle(code: String?) = when (code?.trim()) {
        "1001" -> "Walking"
        "1002" -> "Running"
        "11007" -> "Cycling"
        "13001" -> "Hiking"
        "14001" -> "Swimming"
        else -> "Workout"
    }

    // Splits one CSV line; quoted fields may hold commas and doubled quotes.
    private fun splitCsv(line: String): List<String> {
        val out = mutableListOf<String>()
        val cell = StringBuilder()
        // True while inside a quoted field, where commas are kept as text.
        var quoted = false
        var i = 0
        while (i < line.length) {
            val c = line[i]
            when {
                // A doubled quote inside quotes adds one quote character, and the extra i++ skips
                // the second one.
                c == '"' && quoted && line.getOrNull(i + 1) == '"' -> { cell.append('"'); i++ }
                // Quote characters are never copied; they only switch the quoted mode.
                c == '"' -> quoted = !quoted
                c == ',' && !quoted -> { out += cell.toString(); cell.clear() }
                else -> cell.append(c)
            }
            i++
        }
        // The last field is added after the loop, so "a,b," gives three fields with an empty last
        // one, and an empty line gives one empty field.
        out += cell.toString()
        return out
    }
}
