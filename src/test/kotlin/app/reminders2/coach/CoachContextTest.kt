package app.reminders2.coach

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.valtafen.glpjourney.data.MedicationPlan
import com.valtafen.glpjourney.data.Profile
import com.valtafen.glpjourney.data.Repository
import com.valtafen.glpjourney.data.WeightLog
import com.valtafen.glpjourney.data.resetRepository
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoachContextTest {
    private val ctx: Application = ApplicationProvider.getApplicationContext()

    @Before fun setUp() {
        resetRepository()
        Repository.init(ctx)
    }

    @Test fun summaryLinesComeFromTheData() {
        Repository.update {
            it.copy(profile = Profile(startWeightLb = 210.0, goalWeightLb = 170.0),
                weights = listOf(WeightLog(at = System.currentTimeMillis(), lb = 198.5)),
                plan = MedicationPlan(dosesRemaining = 2, reorderAtDoses = 2))
        }

        val lines = CoachContext.buildCoachSummaryLocal(ctx)

        assertEquals(listOf("198.5 lb now, down 11.5 lb since you started.", "28.5 lb to your goal of 170.0 lb.",
            "No next dose scheduled.", "2 dose(s) left: time to reorder."), lines.take(4))
    }
}
