package app.healthsync

/**
 * What one Health Connect sync or Samsung Health import brought in. Steps and sleep replace what
 * was stored, so they count as updates; nothing is ever removed.
 */
data class SyncResult(
    val weights: Int,
    val foods: Int,
    val exercises: Int,
    val sleep: Boolean,
    val steps: Int,
) {
    val addedCount: Int get() = weights + foods + exercises
    val removedCount: Int get() = 0
    val updatedCount: Int get() = steps + if (sleep) 1 else 0

    override fun toString(): String = listOfNotNull(
        "$weights weigh-in(s)".takeIf { weights > 0 },
        "$foods meal(s)".takeIf { foods > 0 },
        "$exercises workout(s)".takeIf { exercises > 0 },
        "$steps day(s) of steps".takeIf { steps > 0 },
        "latest sleep".takeIf { sleep },
    ).joinToString(", ").ifEmpty { "nothing new" }
}
