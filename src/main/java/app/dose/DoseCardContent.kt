/*
 * Renders the body of several different cards inside a Compose Column, choosing the layout from
 * the integer kind and casting the three untyped constructor slots to whatever that layout needs.
 * invoke forwards the caller's ColumnScope, composer and change flags to a stored composable
 * lambda, which calls Content. Content switches on kind. Kinds 0 to 4 each draw one card, kind 5
 * hands off to renderDoseRows for the dose ladder, and any other value draws the calendar checkbox
 * and reminder chips. Click handlers are action objects built inside remember, so recomposition
 * reuses the same instance while the keys are unchanged.
 */
package app.dose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.charts.LineChart
import app.charts.formatNumber
import app.dosing.DoseAction
import app.dosing.DoseInfo
import app.dosing.lossRate
import app.dosing.planTitle
import app.plan.doseLabel
import app.plan.dosesOnHand
import app.plan.syringeVolume
import app.plan.usesSyringe
import app.recommendation.RecommendationButtonContent
import app.screens.ButtonLabels
import app.reminders2.NavigateAction
import app.reminders2.ReminderAction
import app.screens.ReminderChipLabel
import app.screens.StateAction
import app.reminders2.defaultReminders
import app.theme.AccentColor
import app.theme.SuccessColor
import app.theme.WarningColor
import app.ui.VSpace
import app.ui.formatDate
import app.ui.formatDateTime
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.MedicationPlan
import com.valtafen.glpjourney.data.WeightLog
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Every branch casts an Any? slot to a generic type such as State<AppData> or List<WeightLog>, and
 * those casts cannot be checked at runtime, so the warnings are silenced here.
 */
@Suppress("UNCHECKED_CAST")
class DoseCardContent(
    val subject: Any?,
    val extra: Any?,
    val extraList: Any?,
    val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Kept as a composable lambda property so that invoke can reach Content through the
     * ComposableLambda invoke signature. The cast in invoke throws if this value is not a
     * ComposableLambda at runtime.
     */
    private val body: @Composable ColumnScope.() -> Unit = { Content() }

    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // A compiled composable lambda takes the caller's composer and change flags as plain arguments.
        (body as ComposableLambda).invoke(scope, composer, changed)
    }

    @Composable
    private fun ColumnScope.Content() {
        // Any kind outside 0 to 5, negative values included, falls through to the final else
        // branch.
        when (kind) {
            0 -> { // Card body: optional header row above the content
                // When both title and actions are null, the header row and its spacer are skipped
                // and only the content is drawn.
                val title = subject as String?
                val actions = extra as (@Composable () -> Unit)?
                val content = extraList as ComposableLambda
                Column(Modifier.padding(16.dp)) {
                    if (title != null || actions != null) {
                        // The title takes weight 1, which pushes the actions to the right edge.
                        // Without a title, the actions sit at the start of the row.
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            if (title != null) {
                                Text(
                                    title,
                                    modifier = Modifier.weight(1f),
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.titleMedium,
                                )
                            }
                            actions?.invoke()
                        }
                        Spacer(Modifier.height(10.dp))
                    }
                    content(this, currentComposer, 0)
                }
            }
            1 -> { // Weekly loss-rate chart
                // The State object itself is kept so the filter below reads weights from the
                // current value.
                val dataState = subject as State<AppData>
                val data = dataState.value
                // Reading both .value properties subscribes this card to changes in the data and
                // the range, and the cached points are rebuilt when either one changes. The filter
                // keeps logs at least 14 × 86,400,000 = 1,209,600,000 ms after the first weigh-in.
                // For example, with the first weigh-in at T, a log at T+10 days is dropped and one
                // at T+14 days is kept. With no weights at all, the cutoff is 14 days after epoch
                // 0. Logs for which lossRate returns null are then removed.
                val range = (extra as State<String>).value

                // Rates start two weeks after the reference weigh-in
                val points = remember(data, range) {
                    (extraList as List<WeightLog>)
                        .filter { weight ->
                            weight.at >= (dataState.value.weights.firstOrNull()?.at ?: 0L) + 14L * 86_400_000
                        }
                        .mapNotNull { log ->
                            lossRate(dataState.value, log.at)
                                ?.let { r -> ChartPoint(r.toDouble(), log.at) }
                        }
                }
                // Each point pairs the rate as a Double with its log timestamp.
                LineChart(
                    Series("Loss rate", points, AccentColor, "%/wk", 2, 24),
                    heightDp = 180,
                )
            }
            2 -> { // Latest weight, change since start and progress to goal
                // A null latest shows an em dash in place of the number, and the change column
                // stays empty.
                val latest = subject as WeightLog?
                val start = extra as Double?
                Row(verticalAlignment = Alignment.Bottom) {
                    Text(
                        if (latest != null) String.format("%.1f", latest.lb) else "\u2014",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.displayMedium,
                    )
                    // The bottom padding lifts the small unit text so it sits near the baseline of
                    // the large number, since the row aligns its children to the bottom.
                    Text(
                        " lb",
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // This column takes all the width left over and right-aligns the change text
                    // against the card's edge.
                    Column(Modifier.weight(1f), horizontalAlignment = Alignment.End) {
                        if (latest != null && start != null) {
                            // A positive change means weight lost. Example: start 220 and latest
                            // 212.4 give 7.6, shown as "−7.6 lb" in the success color. A latest of
                            // 222 gives −2, shown as "+2.0 lb" in the warning color. A change of
                            // exactly zero counts as a loss and shows as "−0.0 lb".
                            val change = start - latest.lb
                            Text(
                                String.format("%s%.1f lb", if (change >= 0.0) "\u2212" else "+", abs(change)),
                                color = if (change >= 0.0) SuccessColor else WarningColor,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleLarge,
                            )
                            Text(
                                String.format("since start (%.1f)", start),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
                if (latest != null && start != null) {
                    // The progress bar is drawn only when the goal is below the start. This keeps
                    // the divisor start − goal strictly positive, so it is never zero or negative.
                    val goal = extraList as Double?
                    if (goal != null && start > goal) {
                        // Example: start 220, goal 180 and latest 212.4 give 7.6 / 40 = 0.19. The
                        // text then reads "19% to goal of 180 lb · 32.4 lb to go". Once the goal
                        // is passed the fraction clamps to 1, and a gain above the start clamps it
                        // to 0.
                        val fraction = ((start - latest.lb) / (start - goal)).coerceIn(0.0, 1.0)
                        VSpace(8)
                        LinearProgressIndicator(
                            progress = { fraction.toFloat() },
                            modifier = Modifier.fillMaxWidth().height(10.dp),
                        )
                        VSpace(4)
                        // Below the goal this value turns negative, so it is clamped to 0 when
                        // formatted.
                        val remaining = latest.lb - goal
                        Text(
                            String.format(
                                "%.0f%% to goal of %.0f lb \u00b7 %.1f lb to go",
                                fraction * 100,
                                goal,
                                remaining.coerceAtLeast(0.0),
                            ),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            3 -> { // Current dose, draw volume, next dose and supply
                val plan = subject as MedicationPlan
                val nextDoseAt = plan.nextDoseAt
                Text(
                    planTitle(plan),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
                // The draw line appears only when syringeVolume returns a value for the current
                // dose.
                val drawCc = syringeVolume(plan, plan.doseMg)
                if (drawCc != null) {
                    // Rounded to the nearest half cc
                    val rounded = (drawCc.toDouble() * 2).roundToInt() / 2.0
                    Text(
                        "Draw " +
                            (if (rounded % 1.0 == 0.0) rounded.toInt().toString() else String.format("%.1f", rounded)) +
                            " cc on your syringe",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                if (nextDoseAt != null) {
                    // The clock is read during composition, so this label only changes when the
                    // card recomposes.
                    val until = nextDoseAt - System.currentTimeMillis()
                    // More than one hour (3,600,000 ms) past the due time counts as overdue.
                    // Anything from one hour late up to 24 hours ahead reads as today or soon.
                    // Later doses show whole days by truncating division, so 60 hours (216,000,000
                    // ms) reads "In 2 days".
                    val label = if (until < -3_600_000L) {
                        "Overdue since " + formatDateTime(nextDoseAt, false)
                    } else if (until < 86_400_000L) {
                        "Today/soon \u00b7 " + formatDateTime(nextDoseAt, false)
                    } else {
                        "In " + until / 86_400_000L + " days \u00b7 " + formatDateTime(nextDoseAt, false)
                    }
                    Text(
                        label,
                        color = if (until < -3_600_000L) {
                            MaterialTheme.colorScheme.error
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                    )
                }
                val onHand = dosesOnHand(plan)
                if (onHand != null) {
                    // The supply count is truncated, so 3.7 doses on hand displays as 3.
                    val doses = onHand.toInt()
                    VSpace(6)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The comparison is inclusive. Exactly reorderAtDoses doses left already
                        // shows the warning icon, the warning color and the re-up suffix.
                        if (doses <= plan.reorderAtDoses) {
                            Icon(
                                Icons.Filled.Warning,
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = WarningColor,
                            )
                        }
                        // The milligram total is appended only for syringe plans that also record
                        // mgOnHand.
                        val mgNote = if (usesSyringe(plan)) {
                            plan.mgOnHand?.let { mg -> " (" + formatNumber(mg.toDouble()) + ")" } ?: ""
                        } else {
                            ""
                        }
                        Text(
                            " " + doses + " dose(s) on hand" + mgNote +
                                (if (doses <= plan.reorderAtDoses) " \u2014 time to re-up" else ""),
                            color = if (doses <= plan.reorderAtDoses) {
                                WarningColor
                            } else {
                                MaterialTheme.colorScheme.onSurfaceVariant
                            },
                        )
                    }
                }
                VSpace(10)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // remember is given no keys, so the action built on first composition is
                    // reused even if a different state object is passed later.
                    val dialogState = extraList as MutableState<Boolean>
                    Button(
                        onClick = remember { StateAction(dialogState, 1) },
                        content = ButtonLabels.dialogButton,
                    )
                    // This NavigateAction is rebuilt only when a different navController arrives.
                    val navController = extra as NavHostController
                    OutlinedButton(
                        onClick = remember(navController) { NavigateAction(navController, 5) as () -> Unit },
                        content = ButtonLabels.navButton,
                    )
                }
            }
            4 -> { // Dose recommendation with its reasons
                val info = subject as DoseInfo
                // Colors are chosen by the ordinal's position, so reordering DoseAction's
                // constants changes which color each action gets. The throwing branch is reached
                // only if the enum has more than five constants.
                val color = when (info.action.ordinal) {
                    0 -> SuccessColor
                    1 -> WarningColor
                    2 -> MaterialTheme.colorScheme.onSurface
                    3 -> MaterialTheme.colorScheme.secondary
                    4 -> WarningColor
                    else -> throw NoWhenBranchMatchedException()
                }
                Text(
                    info.title,
                    color = color,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
                VSpace(6)
                // One bullet line is drawn per reason, and an empty list draws none.
                for (reason in info.reasons) {
                    Text("\u2022 " + reason, style = MaterialTheme.typography.bodyMedium)
                }
                VSpace(8)
                Text(
                    "This follows the label titration schedule and your logged response. Confirm dose changes with your prescriber.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                // extra and extraList are cast only inside this block. For HOLD, or when canApply
                // is false, those slots are never read.
                if (info.action != DoseAction.HOLD && info.canApply) {
                    VSpace(8)
                    val dialogState = extra as MutableState<Boolean>
                    val plan = extraList as MedicationPlan
                    Button(
                        onClick = remember { StateAction(dialogState, 8) },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        RecommendationButtonContent(info, plan)
                    }
                }
            }
            5 -> { // Dose ladder
                // In this kind, subject is the plan, extra the DoseInfo and extraList the ladder
                // of milligram steps.
                renderDoseRows()
            }
            else -> { // Calendar opt-in and reminder chips
                val calendarState = subject as MutableState<Boolean>
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = calendarState.value,
                        onCheckedChange = { calendarState.value = it },
                    )
                    Text("Also add to Google Calendar")
                }
                val dataState = extra as State<AppData>
                val context = extraList as Context
                // One chip is drawn per entry in defaultReminders.
                for (reminder in defaultReminders) {
                    AssistChip(
                        onClick = remember(dataState, context, reminder) {
                            // The checkbox's state object itself is passed, not its current value,
                            // so the action holds the same state the checkbox writes to.
                            // calendarState is not among the remember keys.
                            ReminderAction(calendarState, dataState, context, reminder)
                        },
                        label = { ReminderChipLabel(reminder) },
                    )
                }
            }
        }
    }

    @Composable
    private fun renderDoseRows() {
        // Expects the same slot types that kind 5 documents.
        val plan = subject as MedicationPlan
        val info = extra as DoseInfo
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Every step gets weight 1, so all steps share the row width equally.
            for (mg in extraList as List<Double>) {
                // A tolerance of 1e-6 absorbs floating-point drift, so 2.5 and 2.5000000001 still
                // match. A step equal to both the current and the next dose is marked only as
                // current.
                val current = abs(mg - plan.doseMg) < 1e-6
                val next = abs(mg - info.nextDoseMg) < 1e-6 && !current
                // The first matching rule wins. Example: with ladder [2.5, 5, 7.5, 10], current 5
                // and next 7.5, step 2.5 is faded primary, 5 is solid primary, 7.5 is the warning
                // tint and 10 is the plain surface.
                val background = if (current) {
                    MaterialTheme.colorScheme.primary
                } else if (next) {
                    WarningColor.copy(alpha = 0.5f)
                } else if (mg < plan.doseMg) {
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.25f)
                } else {
                    MaterialTheme.colorScheme.surfaceContainerLow
                }
                Box(
                    Modifier
                        .weight(1f)
                        .height(if (usesSyringe(plan)) 54.dp else 44.dp)
                        .background(background, RoundedCornerShape(10.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            formatNumber(mg) + " mg",
                            color = if (current) MaterialTheme.colorScheme.onPrimary else Color.Unspecified,
                            fontWeight = if (current) FontWeight.Bold else null,
                            textAlign = TextAlign.Center,
                        )
                        val cc = syringeVolume(plan, mg)
                        if (cc != null) {
                            // Rounded to the nearest half cc
                            val rounded = (cc.toDouble() * 2).roundToInt() / 2.0
                            Text(
                                (if (rounded % 1.0 == 0.0) rounded.toInt().toString() else String.format("%.1f", rounded)) +
                                    " cc",
                                color = if (current) {
                                    MaterialTheme.colorScheme.onPrimary
                                } else {
                                    MaterialTheme.colorScheme.onSurfaceVariant
                                },
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                }
            }
        }
        VSpace(6)
        // The unit prefix matches whether the boxes show a cc line.
        val prefix = if (usesSyringe(plan)) "mg / syringe units \u00b7 " else "mg \u00b7 "
        // The footer joins the current dose label, its start date, the day count from DoseInfo and
        // the lowercased phase name.
        Text(
            prefix + "on " + doseLabel(plan, plan.doseMg) + " since " + formatDate(plan.currentDoseSince) +
                " (" + info.daysOnDose + " days) \u00b7 " + plan.phase.name.lowercase() + " phase",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
