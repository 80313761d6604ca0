package com.valtafen.glpjourney.data

import android.content.ContentUris
import android.content.Context
import android.provider.CalendarContract
import calendar.CalendarHelper
import formatting.DoseFormatter
import java.util.Calendar
import kotlin.math.roundToInt
import app.reminders.ReminderNotifier
import schedule.DoseSchedule
import supply.dosesLeft
import supply.drawVolume
import supply.tracksVial

/**
 * State transitions for the medication plan (log a dose, save a plan, adjust supply) that also
 * reschedule reminders and keep the calendar event in sync.
 */
object PlanActions {

    /**
     * Fixed ids, so later calls can find these reminders in Repository.current.reminders and
     * reschedule or cancel them.
     */
    const val DOSE_REMINDER_ID = "dose-reminder"
    const val REORDER_REMINDER_ID = "reorder-reminder"

    /**
     * After supply changes, keep the "time to re-up" reminder in sync: schedule it when we're at or
     * below the plan's reorder threshold, and cancel it otherwise.
     */
    private fun checkReorder(ctx: Context, plan: MedicationPlan) {
        val remaining = plan.dosesLeft()
        // A null count means supply isn't tracked, so this falls to the else branch and cancels
        // any reorder reminder.
        if (remaining != null && remaining <= plan.reorderAtDoses) {
            // Notify now, and also save a daily repeat whose first trigger is one day (86,400,000
            // ms) from now.
            ReminderNotifier.showNotification(
                ctx, 4242, "Time to re-up ${plan.brand}",
                "${supplyText(plan)}. Request a refill so you don't miss a dose.",
            )
            ReminderNotifier.saveReminder(
                ctx,
                Reminder(
                    id = REORDER_REMINDER_ID, title = "Re-up ${plan.brand}",
                    message = "${supplyText(plan)} — order your refill.",
                    kind = "reorder", repeat = Repeat.DAILY,
                    at = System.currentTimeMillis() + 86_400_000L,
                ),
            )
        } else {
            Repository.current.reminders.find { it.id == REORDER_REMINDER_ID }
                ?.let { ReminderNotifier.cancelReminder(ctx, it) }
        }
    }

    /** Cancel the stale "time to re-up" reminder once we're restocked above the reorder threshold. */
    private fun clearReorderIfStocked(ctx: Context) {
        val p = Repository.current.plan
        // Unlike checkReorder, unknown supply counts as 0 here, so an untracked plan never cancels
        // the reminder.
        if ((p.dosesLeft() ?: 0) > p.reorderAtDoses) {
            Repository.current.reminders.find { it.id == REORDER_REMINDER_ID }
                ?.let { ReminderNotifier.cancelReminder(ctx, it) }
        }
    }

    /** Remaining supply as text, with the mg on hand when the vial volume is tracked; empty if unknown. */
    private fun supplyText(plan: MedicationPlan): String {
        val left = plan.dosesLeft() ?: return ""
        return if (plan.tracksVial() && plan.mgOnHand != null) {
            "$left dose(s) left (${DoseFormatter.formatMg(plan.mgOnHand)} on hand)"
        } else {
            "$left dose(s) left"
        }
    }

    /** Default next dose: the next occurrence of the plan's reminder time at/after [from]. */
    fun defaultNextDose(plan: MedicationPlan, from: Long = System.currentTimeMillis()): Long {
        val cal = Calendar.getInstance().apply {
            timeInMillis = from
            set(Calendar.HOUR_OF_DAY, plan.remindHour)
            set(Calendar.MINUTE, plan.remindMinute)
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        // The wall-clock time already passed on that day, so move to the next day. Exactly equal
        // counts as at/after.
        if (cal.timeInMillis < from) cal.add(Calendar.DAY_OF_YEAR, 1)
        return cal.timeInMillis
    }

    /** Append the dose, advance next-due by the plan's frequency, and reschedule the reminder. */
    fun logDose(ctx: Context, dose: DoseLog) {
        Repository.addDose(dose)
        val plan = Repository.current.plan
        // Deduct from the vial (mg mode) or decrement the pen's dose count (dose mode), if tracked.
        val deducted = when {
            // Mg mode takes precedence and leaves dosesRemaining unchanged. Both counts are
            // clamped at zero, and a null dose count stays null.
            plan.tracksVial() && plan.mgOnHand != null ->
                plan.copy(mgOnHand = (plan.mgOnHand - dose.doseMg).coerceAtLeast(0.0))
            else -> plan.copy(dosesRemaining = plan.dosesRemaining?.let { (it - 1).coerceAtLeast(0) })
        }
        // Half a day of slack so a dose logged a little early still lands on the following dose day.
        val nextDue = defaultNextDose(deducted, from = dose.at + deducted.frequencyDays * 86_400_000L - 43_200_000L)
        // Example: weekly plan, dose logged Mon 09:00, reminder 08:00. The search starts Sun
        // 21:00, so next due is Mon 08:00.
        val newPlan = deducted.copy(nextDoseAt = nextDue)
        Repository.update { it.copy(plan = newPlan) }
        // Roll the next dose reminder forward.
        Repository.current.reminders.find { it.id == DOSE_REMINDER_ID }?.let { r ->
            ReminderNotifier.saveReminder(ctx, r.copy(at = nextDue, enabled = true))
        }
        // newPlan is passed directly, so the reorder check sees the deducted supply.
        checkReorder(ctx, newPlan)
    }

    /**
     * Persist the plan and schedule the dose reminder; also replace the recurring event in the
     * chosen local calendar when [syncCalendar] is true. Returns a short status line.
     */
    fun savePlan(ctx: Context, newPlan: MedicationPlan, syncCalendar: Boolean = true): String {
        // Read before anything is saved; its calendarEventId is the event deleted below.
        val cur = Repository.current.plan
        val stamped = newPlan.copy(
            nextDoseAt = newPlan.nextDoseAt ?: defaultNextDose(newPlan),
        )
        // Draw volume rounds to half marks: 0.74 cc gives 0.5, 0.76 cc gives "1".
        val notes = mutableListOf<String>()

        // Reminder for the next dose (re-pinned on every save so changes take effect).
        ReminderNotifier.saveReminder(
            ctx,
            Reminder(
                id = DOSE_REMINDER_ID, title = "Dose day: ${DoseSchedule.label(stamped)}",
                message = "${
                    stamped.drawVolume()?.let { volume ->
                        // Round to the nearest half mark on the syringe.
                        val cc = (volume * 2).roundToInt() / 2.0
                        val ccText = if (cc % 1.0 == 0.0) cc.toInt().toString() else String.format("%.1f", cc)
                        "Draw $ccText cc on the syringe = ${DoseFormatter.formatMg(stamped.doseMg)} ${stamped.brand}."
                    } ?: "Time for your ${DoseFormatter.formatMg(stamped.doseMg)} ${stamped.brand} dose."
                } Log it in GLP Journey.",
                kind = "dose", at = stamped.nextDoseAt!!,
                repeat = when (stamped.frequencyDays) {
                    1 -> Repeat.DAILY
                    7 -> Repeat.WEEKLY
                    else -> Repeat.EVERY_N_DAYS
                },
                everyDays = stamped.frequencyDays,
            ),
        )
        notes += "Reminder set"

        // Calendar sync, when requested and permitted: replace the previous event with a fresh one.
        val settings = Repository.current.settings
        // If sync is skipped or no calendar exists, the previous calendarEventId is kept.
        var finalPlan = stamped
        if (syncCalendar && CalendarHelper.hasPermission(ctx)) {
            // Use the saved calendar, else the first one listed. With none, the old event stays
            // untouched.
            val calendarId = settings.calendarId
                ?: CalendarHelper.listCalendars(ctx).firstOrNull()?.id
            if (calendarId != null) {
                cur.calendarEventId?.let { eventId ->
                    if (CalendarHelper.hasPermission(ctx)) {
                        ctx.contentResolver.delete(
                            ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
                            null, null,
                        )
                    }
                } // recreate fresh
                // An every-N-days plan, e.g. 14, becomes "FREQ=DAILY;INTERVAL=14".
                val rrule = when (stamped.frequencyDays) {
                    1 -> "FREQ=DAILY"; 7 -> "FREQ=WEEKLY"; else -> "FREQ=DAILY;INTERVAL=${stamped.frequencyDays}"
                }
                val newEventId = CalendarHelper.insertRecurringEvent(
                    ctx, calendarId, "💉 ${DoseSchedule.label(stamped)}", stamped.nextDoseAt!!,
                    "GLP Journey dose schedule (${stamped.phase.name.lowercase()} phase).", rrule,
                )
                // Stored even when null, so the deleted event's id isn't kept.
                finalPlan = stamped.copy(calendarEventId = newEventId)
                if (newEventId != null) notes += "calendar updated"
            }
        }

        Repository.update { it.copy(plan = finalPlan) }
        // For example "Reminder set, calendar updated", or just "Reminder set".
        return notes.joinToString(", ")
    }

    /** User says the current vial/pen still has roughly [doses] left; clears any stale reorder alert. */
    fun setSupply(ctx: Context, doses: Int) {
        Repository.update { it.copy(plan = it.plan.copy(dosesRemaining = doses)) }
        // Must follow the update, because the check reads the plan from Repository.current.
        clearReorderIfStocked(ctx)
    }

    /** User says the current vial still has about [mg] mg left (never negative); clears any stale reorder alert. */
    fun setVialSupply(ctx: Context, mg: Double) {
        Repository.update { it.copy(plan = it.plan.copy(mgOnHand = mg.coerceAtLeast(0.0))) }
        clearReorderIfStocked(ctx)
    }
}
