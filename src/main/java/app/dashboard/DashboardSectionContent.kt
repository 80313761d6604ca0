/*
 * Renders the dashboard's reusable slot bodies from one Function3 whose kind picks a branch: 0 the
 * navigation tabs, 1 the day-interval chips, 2 and 3 the calorie and 90-day weight charts, 4 a
 * dose card, 5 a list of rows with a trailing button, 6 a dose-change label, 7 the reminder list,
 * 8 the exact-alarm prompt and a navigation button, and any other value the backup buttons. Each
 * call receives the layout scope, a Composer and a changed-flags Int, while primary and secondary
 * carry that branch's two inputs and are cast only when the branch runs. Every branch first tests
 * the flags together with x(), and on that path it only calls L() and adds nothing. Click handlers
 * share one pattern: the value returned by G() is reused unless a check on the handler's captured
 * inputs returns true or the value is Composer.Empty, in which case a new action object is built
 * and handed to a0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.dashboard

import L.*
import I.*
import t.b0_2
import t.f_2
import androidx.compose.foundation.layout.Arrangement
import t.q_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavHostController
import android.app.AlarmManager
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import android.os.Build
import androidx.compose.foundation.layout.LayoutWeightElement
import app.actions.ClickAction
import app.chart.ChartKt
import app.dose.ChartPoint
import app.dose.DoseInputs
import app.dose.LabelText
import app.dose.Series
import app.dose.StartScreen
import app.plan.doseLabel
import app.plan.DoseInfo
import app.plan.DoseKind
import app.reminders.ReminderNotifier
import app.reminders2.CalendarPermissionContent
import app.reminders2.FilePickerLaunchAction
import app.reminders2.NavigateAction
import app.reminders2.ReminderRowContent
import app.reminders2.SectionKt
import app.reminders2.SettingsLaunchAction
import app.reminders2.SortComparator
import app.reminders2.SuggestionContent
import app.theme.AppColors
import app.toggles.ToggleAction
import app.ui.UiHelpers
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.FoodLog
import com.valtafen.glpjourney.data.MedicationPlan
import com.valtafen.glpjourney.data.Reminder
import com.valtafen.glpjourney.data.Repeat
import com.valtafen.glpjourney.data.WeightLog

// Body lambdas for the navigation bar, chip rows, section cards and buttons, selected by [kind].
class DashboardSectionContent(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * All branches end at the single return Unit below. A primary or secondary of the wrong type
     * fails at its cast when that branch runs, not when the object is constructed.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Compared by identity against the G() result in every cached-handler block below, so an
        // action is built whenever G() returns Composer.Empty, even if no check returned true.
        val empty = Composer.Empty
        // Any kind outside 0 through 8, including negative values, falls through to the else
        // branch.
        when (kind) {
            0 -> {
                // Navigation bar: one entry per NavTab in NavigationItems.items, with primary as
                // the current route string and secondary as the NavHostController.
                val innerT = receiver as RowScope
                val composer = composerArg as Composer
                var t = (changedArg as Number).toInt()
                // A flag is derived here only when both bits under mask 6 are clear: 4 if
                // f(innerT) returns true, otherwise 2. A caller that already set either bit keeps
                // its own value.
                if ((t and 6) == 0) t = t or if (composer.f(innerT)) 4 else 2
                // Uses t as adjusted above. The body is skipped only when the bits under 0x13
                // equal exactly 18 and x() returns true; any other combination emits every tab.
                if ((t and 0x13) == 18 && composer.x()) {
                    composer.L()
                } else {
                    // The list is cast to List<NavTab>, so an element of another type fails when
                    // that tab is reached.
                    for (tab in NavigationItems.items as List<NavTab>) {
                        // Only the tab whose route equals primary is selected. A null primary
                        // matches no non-null route, so then no tab is selected.
                        val selected = (primary as String?) == tab.route
                        composer.Q(-943745881)
                        // A null controller is passed through unchanged and captured as-is by the
                        // ClickAction. h(navController) is one of the two checks that decide
                        // whether that action is rebuilt.
                        val navController = secondary as NavHostController?
                        val invalid = composer.h(navController) or composer.f(tab)
                        var it = composer.G()
                        // The handler is rebuilt when either the controller check or the tab check
                        // returns true, so no tab keeps an action bound to an older controller or
                        // tab.
                        if (invalid || it === empty) {
                            it = ClickAction(2, navController, tab)
                            composer.a0(it)
                        }
                        val onClick = it as () -> Unit
                        composer.p(false)
                        // Both content slots get a NavItemContent for the same tab, with variants
                        // 0 and 1. The last argument keeps only the bits of t under 0xe and ORs in
                        // the constant 0x180c00.
                        I.E0_2.b(
                            innerT,
                            selected,
                            onClick,
                            T.f_2.b(1069398993, NavItemContent(tab, 0), composer),
                            null,
                            false,
                            T.f_2.b(716488686, NavItemContent(tab, 1), composer),
                            false,
                            null,
                            composer,
                            (t and 0xe) or 0x180c00
                        )
                    }
                }
            }

            // Day-interval chips: primary is the selected interval as text, and secondary is the
            // (Int) -> Unit that receives a chip's day count.
            1 -> {
                val innerT = receiver as FlowRowScope
                val composer = composerArg as Composer
                val t = (changedArg as Number).toInt()
                if ((t and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // Parsed once per call. A blank or non-numeric primary gives null, which
                    // leaves every chip unselected, while "14" selects the chip whose pair starts
                    // with 14. A null primary fails the non-null cast.
                    val selected = (primary as String).toIntOrNull()
                    for (interval in DoseInputs.dayIntervalOptions as List<Pair<*, *>>) {
                        // Each option must be a Pair whose first value is a Number of days and
                        // whose second is the chip label; any other shape fails these casts.
                        val days = (interval.first as Number).toInt()
                        val chipLabel = interval.second as String
                        val isSelected = selected != null && days == selected.toInt()
                        composer.Q(889865398)
                        val ptVar = secondary as (Int) -> Unit
                        // StartScreen captures both the callback and days, so a true result from
                        // either check rebuilds it; otherwise the instance from G() is reused.
                        val invalid = composer.f(ptVar) or composer.d(days)
                        var it = composer.G()
                        if (invalid || it === empty) {
                            it = StartScreen(ptVar, days)
                            composer.a0(it)
                        }
                        val onClick = it as () -> Unit
                        composer.p(false)
                        // The chip label is wrapped in LabelText(chipLabel, 2) under a fixed key.
                        // The chip's selected state comes only from isSelected.
                        I.T_2.c(
                            isSelected,
                            onClick,
                            T.f_2.b(529012132, LabelText(chipLabel, 2), composer),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            384
                        )
                    }
                }
            }

            // Calorie chart: primary maps an epoch-day key to that day's FoodLog list, and
            // secondary is the MutableState holding AppData.
            2 -> {
                val innerT = receiver as ColumnScope
                val composer = composerArg as Composer
                val t = (changedArg as Number).toInt()
                if ((t and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val mapType = primary as Map<*, *>
                    // Builds one point per map entry, with the day's calories summed. For example,
                    // key 19800 with logs of 300 and 450 kcal yields ChartPoint(750.0, 19800). An
                    // entry with an empty list sums to 0 and still plots at zero.
                    val data = mapType.entries.map { entry ->
                        val epochDay = (entry.key as Number).toLong()
                        val sum = (entry.value as List<*>).sumOf { (it as FoodLog).calories }
                        ChartPoint(sum.toDouble(), epochDay)
                    }.sortedWith(SortComparator(0))
                    val series = Series("Calories", data, AppColors.ChartSecondary, " kcal", 0, 8)
                    // Read from the current AppData on every call. A null target reaches the chart
                    // as null.
                    val dailyCalorieTarget = ((secondary as MutableState<Any?>).value as AppData).settings.dailyCalorieTarget
                    ChartKt.chart(
                        series,
                        null,
                        dailyCalorieTarget?.toDouble(),
                        180,
                        null,
                        composer,
                        3080,
                        18
                    )
                }
            }

            // Weight chart: secondary is the AppData state, and primary is the goal weight, which
            // may be null.
            3 -> {
                val innerT = receiver as ColumnScope
                val composer = composerArg as Composer
                val t = (changedArg as Number).toInt()
                if ((t and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // 90 days in milliseconds
                    val ninetyDaysAgo = System.currentTimeMillis() - 7776000000L
                    val weightLogs: List<WeightLog> = ((secondary as MutableState<Any?>).value as AppData).weights
                    // The cutoff is inclusive and is compared with WeightLog.at as epoch
                    // milliseconds, so a log taken exactly 90 days ago is kept. No sort is
                    // applied, so logs keep their stored order.
                    val filteredWeights = weightLogs.filter { it.at >= ninetyDaysAgo }
                    // Each remaining log becomes a point built from its lb value and its time at.
                    // If no log is recent enough, the Series is still built, with no points.
                    val data = filteredWeights.map { ChartPoint(it.lb, it.at) }
                    val series = Series("Weight", data, AppColors.ChartPrimary, " lb", 0, 88)
                    // A null goal reaches the chart as null, in the same position as the calorie
                    // target in kind 2.
                    val goalWeight = primary as Double?
                    ChartKt.chart(
                        series,
                        null,
                        goalWeight,
                        180,
                        null,
                        composer,
                        3080,
                        18
                    )
                }
            }

            // Dose card: primary is a DoseInfo, and secondary is the NavHostController used by the
            // button at the end.
            4 -> {
                val innerT = receiver as ColumnScope
                val composer = composerArg as Composer
                val t = (changedArg as Number).toInt()
                if ((t and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val doseInfo = primary as DoseInfo
                    // The title colour depends on the DoseKind ordinal. Ordinal 0 uses
                    // ChartPrimary, ordinals 1 and 4 use ChartSecondary, and ordinals 2 and 3 read
                    // fields q and f of the I.U_2 value that composer.k returns for I.W_2.a. Each
                    // case calls Q and then p(false) before yielding its colour.
                    val color = when (doseInfo.kind.ordinal) {
                        0 -> {
                            composer.Q(-1271086559)
                            composer.p(false)
                            AppColors.ChartPrimary
                        }
                        1 -> {
                            composer.Q(-1271088158)
                            composer.p(false)
                            AppColors.ChartSecondary
                        }
                        2 -> {
                            composer.Q(-1271082266)
                            val qColor = (composer.k(I.W_2.a) as I.U_2).q
                            composer.p(false)
                            qColor
                        }
                        3 -> {
                            composer.Q(-1271084410)
                            val fColor = (composer.k(I.W_2.a) as I.U_2).f
                            composer.p(false)
                            fColor
                        }
                        4 -> {
                            composer.Q(-1271088158)
                            composer.p(false)
                            AppColors.ChartSecondary
                        }
                        else -> {
                            // Reached only for an ordinal above 4. Q and p(false) still run before
                            // the exception is thrown.
                            composer.Q(-1271090405)
                            composer.p(false)
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    I.q2_2.b(
                        doseInfo.title,
                        null,
                        color,
                        0L,
                        FontWeight.SemiBold,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        196608,
                        131034
                    )
                    // Sits between the title and the subtitle, with 4 as its size argument.
                    UiHelpers.spacer(4, composer, 6)
                    // Only the first subtitle element is shown. An empty subtitle list gives an
                    // empty string, and a first element that is not a String fails the cast.
                    val subtitle = doseInfo.subtitle.firstOrNull() as String? ?: ""
                    val textStyle = (composer.k(I.w2_2.a) as I.v2_2).l
                    I.q2_2.b(
                        subtitle,
                        null,
                        (composer.k(I.W_2.a) as I.U_2).s,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        composer,
                        0,
                        65530
                    )
                    composer.Q(-1271072907)
                    // NavigateAction is rebuilt only when h(navController) returns true or G()
                    // yields Composer.Empty. Its second argument, 6, is passed unchanged.
                    val navController = secondary as NavHostController?
                    val invalid = composer.h(navController)
                    var it = composer.G()
                    if (invalid || it === empty) {
                        it = NavigateAction(navController, 6)
                        composer.a0(it)
                    }
                    val onClick = it as () -> Unit
                    composer.p(false)
                    // The button's content is SuggestionContent.buttonLabel, and its click runs
                    // the cached NavigateAction.
                    I.b1_2.i(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        SuggestionContent.buttonLabel,
                        composer,
                        805306368
                    )
                }
            }

            // List of rows: primary is an ArrayList of Triple<String, String, String>, and
            // secondary is a (String) -> Unit that receives the first string of the row whose
            // button is pressed.
            5 -> {
                val innerT = receiver as ColumnScope
                val composer = composerArg as Composer
                val t = (changedArg as Number).toInt()
                if ((t and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    (primary as ArrayList<*>).forEachIndexed { index, item ->
                        val (artifactPath, artifactIdx, artifactDir) = item as Triple<String, String, String>
                        composer.Q(-828998851)
                        // For every item after the first, I.b1_2.f runs before the row. So n items
                        // produce n - 1 of these calls, and none comes before the first row.
                        if (index > 0) I.b1_2.f(null, 0.0F, 0L, composer, 0)
                        composer.p(false)
                        val rowModifier = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.c_2.a, 0.0F, 6, 1
                        )
                        // Children are placed from the start edge and centred vertically within
                        // the row.
                        val rowPolicy = b0_2.b(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                        val hash = composer.P
                        val composition = composer.m()
                        val modifier = X.a_2.c(composer, rowModifier)
                        val applier = v0.j_2.b
                        // The row opens with this U call and is closed by the p(true) after the
                        // trailing button. The weighted column inside it opens at its own U and
                        // closes with the p(true) after the two texts.
                        composer.U()
                        // composer.O chooses between l(applier) and d0(); the inner column repeats
                        // the same choice.
                        if (composer.O) composer.l(applier) else composer.d0()
                        val setPolicy = v0.j_2.f
                        L.d_2.T(composer, setPolicy, rowPolicy)
                        val setLocals = v0.j_2.e
                        L.d_2.T(composer, setLocals, composition)
                        val set = v0.j_2.g
                        // The hash-based call runs when O is true or G() differs from the hash
                        // read from P above.
                        if (composer.O || composer.G() != hash) {
                            com.anthropic.models.a_2.x(hash, composer, hash, set)
                        }
                        val setModifier = v0.j_2.d
                        L.d_2.T(composer, setModifier, modifier)
                        if (!(1.0F > 0.0)) throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                        // A weight of 1 with fill set to true makes the text column take the width
                        // the trailing button leaves, which keeps the button at the row's end.
                        val rowWeight = LayoutWeightElement(1.0F, true)
                        val columnPolicy = q_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                        val hash1 = composer.P
                        val composition1 = composer.m()
                        val modifier1 = X.a_2.c(composer, rowWeight)
                        composer.U()
                        if (composer.O) composer.l(applier) else composer.d0()
                        L.d_2.T(composer, setPolicy, columnPolicy)
                        L.d_2.T(composer, setLocals, composition1)
                        if (composer.O || composer.G() != hash1) {
                            com.anthropic.models.a_2.x(hash1, composer, hash1, set)
                        }
                        L.d_2.T(composer, setModifier, modifier1)
                        // The triple's second string is passed first, in SemiBold. The third
                        // follows, with style l of the I.v2_2 value and colour s of the I.U_2
                        // value.
                        I.q2_2.b(artifactIdx, null, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 131038)
                        val idxStyle = (composer.k(I.w2_2.a) as I.v2_2).l
                        I.q2_2.b(artifactDir, null, (composer.k(I.W_2.a) as I.U_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, idxStyle, composer, 0, 65530)
                        composer.p(true)
                        composer.Q(260292941)
                        val onClickFn = secondary as (String) -> Unit
                        // The handler captures the callback and the triple's first string, so rows
                        // with different first strings each get their own ClickAction(6, ...).
                        val invalid1 = composer.f(onClickFn) or composer.f(artifactPath)
                        var it = composer.G()
                        if (invalid1 || it === empty) {
                            it = ClickAction(6, onClickFn, artifactPath)
                            composer.a0(it)
                        }
                        val onClick = it as () -> Unit
                        composer.p(false)
                        // The trailing control takes SectionKt.Shape as its content and runs the
                        // cached ClickAction when clicked.
                        I.b1_2.g(onClick, null, false, null, SectionKt.Shape, composer, 196608)
                        composer.p(true)
                    }
                }
            }

            // Dose-change label: primary is a DoseInfo, and secondary is the MedicationPlan used
            // to format both doses.
            6 -> {
                val innerT = receiver as RowScope
                val composer = composerArg as Composer
                val t = (changedArg as Number).toInt()
                if ((t and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val doseInfo = primary as DoseInfo
                    val medicationPlan = secondary as MedicationPlan
                    // START_MAINTENANCE shows only the target dose. Every other kind shows the
                    // plan's current doseMg and then the DoseInfo value; for example, if doseLabel
                    // gives "5 mg" and "7.5 mg", the text reads "Apply: 5 mg → 7.5 mg".
                    val formattedText = if (doseInfo.kind == DoseKind.START_MAINTENANCE) {
                        "Switch to maintenance at " + doseLabel(medicationPlan, doseInfo.value)
                    } else {
                        "Apply: " + doseLabel(medicationPlan, medicationPlan.doseMg) + " → " +
                            doseLabel(medicationPlan, doseInfo.value)
                    }
                    I.q2_2.b(formattedText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070)
                }
            }

            // Reminder list: primary is the MutableState holding AppData, and secondary is the
            // Context passed to each row's toggle and delete actions.
            7 -> {
                val innerT = receiver as ColumnScope
                val composer = composerArg as Composer
                val t = (changedArg as Number).toInt()
                if ((t and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(918785015)
                    val appState = primary as MutableState<Any?>
                    // The placeholder is added only when there are no reminders. In that case the
                    // loop below has nothing to iterate, so only this text appears.
                    if ((appState.value as AppData).reminders.isEmpty()) {
                        I.q2_2.b(
                            "None yet.",
                            null,
                            (composer.k(I.W_2.a) as I.U_2).s,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            131066
                        )
                    }
                    // Closes the group opened by Q(918785015), whether or not the placeholder was
                    // added.
                    composer.p(false)
                    // AppData is read from the state again here. Rows appear in SortComparator(4)
                    // order, not in stored order.
                    val reminderList: List<Reminder> = (appState.value as AppData).reminders.sortedWith(SortComparator(4))
                    reminderList.forEachIndexed { index, reminder ->
                        composer.Q(918792117)
                        // Same rule as kind 5: for every row after the first, I.b1_2.f runs before
                        // it.
                        if (index > 0) I.b1_2.f(null, 0.0F, 0L, composer, 0)
                        composer.p(false)
                        val rowModifier = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.c_2.a, 0.0F, 6, 1
                        )
                        val rowPolicy = b0_2.b(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                        val hash = composer.P
                        val composition = composer.m()
                        val modifier = X.a_2.c(composer, rowModifier)
                        val applier = v0.j_2.b
                        composer.U()
                        if (composer.O) composer.l(applier) else composer.d0()
                        val setPolicy = v0.j_2.f
                        L.d_2.T(composer, setPolicy, rowPolicy)
                        val setLocals = v0.j_2.e
                        L.d_2.T(composer, setLocals, composition)
                        val set = v0.j_2.g
                        if (composer.O || composer.G() != hash) {
                            com.anthropic.models.a_2.x(hash, composer, hash, set)
                        }
                        val setModifier = v0.j_2.d
                        L.d_2.T(composer, setModifier, modifier)
                        if (!(1.0F > 0.0)) throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                        val rowWeight = LayoutWeightElement(1.0F, true)
                        val columnPolicy = q_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                        val hash1 = composer.P
                        val composition1 = composer.m()
                        val modifier1 = X.a_2.c(composer, rowWeight)
                        composer.U()
                        if (composer.O) composer.l(applier) else composer.d0()
                        L.d_2.T(composer, setPolicy, columnPolicy)
                        L.d_2.T(composer, setLocals, composition1)
                        if (composer.O || composer.G() != hash1) {
                            com.anthropic.models.a_2.x(hash1, composer, hash1, set)
                        }
                        L.d_2.T(composer, setModifier, modifier1)
                        I.q2_2.b(reminder.title, null, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 131038)
                        // A null next trigger time shows "done". Otherwise formatTime receives the
                        // time as a Long, with false as its second argument.
                        val nextTriggerTime = ReminderNotifier.nextTriggerTime(reminder)
                        val timeText = if (nextTriggerTime != null) UiHelpers.formatTime(nextTriggerTime.toLong(), false) else "done"
                        // Covers every Repeat entry, because a when expression with no else must
                        // be exhaustive. For example, EVERY_N_DAYS with everyDays 3 gives "every 3
                        // days".
                        val repeatText = when (reminder.repeat) {
                            Repeat.NONE -> "once"
                            Repeat.DAILY -> "daily"
                            Repeat.WEEKLY -> "weekly"
                            Repeat.EVERY_N_DAYS -> "every " + reminder.everyDays + " days"
                        }
                        // A reminder linked to a calendar event gets a trailing calendar mark. A
                        // linked daily reminder reads "<time> · daily · 📅", and an unlinked
                        // one-off reads "<time> · once".
                        val calendarIcon = if (reminder.calendarEventId != null) " · 📅" else ""
                        val subtitle = "$timeText · $repeatText$calendarIcon"
                        val idxStyle = (composer.k(I.w2_2.a) as I.v2_2).l
                        I.q2_2.b(subtitle, null, (composer.k(I.W_2.a) as I.U_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, idxStyle, composer, 0, 65530)
                        composer.p(true)
                        // The control's checked value comes straight from the stored enabled flag;
                        // this code does not change it locally.
                        val isEnabled = reminder.enabled
                        composer.Q(865564384)
                        val invalid1 = composer.f(reminder)
                        val context = secondary as Context?
                        val scheme = invalid1 or composer.h(context)
                        var it = composer.G()
                        if (scheme || it === empty) {
                            it = ToggleAction(1, reminder, context)
                            composer.a0(it)
                        }
                        val onToggle = it as (Boolean) -> Unit
                        composer.p(false)
                        // Receives the reminder's enabled value and the cached (Boolean) -> Unit
                        // handler.
                        androidx.compose.material3.a_2.a(isEnabled, onToggle, null, false, null, composer, 0)
                        composer.Q(865568924)
                        // The delete handler runs the same two checks but is a separate
                        // ClickAction(8, ...) cached under its own Q key, so it never replaces the
                        // toggle handler.
                        val arrangement = composer.f(reminder) or composer.h(context)
                        var it2 = composer.G()
                        if (arrangement || it2 === empty) {
                            it2 = ClickAction(8, reminder, context)
                            composer.a0(it2)
                        }
                        val onDelete = it2 as () -> Unit
                        composer.p(false)
                        // The trailing control's content is ReminderRowContent.trailingIcon, and
                        // it runs the cached delete action.
                        I.b1_2.g(onDelete,
                            null,
                            false,
                            null,
                            ReminderRowContent.trailingIcon,
                            composer,
                            196608)
                        composer.p(true)
                    }
                }
            }

            // Alarm settings: primary is the Context used for the system service and the settings
            // action, and secondary is the NavHostController for the bottom button.
            8 -> {
                val innerT = receiver as ColumnScope
                val composer = composerArg as Composer
                val t = (changedArg as Number).toInt()
                if ((t and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val context = primary as Context
                    val alarmManagerService = context.getSystemService(AlarmManager::class.java)
                    composer.Q(314376756)
                    // The prompt and its button appear only on API 31 and above, and only when
                    // exact alarms are not permitted. Below 31 the SDK test short-circuits, so
                    // canScheduleExactAlarms, which exists from API 31, is never called there.
                    if (Build.VERSION.SDK_INT >= 31 && !alarmManagerService.canScheduleExactAlarms()) {
                        I.q2_2.b(
                            "Allow exact alarms so dose reminders fire on time.",
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            (composer.k(I.w2_2.a) as I.v2_2).l,
                            composer,
                            6,
                            65534
                        )
                        composer.Q(314383189)
                        val invalid = composer.h(context)
                        var it = composer.G()
                        if (invalid || it === empty) {
                            // Built from the context with tag 1, and rebuilt when h(context)
                            // returns true.
                            it = SettingsLaunchAction(context, 1)
                            composer.a0(it)
                        }
                        val onClick = it as () -> Unit
                        composer.p(false)
                        I.b1_2.b(
                            onClick,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            CalendarPermissionContent.exactAlarmButton,
                            composer,
                            805306368,
                            510
                        )
                    }
                    // Closes the group opened by Q(314376756), whether or not the prompt was
                    // added.
                    composer.p(false)
                    composer.Q(314389182)
                    // The bottom button is always present, whatever the alarm check decides. Its
                    // NavigateAction uses tag 12 and may capture a null controller.
                    val navController = secondary as NavHostController?
                    val invalid1 = composer.h(navController)
                    var it2 = composer.G()
                    if (invalid1 || it2 === empty) {
                        it2 = NavigateAction(navController, 12)
                        composer.a0(it2)
                    }
                    val onClick = it2 as () -> Unit
                    composer.p(false)
                    // Takes c_2.a as its modifier, while the other buttons in this class pass null
                    // in that position.
                    I.b1_2.h(
                        onClick,
                        androidx.compose.foundation.layout.c_2.a,
                        false,
                        null,
                        null,
                        null,
                        null,
                        CalendarPermissionContent.navigateButton,
                        composer,
                        805306416,
                        508
                    )
                }
            }

            else -> {
                // Backup section, reached for any kind outside 0 to 8: primary and secondary are
                // two ManagedActivityResultLauncher values, either of which may be null, wired in
                // that order to the two buttons below.
                val innerT = receiver as ColumnScope
                val composer = composerArg as Composer
                val t = (changedArg as Number).toInt()
                if ((t and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    I.q2_2.b(
                        "Everything stays on this phone. Back it up to Drive or anywhere else as a JSON file.",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.k(I.w2_2.a) as I.v2_2).l,
                        composer,
                        6,
                        65534
                    )
                    // Separates the explanatory text from the button row, with 8 as its size
                    // argument.
                    UiHelpers.spacer(8, composer, 6)
                    val padding = f_2(8)
                    val modifier = Modifier
                    // The row's arrangement is f_2(8) and its vertical alignment is Alignment.Top.
                    // It uses the bare Modifier with no extra settings.
                    val column = b0_2.b(padding, Alignment.Top, composer, 6)
                    val hash = composer.P
                    val composition = composer.m()
                    val modifier1 = X.a_2.c(composer, modifier)
                    val applier = v0.j_2.b
                    // The row opens here and is closed by the p(true) after the second button, so
                    // both buttons belong to it.
                    composer.U()
                    if (composer.O) composer.l(applier) else composer.d0()
                    L.d_2.T(composer, v0.j_2.f, column)
                    L.d_2.T(composer, v0.j_2.e, composition)
                    val insetTop = v0.j_2.g
                    if (composer.O || composer.G() != hash) {
                        com.anthropic.models.a_2.x(hash, composer, hash, insetTop)
                    }
                    L.d_2.T(composer, v0.j_2.d, modifier1)
                    composer.Q(2015256238)
                    // The launcher is captured by FilePickerLaunchAction with tag 4. A null
                    // launcher is passed through as-is, and the action is rebuilt only when
                    // h(launcher) returns true.
                    val launcher = primary as ManagedActivityResultLauncher<Any?, *>?
                    val invalid = composer.h(launcher)
                    var it = composer.G()
                    if (invalid || it === empty) {
                        it = FilePickerLaunchAction(launcher, 4)
                        composer.a0(it)
                    }
                    val onClick = it as () -> Unit
                    composer.p(false)
                    // Its content is CalendarPermissionContent.launchButton, and its click runs
                    // the cached action that holds primary.
                    I.b1_2.e(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        CalendarPermissionContent.launchButton,
                        composer,
                        805306368,
                        510
                    )
                    composer.Q(2015259415)
                    // The second button wraps secondary with tag 5. It is cached and rebuilt
                    // separately from the first, under its own Q key.
                    val exportLauncher = secondary as ManagedActivityResultLauncher<Any?, *>?
                    val invalid1 = composer.h(exportLauncher)
                    var it2 = composer.G()
                    if (invalid1 || it2 === empty) {
                        it2 = FilePickerLaunchAction(exportLauncher, 5)
                        composer.a0(it2)
                    }
                    val onClick1 = it2 as () -> Unit
                    composer.p(false)
                    // Its content is CalendarPermissionContent.exportButton. It is added after the
                    // first button, so it follows that button in the row.
                    I.b1_2.h(
                        onClick1,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        CalendarPermissionContent.exportButton,
                        composer,
                        805306368,
                        510
                    )
                    composer.p(true)
                }
            }
        }
        // Every kind returns Unit; the function's result carries no value.
        return Unit
    }
}
