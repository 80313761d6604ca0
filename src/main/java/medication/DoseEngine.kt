/*
 * Turns the app data into one dose recommendation. evaluate reads the plan's dose, the days on it
 * and the worst side-effect score among doses from the last 21 days. It tests these against the
 * plan's sorted ladder in a fixed order, and the first matching rule decides. The result is a
 * DoseInfo with an action, a title, reason lines, the dose it points to and whether it can be
 * applied.
 */
package medication

import app.format.formatMg
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.Phase
import kotlin.math.abs

/** What the engine recommends; the dose card colours follow this order. */
enum class DoseAction(val status: String) {
    STEP_UP("Step up"),
    HOLD("Hold"),
    STAY("Stay"),
    START_MAINTENANCE("Maintenance"),
    STEP_DOWN("Step down"),
}

/** A recommendation: never applied automatically; applying it is a savePlan with [nextDoseMg]. */
data class DoseInfo(
    val action: DoseAction,
    val title: String,
    val reasons: List<String>,
    val nextDoseMg: Double,
    val canApply: Boolean,
    val daysOnDose: Long,
) {
    /**
     * The properties below are read-only aliases for the constructor fields, so callers may use
     * either name.
     */
    val kind: DoseAction get() = action
    val status: String get() = action.status
    val detail: String get() = title
    val subtitle: List<String> get() = reasons
    val lines: List<String> get() = reasons
    val value: Double get() = nextDoseMg
    val target: Double get() = nextDoseMg
}

/**
 * Follows the label titration ladder: at least four weeks on a step before the next one, no
 * step up while recent side effects are moderate (2) or worse, a step down after severe (3)
 * ones, and maintenance at the top of the ladder.
 */
object DoseEngine {
    /**
     * Milliseconds in one day, used both for the days-on-dose count and for the 21-day side-effect
     * window.
     */
    private const val DAY = 86_400_000L
    private const val MIN_DAYS_ON_STEP = 28

    fun evaluate(data: AppData): DoseInfo {
        val plan = data.plan
        val now = System.currentTimeMillis()
        // Whole days, truncated, so 27.9 days counts as 27; a start time in the future gives 0
        // instead of a negative count.
        val days = ((now - plan.currentDoseSince) / DAY).coerceAtLeast(0)
        // Sorting makes firstOrNull and lastOrNull find the nearest step above and below the
        // current dose.
        val ladder = MedicationCatalog.labelLadder(plan).sorted()
        val current = formatMg(plan.doseMg)
        // The 1e-6 margin keeps the current dose from matching itself. On 2.5, 5.0, 7.5 at 5.0 mg,
        // higher is 7.5 and lower is 2.5; an off-ladder 6.0 gets 7.5 and 5.0.
        val higher = ladder.firstOrNull { it > plan.doseMg + 1e-6 }
        val lower = ladder.lastOrNull { it < plan.doseMg - 1e-6 }
        val recent = data.doses.filter { it.at >= now - 21 * DAY }
        // With no dose in the window the worst score is 0, which passes both side-effect rules.
        val worstEffects = recent.maxOfOrNull { it.sideEffects } ?: 0
        // Every DoseInfo below shares this one list, so each rule appends its reason before
        // returning.
        val reasons = mutableListOf("On $current for $days days.")
        if (recent.isNotEmpty()) reasons += "Worst side effects in the last 3 weeks: $worstEffects of 3."

        fun info(action: DoseAction, title: String, next: Double, canApply: Boolean) =
            DoseInfo(action, title, reasons, next, canApply, days)

        if (plan.phase == Phase.MAINTENANCE) {
            reasons += "You're in the maintenance phase."
            return info(DoseAction.STAY, "Stay on $current (maintenance)", plan.doseMg, false)
        }
        // Severe effects with no lower step fall through, and because 3 also meets the >= 2 test
        // they end as HOLD.
        if (worstEffects >= 3 && lower != null) {
            reasons += "Severe side effects are a reason to go back a step."
            return info(DoseAction.STEP_DOWN, "Consider stepping down to ${formatMg(lower)}", lower, true)
        }
        if (worstEffects >= 2) {
            reasons += "Let side effects settle before the next step."
            return info(DoseAction.HOLD, "Hold at $current", plan.doseMg, false)
        }
        if (ladder.isEmpty()) {
            reasons += "No titration ladder is known for this medication."
            return info(DoseAction.STAY, "Stay on $current", plan.doseMg, false)
        }
        // Example: 20 days gives STAY with "8 to go". nextDoseMg already points at the next step,
        // but canApply stays false.
        if (days < MIN_DAYS_ON_STEP) {
            reasons += "The label allows a step after ${MIN_DAYS_ON_STEP} days; ${MIN_DAYS_ON_STEP - days} to go."
            return info(DoseAction.STAY, "Stay on $current", higher ?: plan.doseMg, false)
        }
        if (higher != null) {
            reasons += "Four weeks on this step with side effects under control."
            return info(DoseAction.STEP_UP, "Eligible to step up to ${formatMg(higher)}", higher, true)
        }
        // Reached when no step lies above the dose. " or off it." is added when the dose matches
        // no ladder step, for example a dose above the top.
        reasons += "You're at the top of the label ladder" +
            (if (ladder.none { abs(it - plan.doseMg) < 1e-6 }) " or off it." else ".")
        return info(DoseAction.START_MAINTENANCE, "Switch to maintenance at $current", plan.doseMg, true)
    }
}
