package assistant.tools

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.content.ContentValues
import android.provider.CalendarContract
import androidx.test.core.app.ApplicationProvider
import com.valtafen.glpjourney.data.Repeat
import com.valtafen.glpjourney.data.Repository
import com.valtafen.glpjourney.data.StepDay
import com.valtafen.glpjourney.data.resetRepository
import host.CalendarProviderStandIn
import host.MessagesApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/** The coach's tools, each called the way the model calls it: through ClaudeClient and the Messages API. */
@RunWith(RobolectricTestRunner::class)
class AssistantToolsTest {
    private val ctx: Application = ApplicationProvider.getApplicationContext()
    private lateinit var api: MessagesApiStandIn

    @Before fun setUp() {
        resetRepository()
        Repository.init(ctx)
        Repository.apiKey = "sk-ant-test"
        shadowOf(ctx).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        api = MessagesApiStandIn()
        System.setProperty("anthropic.baseUrl", api.baseUrl)
    }

    @After fun tearDown() {
        System.clearProperty("anthropic.baseUrl")
        api.close()
    }

    private fun say(text: String) = ClaudeClient.ask(ctx, text)

    @Test fun logDoseRecordsItAndMovesTheNextDose() {
        val reply = say("""log_dose {"dose_mg": 5, "at": "2026-12-14T09:00", "site": "thigh_left", "side_effects": 1}""")

        val dose = Repository.current.doses.single()
        assertEquals(Triple(5.0, "thigh_left", 1), Triple(dose.doseMg, dose.site, dose.sideEffects))
        val next = LocalDateTime.parse("2026-12-21T09:00").atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(next, Repository.current.plan.nextDoseAt)
        assertEquals(1, reply.actions.size)
    }

    @Test fun remindersAreSetListedAndDeleted() {
        say("""set_reminder {"title": "Weigh-in", "at": "2030-01-06T08:00", "repeat": "weekly", "kind": "weigh_in"}""")
        val r = Repository.current.reminders.single()
        assertEquals(Triple("Weigh-in", Repeat.WEEKLY, "weigh_in"), Triple(r.title, r.repeat, r.kind))
        val alarms = shadowOf(ctx.getSystemService(AlarmManager::class.java))
        assertEquals(1, alarms.scheduledAlarms.size)

        assertTrue(say("list_reminders {}").text.contains("${r.id}: Weigh-in"))
        say("""delete_reminder {"id": "${r.id}"}""")
        assertTrue(Repository.current.reminders.isEmpty())
        assertEquals(0, alarms.scheduledAlarms.size)
    }

    @Test fun calendarEventsAreCreatedAndListed() {
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        shadowOf(ctx).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        ctx.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Personal")
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        })
        val tomorrow = LocalDate.now().plusDays(1)

        val reply = say("""create_calendar_event {"title": "Refill pickup", "start": "${tomorrow}T10:00", "duration_minutes": 15}""")

        assertTrue(reply.text, reply.text.startsWith("Done: Created event"))
        assertTrue(say("""list_calendar_events {"days_ahead": 3}""").text.contains("Refill pickup"))
    }

    @Test fun planUpdateIsSavedWithItsReminder() {
        say("""update_medication_plan {"dose_mg": 5, "frequency_days": 7, "remind_time": "08:30", "doses_remaining": 4}""")

        val plan = Repository.current.plan
        assertEquals(listOf(5.0, 7.0, 8.0, 30.0, 4.0),
            listOf(plan.doseMg, plan.frequencyDays.toDouble(), plan.remindHour.toDouble(), plan.remindMinute.toDouble(),
                plan.dosesRemaining!!.toDouble()))
        assertEquals(plan.nextDoseAt, Repository.current.reminders.single { it.kind == "dose" }.at)
    }

    @Test fun dailyLogsAndGoalAreStored() {
        say("""log_food {"name": "Greek yogurt", "calories": 150, "protein_g": 15}""")
        say("""log_exercise {"type": "Walking", "minutes": 30}""")
        say("""log_mood {"rating": 12, "note": "Great day"}""")
        say("""set_goal_weight {"pounds": 165}""")

        val d = Repository.current
        assertEquals(Triple("Greek yogurt", 150, 15.0), d.foods.single().let { Triple(it.name, it.calories, it.proteinG) })
        assertEquals("Walking" to 30, d.exercises.single().let { it.type to it.minutes })
        assertEquals(10, d.moods.single().rating)
        assertEquals(165.0, d.profile.goalWeightLb!!, 0.0)
    }

    @Test fun historyAndRecommendationAreLookedUp() {
        Repository.update { it.copy(steps = listOf(StepDay("2026-12-01", 8000), StepDay("2026-12-02", 9500))) }

        assertEquals("Done: 2026-12-01: 8000\n2026-12-02: 9500", say("""get_history {"metric": "steps", "days": 7}""").text)
        assertTrue(say("get_dose_recommendation {}").text.startsWith("Done: Stay: "))
    }
}
