/*
 * Builds the coach's summary lines from one repository snapshot: weight progress, next dose,
 * supply left, the dose engine's detail, today's calories, this week's exercise, recent steps and
 * latest mood. Lines are added in that fixed order, and lines for absent data or switched-off
 * tracking are skipped.
 */
package app.reminders2.coach

import android.content.Context
import app.format.formatMg
import assistant.tools.AssistantTools
import com.valtafen.glpjourney.data.Repository
import dosing.remainingDoses
import medication.DoseEngine
import java.time.LocalDate
import java.time.ZoneId
import kotlin.math.abs

/** What the coach knows without asking Claude. */
object CoachContext {

    /**
     * Milliseconds in a day, used for the rolling seven-day exercise window.
     */
    private const val DAY = 86_400_000L

    /** Short summary lines built from the stored data alone, with no network call. */
    @JvmStatic
    fun buildCoachSummaryLocal(context: Context): List<String> {
        // Read once, so every line comes from the same snapshot.
        val d = Repository.current
        val now = System.currentTimeMillis()
        val lines = mutableListOf<String>()
        val latest = d.latestWeight
        if (latest == null) lines += "No weigh-ins yet: log one to follow your progress."
        else {
            // Positive means weight lost: start 200, latest 190 gives "down 10.0 lb"; with no
            // start weight the change is 0.
            val change = (d.startWeight ?: latest.lb) - latest.lb
            lines += "%.1f lb now, %s %.1f lb since you started.".format(latest.lb, if (change >= 0) "down" else "up", abs(change))
            // At or below the goal counts as reached, e.g. latest 180 with goal 180.
            d.profile.goalWeightLb?.let { goal ->
                lines += if (latest.lb > goal) "%.1f lb to your goal of %.1f lb.".format(latest.lb - goal, goal)
                else "Goal of %.1f lb reached.".format(goal)
            }
        }
        val plan = d.plan
        // A next dose time before now is marked overdue.
        lines += plan.nextDoseAt?.let {
            "Next dose: ${formatMg(plan.doseMg)} ${plan.brand}, ${AssistantTools.formatDateTime(it)}" + if (it < now) " (overdue)." else "."
        } ?: "No next dose scheduled."
        // Reorder is advised once doses left are at or below reorderAtDoses; a null count adds no
        // line.
        plan.remainingDoses()?.let { left ->
            lines += "$left dose(s) left" + if (left <= plan.reorderAtDoses) ": time to reorder." else "."
        }
        lines += "Dose engine: ${DoseEngine.evaluate(d).detail}."
        if (d.settings.trackCalories) {
            // Today starts at local midnight in the system time zone.
            val midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val kcal = d.foods.filter { it.at >= midnight }.sumOf { it.calories }
            lines += "$kcal kcal today" + (d.settings.dailyCalorieTarget?.let { " of $it" } ?: "") + "."
        }
        if (d.settings.trackExercise) {
            // A rolling 7×24 h window, not the calendar week.
            val minutes = d.exercises.filter { it.at >= now - 7 * DAY }.sumOf { it.minutes }
            lines += "$minutes of ${d.settings.weeklyExerciseMinutesTarget} exercise minutes this week."
        }
        // Averages up to the last seven step entries and truncates toward zero.
        if (d.steps.isNotEmpty()) lines += "${d.steps.takeLast(7).map { it.steps }.average().toLong()} steps a day lately."
        d.latestMood?.let { lines += "Latest mood: ${it.rating}/10." }
        return lines
    }
}
