/*
 * Checks Repository's persistence and its write rules on a Robolectric app context.
 * resetRepository runs before each test, and inside one to imitate a new process, so init reads
 * the files directory again. The tests cover the round trip through glp_journey.json, recovery
 * from unreadable JSON, trimming of the API key, and how weigh-ins are merged.
 */
package com.valtafen.glpjourney.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()

    @Before fun setUp() = resetRepository()

    @Test fun dataIsPersistedAndLoadedInAFreshProcess() {
        Repository.init(ctx)
        Repository.addMood(MoodLog(at = 2000, rating = 7))
        Repository.addMood(MoodLog(at = 1000, rating = 4))
        // Entries were added out of order, yet the reload returns them sorted by time: rating 4
        // (at 1000) comes before rating 7 (at 2000).
        resetRepository()
        Repository.init(ctx)
        assertEquals(listOf(4, 7), Repository.current.moods.map { it.rating })
    }

    @Test fun corruptFileIsBackedUpAndDataStartsEmpty() {
        File(ctx.filesDir, "glp_journey.json").writeText("{not json")
        Repository.init(ctx)
        // The plan is left out of the comparison; everything else must equal a fresh AppData.
        assertEquals(AppData(), Repository.current.copy(plan = AppData().plan))
        // The unreadable text is kept under the .corrupt.json name rather than lost.
        assertEquals("{not json", File(ctx.filesDir, "glp_journey.corrupt.json").readText())
    }

    @Test fun apiKeyIsStoredTrimmed() {
        Repository.init(ctx)
        Repository.apiKey = "  sk-test \n"
        assertEquals("sk-test", Repository.apiKey)
    }

    @Test fun addWeightReplacesSameMinuteImportsKeepsManualAndSetsStartWeight() {
        Repository.init(ctx)
        Repository.addWeight(WeightLog(at = 120_000, lb = 200.0, source = "health_connect"))
        Repository.addWeight(WeightLog(at = 150_000, lb = 199.0, source = "health_connect"))
        Repository.addWeight(WeightLog(at = 130_000, lb = 201.0))
        Repository.addWeight(WeightLog(at = 140_000, lb = 202.0))
        Repository.addWeight(WeightLog(at = 60_000, lb = 210.0))
        // Times 120000 to 150000 all fall in minute 2. The second import (199 lb) replaces the
        // first (200 lb), while both manual entries stay. The entry at 60000 sorts first.
        assertEquals(listOf(210.0, 201.0, 202.0, 199.0), Repository.current.weights.map { it.lb })
        // Set once, from the first weigh-in added; later entries leave it alone.
        assertEquals(200.0, Repository.current.profile.startWeightLb)
    }
}
