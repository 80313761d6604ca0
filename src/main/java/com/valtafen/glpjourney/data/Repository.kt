/*
 * Keeps the app's whole AppData in memory as a StateFlow and mirrors it to a JSON file in app
 * storage, with the API key held separately in encrypted preferences. init must run first: it
 * loads the file, backs up an unreadable copy, and opens the key store. Every AppData change goes
 * through update, which applies a transform under a lock, publishes the result and rewrites the
 * file through a temporary file. The add, upsert, remove and import helpers are thin transforms
 * passed to update.
 */
package com.valtafen.glpjourney.data

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import java.io.File

/**
 * JSON-file repository + secure storage for the API key. All state lives in AppData
 * (source of truth = File(filesDir, "glp_journey.json")). A corrupt file is backed
 * up to glp_journey.corrupt.json and the app starts fresh rather than crashing.
 */
object Repository {

    private lateinit var file: File
    private lateinit var secure: SharedPreferences
    val json = Json { ignoreUnknownKeys = true; prettyPrint = false; encodeDefaults = true }

    private val _data = MutableStateFlow(AppData())
    val data: StateFlow<AppData> = _data.asStateFlow()
    val current: AppData get() = _data.value

    fun init(context: Context) {
        // Repeat calls are no-ops; using apiKey or update before the first call throws, since
        // these lateinit fields are still unset.
        if (::file.isInitialized) return
        file = File(context.filesDir, "glp_journey.json")
        if (file.exists()) {
            // On a failed decode _data keeps the empty AppData, so the next update overwrites the
            // original file; only the backup copy retains the old content.
            runCatching { _data.value = json.decodeFromString<AppData>(AppData.serializer(), file.readText()) }
                .onFailure {
                    // Corrupt: back it up, start fresh instead of crashing.
                    file.copyTo(File(context.filesDir, "glp_journey.corrupt.json"), overwrite = true)
                }
        }
        // If the encrypted store cannot be created, the key is kept in ordinary private
        // preferences under another name.
        secure = runCatching {
            val key = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
            EncryptedSharedPreferences.create(
                context, "secure_prefs", key,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
        }.getOrElse { context.getSharedPreferences("secure_prefs_fallback", Context.MODE_PRIVATE) }
    }

    // ── API key ────────────────────────────────────────────────────
    var apiKey: String
        get() = secure.getString("anthropic_api_key", "") ?: ""
        set(v) { secure.edit().putString("anthropic_api_key", v.trim()).apply() }

    // ── Atomic mutation ────────────────────────────────────────────
    @Synchronized
    fun update(transform: (AppData) -> AppData) {
        // The transform runs inside the lock, so concurrent updates never lose each other's
        // changes; collectors see the new value before the file is written.
        val next = transform(_data.value)
        _data.value = next
        persist(next)
    }

    private fun persist(d: AppData) {
        val tmp = File(file.parent, file.name + ".tmp")
        tmp.writeText(json.encodeToString(AppData.serializer(), d))
        // If renaming over an existing file fails, the target is deleted and the rename is tried
        // once more.
        if (!tmp.renameTo(file)) { file.delete(); tmp.renameTo(file) }
    }

    /**
     * Compares whole epoch-minute buckets, so 59999 ms and 60000 ms count as different minutes.
     */
    private fun sameMinute(a: Long, b: Long) = a / 60000 == b / 60000

    // ── Public convenience API ─────────────────────────────────────
    fun addDose(x: DoseLog) = update { it.copy(doses = (it.doses + x).sortedBy { log -> log.at }) }
    fun addFood(x: FoodLog) = update { it.copy(foods = (it.foods + x).sortedBy { log -> log.at }) }
    fun addExercise(x: ExerciseLog) = update { it.copy(exercises = (it.exercises + x).sortedBy { log -> log.at }) }
    fun addMood(x: MoodLog) = update { it.copy(moods = (it.moods + x).sortedBy { log -> log.at }) }
    fun addPhoto(x: ProgressPhoto) = update { it.copy(photos = (it.photos + x).sortedBy { photo -> photo.at }) }

    /**
     * A non-manual weight from the same source in the same minute replaces the earlier
     * one; manual entries are always kept. The first weight becomes the start weight
     * if none is set yet.
     */
    fun addWeight(w: WeightLog) = update { d ->
        val filtered = d.weights.filter {
            // An existing entry survives if its source differs, it is manual, or its minute
            // differs; a "scale" entry at 10:00:15 is dropped for a new "scale" entry at 10:00:50.
            it.source != w.source || it.source == "manual" || !sameMinute(it.at, w.at)
        }
        val next = (filtered + w).sortedBy { it.at }
        // next always holds w, and after sorting first() is the earliest weight, not necessarily
        // the new one.
        val start = d.profile.startWeightLb ?: next.first().lb
        d.copy(weights = next, profile = d.profile.copy(startWeightLb = start))
    }

    /**
     * A replaced reminder moves to the end of the list.
     */
    fun upsertReminder(r: Reminder) = update { d ->
        d.copy(reminders = d.reminders.filterNot { it.id == r.id } + r)
    }

    fun removeReminder(id: String) = update { d ->
        d.copy(reminders = d.reminders.filterNot { it.id == id })
    }

    /**
     * This Json leaves encodeDefaults off, so default-valued fields are omitted from the export;
     * decoding fills them back in.
     */
    fun exportJson(): String = Json { prettyPrint = true; ignoreUnknownKeys = true }
        .encodeToString(AppData.serializer(), current)

    fun importJson(text: String) {
        // A parse failure throws here, before update, leaving state and file unchanged.
        val parsed = json.decodeFromString<AppData>(AppData.serializer(), text)
        update { parsed }
    }
}
