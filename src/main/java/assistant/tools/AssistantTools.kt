/*
 * Declares the tool schemas the assistant model may call and carries out each call by name against
 * the app's repository, plan actions, reminder notifier or the phone's calendar provider. The
 * tools list is built once when the object initializes: the small property-map helpers feed
 * buildTool, which wraps them into SDK Tool objects. run reads Repository.current once as a
 * snapshot, pulls arguments through str, num and int, and answers with a ToolResult. When a
 * ToolResult has a second text, it is a short user-facing line. Branches that write plan data read
 * Repository.current again to report what was stored, and describeState renders the same state as
 * plain text for the model.
 */
package assistant.tools

import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import app.reminders.ReminderNotifier
import calendar.CalendarEvent
import calendar.CalendarProvider
import com.anthropic.core.JsonValue
import com.anthropic.models.messages.Tool
import com.valtafen.glpjourney.data.DoseLog
import com.valtafen.glpjourney.data.ExerciseLog
import com.valtafen.glpjourney.data.FoodLog
import com.valtafen.glpjourney.data.MoodLog
import com.valtafen.glpjourney.data.Phase
import com.valtafen.glpjourney.data.PlanActions
import com.valtafen.glpjourney.data.Reminder
import com.valtafen.glpjourney.data.Repeat
import com.valtafen.glpjourney.data.Repository
import com.valtafen.glpjourney.data.WeightLog
import dosing.isVial
import dosing.mgToCc
import dosing.remainingDoses
import dosing.vialWaterCc
import formatting.format
import formatting.formatCc
import medication.DoseEngine
import medication.MedicationCatalog
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.floor

/**
 * The schema + executor for the assistant's tools (Anthropic tools API).
 *
 * "Creating an event" inserts into the phone's calendar provider; in-app reminders are
 * scheduled via [ReminderNotifier].
 */
object AssistantTools {

    /**
     * Built eagerly, in the order the tools are offered to the model. Every key that run reads
     * with !! is in that tool's required list, so the schema is what keeps those reads from
     * meeting a missing argument.
     */
    val tools: List<Tool> = buildList {
        // In run, a start of exactly 10 characters, such as 2026-09-25, becomes an all-day event;
        // any longer value goes through parseDateTime.
        add(buildTool(
            name = "create_calendar_event",
            description = "Add an event to the user's Google Calendar (via the phone's " +
                "calendar). Use for appointments, dose days, refills, workouts, check-ins.",
            properties = mapOf(
                "title" to stringProperty("Event title"),
                "start" to stringProperty("Local start, ISO-8601 e.g. 2026-09-25T09:00 " +
                    "(or a date 2026-09-25 for all-day)"),
                "duration_minutes" to integerProperty("Length in minutes, default 30"),
                "description" to stringProperty("Optional notes"),
                "recurrence" to enumProperty("Repeat pattern", "none", "daily", "weekly",
                    "every_n_days"),
                "interval_days" to integerProperty("For every_n_days"),
                "count" to integerProperty("Number of occurrences for recurring events " +
                    "(omit for no end)"),
                "reminder_minutes_before" to integerProperty("Calendar alert, default 30"),
            ),
            required = listOf("title", "start"),
        ))
        // Without calendar permission, run answers with a successful "No events." instead of a
        // failure.
        add(buildTool(
            name = "list_calendar_events",
            description = "List upcoming events on the user's calendars.",
            properties = mapOf("days_ahead" to integerProperty("How many days to look ahead " +
                "(default 7)")),
            required = emptyList(),
        ))
        // Although at is listed as required, run passes it to parseDateTime, which treats a
        // missing or blank value as the current time.
        add(buildTool(
            name = "set_reminder",
            description = "Schedule a phone notification reminder inside the app (works " +
                "offline, no calendar needed).",
            properties = mapOf(
                "title" to stringProperty("Short notification title"),
                "message" to stringProperty("Notification body"),
                "at" to stringProperty("Local date-time, ISO-8601 without offset, e.g. " +
                    "2026-09-25T09:00. Omit for now."),
                "repeat" to enumProperty("Repeat", "none", "daily", "weekly", "every_n_days"),
                "every_days" to integerProperty("For every_n_days"),
                "kind" to enumProperty("Category", "dose", "reorder", "exercise", "weigh_in",
                    "goal", "meal", "custom"),
            ),
            required = listOf("title", "at"),
        ))
        // Lists from the Repository snapshot taken at the start of run, one line per reminder with
        // its id so delete_reminder can refer to it.
        add(buildTool("list_reminders", "List the app's reminders.",
            emptyMap(), emptyList()))
        // The id must match exactly; anything else returns a failed "Not found" without touching
        // the notifier.
        add(buildTool("delete_reminder", "Delete an app reminder by id.",
            mapOf("id" to stringProperty("Reminder id")), listOf("id")))

        // Nothing is required. The dose falls back from dose_mg, to cc (vial plans only), to the
        // plan's current dose.
        add(buildTool(
            name = "log_dose",
            description = "Record an injection/dose that was taken.",
            properties = mapOf(
                "dose_mg" to numberProperty("Dose in mg; defaults to the current plan dose"),
                "cc" to numberProperty("Syringe cc drawn (vial users; the marks on a " +
                    "100-cc insulin syringe); converted to mg from the vial ratio"),
                "at" to stringProperty("Local date-time, ISO-8601 without offset, e.g. " +
                    "2026-09-25T09:00. Omit for now."),
                "site" to enumProperty("Injection site",
                    "abdomen_left", "abdomen_right", "thigh_left", "thigh_right",
                    "arm_left", "arm_right", "oral"),
                "side_effects" to integerProperty("0 none, 1 mild, 2 moderate, 3 severe"),
                "note" to stringProperty("Optional"),
            ),
            required = emptyList(),
        ))
        // After the write, run replies with the repository's BMI instead of echoing the weight to
        // the model.
        add(buildTool("log_weight", "Record a weigh-in.", mapOf(
            "pounds" to numberProperty("Weight in lb"),
            "at" to stringProperty("Local date-time, ISO-8601 without offset, e.g. " +
                "2026-09-25T09:00. Omit for now."),
        ), listOf("pounds")))
        // protein_g is optional and stored as null when absent; calories must be present and
        // numeric.
        add(buildTool("log_food", "Record food / calories.", mapOf(
            "name" to stringProperty("What was eaten"),
            "calories" to integerProperty("kcal"),
            "protein_g" to numberProperty("Protein grams"),
            "at" to stringProperty("Local date-time, ISO-8601 without offset, e.g. " +
                "2026-09-25T09:00. Omit for now."),
        ), listOf("name", "calories")))
        // Optional calories stay null when omitted; type and minutes are read with !!.
        add(buildTool("log_exercise", "Record exercise.", mapOf(
            "type" to stringProperty("e.g. Walking, Strength training"),
            "minutes" to integerProperty("Duration"),
            "calories" to integerProperty("Optional kcal"),
            "at" to stringProperty("Local date-time, ISO-8601 without offset, e.g. " +
                "2026-09-25T09:00. Omit for now."),
        ), listOf("type", "minutes")))
        // run clamps rating into 1..10, so 0 is stored as 1 and 12 as 10; the log time is always
        // the moment of the call.
        add(buildTool("log_mood", "Record overall health/mood feeling 1–10.", mapOf(
            "rating" to integerProperty("1 (awful) – 10 (great)"),
            "note" to stringProperty("Optional"),
        ), listOf("rating")))

        // The medication enum comes from the catalog at initialization, so every catalog key is
        // offered to the model.
        val medicationKeys = MedicationCatalog.entries.map { it.key }
        // Every property is optional. run applies only the keys present, in a fixed order where
        // later keys can override earlier ones: cc_per_dose replaces dose_mg, and vials_on_hand
        // replaces mg_on_hand.
        add(buildTool(
            name = "update_medication_plan",
            description = "Change the medication plan (medication, dose, frequency, next dose " +
                "date, reminder time, supply). Re-syncs the dose reminder and the recurring " +
                "calendar event. Only include fields that change.",
            properties = mapOf(
                "medication_key" to enumProperty("Medication", *medicationKeys.toTypedArray()),
                "brand" to stringProperty("Brand name, e.g. Zepbound, Mounjaro, Wegovy, " +
                    "Ozempic, or compounded"),
                "dose_mg" to numberProperty("New dose in mg"),
                "frequency_days" to integerProperty("Days between doses (7 = weekly)"),
                "next_dose_at" to stringProperty("Next dose, local ISO date-time"),
                "remind_time" to stringProperty("Time of day for dose reminders, HH:mm"),
                "doses_remaining" to integerProperty("Doses on hand (pens/vials)"),
                "reorder_at_doses" to integerProperty("Warn to refill when this many doses remain"),
                "phase" to enumProperty("Plan phase", "titration", "maintenance"),
                "dose_form" to enumProperty("pen = pre-filled pen/tablet; vial = reconstituted " +
                    "vial drawn with a U-100 insulin syringe", "pen", "vial"),
                "vial_mg" to numberProperty("Vial strength, mg per vial"),
                "vial_water_cc" to numberProperty("Bacteriostatic water added, in syringe cc " +
                    "(marks on a 100-cc insulin syringe; e.g. three full 100-cc syringes = " +
                    "300)"),
                "cc_per_dose" to numberProperty("Syringe cc drawn per dose; sets dose_mg = " +
                    "vial_mg x cc_per_dose / vial_water_cc"),
                "mg_on_hand" to numberProperty("Vial users: total mg on hand across open + " +
                    "unopened vials"),
                "vials_on_hand" to numberProperty("Vial users: full vials on hand (sets " +
                    "mg_on_hand = vials x vial_mg)"),
            ),
            required = emptyList(),
        ))

        // Read-only: it evaluates the same DoseEngine that describeState summarizes and writes
        // nothing.
        add(buildTool("get_dose_recommendation",
            "Run the app's dose engine and return its recommendation and reasoning.",
            emptyMap(), emptyList()))

        // For timestamped metrics, days is a rolling time window; for steps, it is a count of the
        // most recent entries.
        add(buildTool("get_history", "Fetch logged history for a metric.", mapOf(
            "metric" to enumProperty("Metric", "weight", "doses", "food", "exercise", "mood",
                "steps"),
            "days" to integerProperty("Look-back days (default 30)"),
        ), listOf("metric")))

        // run stores num's result directly as the goal and formats the same value for the user
        // line.
        add(buildTool("set_goal_weight", "Set the goal weight.",
            mapOf("pounds" to numberProperty("Goal weight lb")), listOf("pounds")))
    }

    /** Execute a tool call and return its model-facing result. */
    @Throws(IOException::class)
    fun run(ctx: Context, name: String, args: Map<String, JsonValue>): ToolResult {
        // A single snapshot for the whole call. Branches that write through PlanActions read
        // Repository.current again to report the result, instead of using this value.
        val state = Repository.current
        // Each branch either returns early with a failed ToolResult or yields one as the value of
        // this when; a name outside the list gives a failed "Unknown tool" result.
        return when (name) {
            "create_calendar_event" -> {
                // Checked first so no provider query or insert runs without permission.
                if (!CalendarProvider.hasPermission(ctx))
                    return ToolResult(false, "Calendar permission not granted. Ask the user to " +
                        "enable it in Settings → Calendar.")
                // Uses the calendar chosen in settings, else the first writable calendar the
                // provider reports; if neither exists, the tool fails before any insert.
                val calId = state.settings.calendarId
                    ?: CalendarProvider.writableCalendars(ctx).firstOrNull()?.id
                    ?: return ToolResult(false, "No writable calendar found on the phone.")
                val start = str(args, "start")!!
                // A bare ISO date (yyyy-MM-dd) is exactly 10 characters, which is what marks the
                // event as all-day.
                val allDay = start.length == 10
                // All-day starts are pinned to midnight UTC, as CalendarContract expects for
                // all-day events; for example, 2026-09-25 becomes 2026-09-25T00:00Z. Timed starts
                // go through parseDateTime in the device zone.
                val startMs = if (allDay)
                    LocalDate.parse(start).atStartOfDay(ZoneId.of("UTC"))
                        .toInstant().toEpochMilli()
                else parseDateTime(start)
                // Builds an RRULE string. For example, every_n_days with interval_days 3 and count
                // 5 gives FREQ=DAILY;INTERVAL=3;COUNT=5. A missing interval defaults to 1, and
                // count is appended only to a recurring rule, so it has no effect when recurrence
                // is none or absent.
                val rrule = when (str(args, "recurrence")) {
                    "daily" -> "FREQ=DAILY"
                    "weekly" -> "FREQ=WEEKLY"
                    "every_n_days" -> "FREQ=DAILY;INTERVAL=${int(args, "interval_days") ?: 1}"
                    else -> null
                }?.let { base -> int(args, "count")?.let { "$base;COUNT=$it" } ?: base }
                // All-day events get a fixed 1440-minute span, and duration_minutes is ignored for
                // them. A null id from insertEvent turns into a failed result.
                val eventId = CalendarProvider.insertEvent(
                    ctx, calId,
                    title = str(args, "title")!!,
                    startMs = startMs,
                    durationMinutes = if (allDay) 1440 else int(args, "duration_minutes") ?: 30,
                    description = str(args, "description"),
                    rrule = rrule,
                    reminderMinutesBefore = int(args, "reminder_minutes_before") ?: 30,
                    allDay = allDay,
                ) ?: return ToolResult(false, "Calendar insert failed.")
                // The first text gives the model the event id; the second is the user-facing line.
                // The all-day date is formatted in UTC, matching how startMs was built, so it
                // shows the intended day in any device zone.
                ToolResult(true, "Created event $eventId on ${Repository.current.settings.calendarName ?: "calendar"}.",
                    "📅 Added “${str(args, "title")}” — ${if (allDay) SimpleDateFormat("EEE MMM d", Locale.US)
                        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(startMs)) else formatDateTime(startMs)}" +
                        if (rrule != null) " (repeats)" else "")
            }

            "list_calendar_events" -> {
                // The window runs from now to now plus days_ahead whole days; the default 7 adds
                // 604,800,000 ms.
                val from = System.currentTimeMillis()
                val to = from + (int(args, "days_ahead") ?: 7) * 86_400_000L
                // Missing permission yields an empty list and the "No events." reply, not a
                // failure.
                val events = if (!CalendarProvider.hasPermission(ctx)) emptyList()
                else {
                    // The Instances URI takes begin and end millis as appended path segments, so a
                    // recurring event yields one row per occurrence inside the window.
                    val uri = CalendarContract.Instances.CONTENT_URI.buildUpon()
                        .let { ContentUris.appendId(it, from); ContentUris.appendId(it, to); it }
                        .build()
                    val out = mutableListOf<CalendarEvent>()
                    // Columns are read by position in projection order: event id, title, begin,
                    // end, description. Rows are sorted by begin and capped at 50, and a null
                    // title shows as "(no title)".
                    ctx.contentResolver.query(uri, arrayOf("event_id", "title", "begin", "end", "description"),
                        null, null, "begin ASC")?.use { c ->
                        while (c.moveToNext() && out.size < 50) out.add(CalendarEvent(
                            c.getLong(0), c.getString(1) ?: "(no title)", c.getLong(2), c.getLong(3), c.getString(4)))
                    }
                    out
                }
                ToolResult(true, if (events.isEmpty()) "No events." else events.joinToString("\n") {
                    "• ${formatDateTime(it.begin)} — ${it.title}"
                })
            }

            "set_reminder" -> {
                // A missing or blank at means now; an unparseable value throws
                // IllegalArgumentException out of run.
                val at = parseDateTime(str(args, "at"))
                // Any missing or unrecognized repeat value maps to NONE.
                val repeat = when (str(args, "repeat")) {
                    "daily" -> Repeat.DAILY; "weekly" -> Repeat.WEEKLY
                    "every_n_days" -> Repeat.EVERY_N_DAYS; else -> Repeat.NONE
                }
                // kind defaults to "custom" and everyDays to 1. everyDays is set whatever the
                // repeat mode.
                val reminder = Reminder(title = str(args, "title")!!,
                    message = str(args, "message") ?: "", kind = str(args, "kind") ?: "custom",
                    at = at, repeat = repeat, everyDays = int(args, "every_days") ?: 1)
                // Hands the new reminder to ReminderNotifier; the id in the reply comes from the
                // Reminder object built above.
                ReminderNotifier.saveReminder(ctx, reminder)
                // The repeat label is the lowercased enum name, for example EVERY_N_DAYS shows as
                // every_n_days.
                ToolResult(true, "Reminder ${reminder.id} set for ${formatDateTime(at)}.",
                    "⏰ Reminder “${reminder.title}” — ${formatDateTime(at)}${if (repeat != Repeat.NONE) " (${repeat.name.lowercase()})" else ""}")
            }

            "list_reminders" -> ToolResult(true,
                state.reminders.joinToString("\n") { "• ${it.id}: ${it.title} — ${formatDateTime(it.at)} (${it.repeat})" }
                    .ifBlank { "No reminders." })

            "delete_reminder" -> {
                // The lookup uses the snapshot taken at the start of run. str turns a blank id
                // into null before the comparison.
                val r = state.reminders.find { it.id == str(args, "id") }
                    ?: return ToolResult(false, "Not found")
                // The notifier receives the whole reminder found above, not just its id.
                ReminderNotifier.cancelReminder(ctx, r)
                ToolResult(true, "Deleted.", "🗑 Removed reminder “${r.title}”")
            }

            "log_dose" -> {
                // The plan snapshot supplies the medication key, the fallback dose and the vial
                // ratio.
                val plan = state.plan
                // Reads cc first and, if it is absent, a "units" key; the value counts as syringe
                // cc either way.
                val cc = num(args, "cc") ?: num(args, "units")
                // Priority is explicit dose_mg, then cc converted for vial plans, then the plan
                // dose. Conversion is mg = cc × vialMg / vialMl / 100; with a 10 mg vial and
                // vialMl 3.0 (300 cc of water), 75 cc gives 2.5 mg. On a non-vial plan, cc does
                // not affect mg.
                val mg = num(args, "dose_mg")
                    ?: cc?.takeIf { plan.isVial }
                        ?.let { it * (plan.vialMg!! / plan.vialMl!! / 100.0) }
                    ?: plan.doseMg
                // doseMg is rounded to three decimals, so 2.49999 becomes 2.5. units keeps the
                // given cc, else plan.mgToCc of the chosen mg.
                val log = DoseLog(at = parseDateTime(str(args, "at")), medicationKey = plan.medicationKey,
                    doseMg = Math.round(1000 * mg) / 1000.0,
                    units = cc ?: plan.mgToCc(mg),
                    site = str(args, "site") ?: "", sideEffects = int(args, "side_effects") ?: 0,
                    note = str(args, "note") ?: "")
                // After logging, the reply reads Repository.current for the next dose time and
                // remaining count instead of using the earlier snapshot.
                PlanActions.logDose(ctx, log)
                val updatedPlan = Repository.current.plan
                val next = updatedPlan.nextDoseAt?.let(::formatDateTime)
                ToolResult(true, "Logged. Next dose $next. Doses remaining: ${updatedPlan.remainingDoses() ?: "unknown"}.",
                    "💉 Logged ${log.doseMg.format()} dose")
            }

            "update_medication_plan" -> {
                // Changes build up in a local copy and are saved only by savePlan below, so an
                // early return leaves the stored plan unchanged.
                var plan = state.plan
                // Choosing a medication resets brand to the catalog's first brand and frequency to
                // its default, unless brand or frequency_days are also given.
                str(args, "medication_key")?.let { key ->
                    val m = MedicationCatalog.find(key)
                    plan = plan.copy(
                        medicationKey = key,
                        brand = str(args, "brand") ?: m.brands.first(),
                        frequencyDays = int(args, "frequency_days") ?: m.defaultFrequencyDays,
                    )
                }
                // Applied again outside the medication block, so brand also works on its own.
                str(args, "brand")?.let { plan = plan.copy(brand = it) }
                // currentDoseSince resets only when the dose actually changes, so resending the
                // current dose keeps its start date.
                num(args, "dose_mg")?.let { d ->
                    if (d != plan.doseMg) plan = plan.copy(doseMg = d,
                        currentDoseSince = System.currentTimeMillis())
                }
                // Clamped to at least 1; this runs after the medication block, so it also
                // overrides a catalog default.
                int(args, "frequency_days")?.let { plan = plan.copy(frequencyDays = it.coerceAtLeast(1)) }
                // Splits HH:mm on the colon into hour and minute, so "08:30" becomes 8 and 30.
                str(args, "remind_time")?.split(":")?.map { it.trim().toInt() }?.let {
                    plan = plan.copy(remindHour = it[0], remindMinute = it[1])
                }
                // Parsed with the same rules as every "at" argument; a bare date lands at 09:00
                // local.
                str(args, "next_dose_at")?.let { plan = plan.copy(nextDoseAt = parseDateTime(it)) }
                int(args, "doses_remaining")?.let { plan = plan.copy(dosesRemaining = it) }
                int(args, "reorder_at_doses")?.let { plan = plan.copy(reorderAtDoses = it) }
                // Any phase value other than "maintenance" becomes titration.
                str(args, "phase")?.let { plan = plan.copy(phase = if (it == "maintenance") Phase.MAINTENANCE else Phase.TITRATION) }
                // Applied before the vial fields, which set doseForm to "vial" again if they are
                // present in the same call.
                str(args, "dose_form")?.let { plan = plan.copy(doseForm = it) }
                // Setting a vial strength switches the plan to vial form.
                num(args, "vial_mg")?.let { plan = plan.copy(vialMg = it, doseForm = "vial") }
                // Water arrives in syringe cc and is stored as vialMl divided by 100, so 300
                // becomes 3.0.
                num(args, "vial_water_cc")?.let { plan = plan.copy(vialMl = it / 100.0, doseForm = "vial") }
                // Runs after the vial fields, so one call can set vial_mg, vial_water_cc and
                // cc_per_dose together.
                num(args, "cc_per_dose")?.let { cc ->
                    if (!plan.isVial)
                        // Returning here discards every change made earlier in this call.
                        return ToolResult(false, "Need vial_mg and vial_water_cc to convert cc to mg.")
                    // mg per syringe cc = vial mg / vial ml / 100, rounded to 3 decimals
                    val mg = Math.round(plan.vialMg!! / plan.vialMl!! / 100.0 * cc * 1000) / 1000.0
                    // As with dose_mg, the dose-start time moves only when the computed mg
                    // differs.
                    if (mg != plan.doseMg)
                        plan = plan.copy(doseMg = mg, currentDoseSince = System.currentTimeMillis())
                }
                // mg_on_hand is stored as given, with no check against vial size.
                num(args, "mg_on_hand")?.let { plan = plan.copy(mgOnHand = it) }
                // Runs after mg_on_hand and overwrites it when the plan has vialMg; 2 vials of 10
                // mg gives 20 mg. Without vialMg, the value is ignored.
                num(args, "vials_on_hand")?.let { v -> plan.vialMg?.let { plan = plan.copy(mgOnHand = it * v) } }
                // savePlan's return value is echoed into the reply as-is, and the summary reads
                // the stored plan back.
                val saved = PlanActions.savePlan(ctx, plan)
                val p = Repository.current.plan
                ToolResult(true, "Plan saved ($saved). Now: ${MedicationCatalog.labelFor(p)} every ${p.frequencyDays} day(s), next ${p.nextDoseAt?.let(::formatDateTime)}.",
                    "📝 Plan: ${MedicationCatalog.labelFor(p)} every ${p.frequencyDays}d, next ${p.nextDoseAt?.let(::formatDateTime)}")
            }

            "log_weight" -> {
                // pounds is required; the log time falls back to now.
                val w = WeightLog(at = parseDateTime(str(args, "at")), lb = num(args, "pounds")!!)
                Repository.addWeight(w)
                // BMI is read after the write; a null BMI prints as 0.0.
                ToolResult(true, "Logged. BMI now %.1f.".format(Repository.current.currentBmi ?: 0.0),
                    "⚖️ Logged %.1f lb".format(w.lb))
            }
            "log_food" -> {
                // calories must be present and numeric; num and int also accept numeric strings.
                val f = FoodLog(at = parseDateTime(str(args, "at")), name = str(args, "name")!!,
                    calories = int(args, "calories")!!, proteinG = num(args, "protein_g"))
                Repository.addFood(f)
                // The user line shows the name and calories stored in the log.
                ToolResult(true, "Logged.", "🍽 ${f.name} — ${f.calories} kcal")
            }
            "log_exercise" -> {
                // calories stays null when omitted.
                val e = ExerciseLog(at = parseDateTime(str(args, "at")), type = str(args, "type")!!,
                    minutes = int(args, "minutes")!!, calories = int(args, "calories"))
                Repository.addExercise(e)
                ToolResult(true, "Logged.", "🏃 ${e.type} ${e.minutes} min")
            }
            "log_mood" -> {
                // The timestamp is always the call time, and the rating is clamped to 1..10.
                val m = MoodLog(at = System.currentTimeMillis(),
                    rating = int(args, "rating")!!.coerceIn(1, 10),
                    note = str(args, "note") ?: "")
                Repository.addMood(m)
                ToolResult(true, "Logged.", "🙂 Feeling ${m.rating}/10")
            }

            "get_dose_recommendation" -> {
                // Evaluated on the snapshot, without any change to state.
                val r = DoseEngine.evaluate(state)
                // The detail lines become a dash-prefixed list, followed by a note that nothing
                // was applied.
                ToolResult(true, "${r.status}: ${r.detail}\n- ${r.lines.joinToString("\n- ")}\n(Recommendation only; the user applies it on the Dose screen or by asking you.)")
            }

            "get_history" -> {
                val metric = str(args, "metric")!!
                val days = int(args, "days") ?: 30
                // The window is days whole 24-hour periods back from now; timestamped logs keep
                // entries at or after that instant.
                val from = System.currentTimeMillis() - days * 86_400_000L
                // Dates print in the device default zone with English month names, for example
                // "Sep 25".
                val fmt = SimpleDateFormat("MMM d", Locale.US)
                // Food is grouped by that formatted day and its calories summed per group; steps
                // take the last days entries instead of filtering by time. Any other metric yields
                // an empty body.
                val body = when (metric) {
                    "weight" -> state.weights.filter { it.at >= from }
                        .joinToString("\n") { "${fmt.format(Date(it.at))}: ${it.lb}" }
                    "doses" -> state.doses.filter { it.at >= from }
                        .joinToString("\n") { "${fmt.format(Date(it.at))}: ${it.doseMg} mg" }
                    "food" -> state.foods.filter { it.at >= from }.groupBy { fmt.format(Date(it.at)) }
                        .entries.joinToString("\n") { "${it.key}: ${it.value.sumOf { f -> f.calories }} kcal" }
                    "exercise" -> state.exercises.filter { it.at >= from }
                        .joinToString("\n") { "${fmt.format(Date(it.at))}: ${it.type} ${it.minutes}m" }
                    "mood" -> state.moods.filter { it.at >= from }
                        .joinToString("\n") { "${fmt.format(Date(it.at))}: ${it.rating}/10" }
                    "steps" -> state.steps.takeLast(days).joinToString("\n") { "${it.day}: ${it.steps}" }
                    else -> ""
                }
                // An empty body, including one from an unknown metric, becomes the "No … data"
                // message.
                ToolResult(true, body.ifBlank { "No $metric data in the last $days days." })
            }

            "set_goal_weight" -> {
                // Repository.update receives a transform of the whole state; only
                // profile.goalWeightLb changes.
                Repository.update { it.copy(profile = it.profile.copy(goalWeightLb = num(args, "pounds"))) }
                ToolResult(true, "Saved.", "🎯 Goal set to %.1f lb".format(num(args, "pounds")))
            }

            else -> ToolResult(false, "Unknown tool $name")
        }
    }

    // — Helpers —

    fun formatDateTime(ms: Long): String =
        SimpleDateFormat("EEE MMM d, h:mm a", Locale.US).format(Date(ms))

    /** Parses an offset date-time, a local date-time or a date (at 09:00); blank means now. */
    fun parseDateTime(s: String?): Long {
        // A missing or blank string means the current time.
        if (s.isNullOrBlank()) return System.currentTimeMillis()
        // The device zone is used for both zone-less forms below.
        val zone = ZoneId.systemDefault()
        // Tries three ISO forms in order. An offset date-time such as 2026-09-25T09:00-05:00 keeps
        // its own offset; a local date-time is placed in the device zone; a bare date becomes
        // 09:00 local. If all three fail, the message shows the model the expected form.
        return runCatching { OffsetDateTime.parse(s).toInstant().toEpochMilli() }
            .recoverCatching { LocalDateTime.parse(s).atZone(zone).toInstant().toEpochMilli() }
            .recoverCatching { LocalDate.parse(s).atTime(9, 0).atZone(zone).toInstant().toEpochMilli() }
            .getOrElse { throw IllegalArgumentException("Couldn't parse date-time '$s'. Use ISO like 2026-09-25T09:00.") }
    }

    /**
     * Missing keys, non-string values and blank strings all become null, so an empty string counts
     * as an absent argument.
     */
    fun str(args: Map<String, JsonValue>, k: String): String? =
        args[k]?.asString()?.orElse(null)?.takeIf { it.isNotBlank() }

    /**
     * Accepts a JSON number or a numeric string such as "2.5"; a non-numeric string yields null.
     */
    fun num(args: Map<String, JsonValue>, k: String): Double? {
        // Returns from num as soon as a JSON number is found, so the string path runs only for
        // non-numbers.
        args[k]?.asNumber()?.orElse(null)?.let { return it.toDouble() }
        str(args, k)?.let { return it.toDoubleOrNull() }
        return null
    }

    /**
     * Truncates toward zero, so 2.9 becomes 2 and -1.5 becomes -1.
     */
    fun int(args: Map<String, JsonValue>, k: String): Int? = num(args, k)?.toInt()

    /**
     * Each property helper returns a plain map; buildTool turns it into JSON Schema through
     * JsonValue.from.
     */
    fun stringProperty(description: String) = mapOf(
        "type" to "string", "description" to description)

    fun integerProperty(description: String) = mapOf(
        "type" to "integer", "description" to description)

    fun numberProperty(description: String) = mapOf(
        "type" to "number", "description" to description)

    /**
     * Restricts a string property to the listed values through a JSON Schema enum.
     */
    fun enumProperty(description: String, vararg values: String) = mapOf(
        "type" to "string", "enum" to values.toList(), "description" to description)

    fun buildTool(
        name: String,
        description: String,
        properties: Map<String, Any>,
        required: List<String>,
    ): Tool {
        // Properties are added as additional properties because each tool has its own property
        // names.
        val builder = Tool.InputSchema.Properties.builder()
        // Nested maps and lists, such as an enum's values, become JSON through JsonValue.from.
        properties.forEach { (k, v) -> builder.putAdditionalProperty(k, JsonValue.from(v)) }
        // required is passed through unchanged; it is not checked against the property names.
        return Tool.builder()
            .name(name)
            .description(description)
            .inputSchema(Tool.InputSchema.builder()
                .properties(builder.build())
                .required(required)
                .build())
            .build()
    }

    /**
     * A compact snapshot of the user's current state for the model.
     */
    fun describeState(ctx: Context): String {
        // Reads a single snapshot so every line describes the same state.
        val s = Repository.current
        val today = System.currentTimeMillis()
        return buildString {
            val zone = TimeZone.getDefault()
            // The header uses the device default zone and its id, for example "Friday 2026-09-25
            // 09:00 (Europe/London)".
            appendLine("Now: ${SimpleDateFormat("EEEE yyyy-MM-dd HH:mm", Locale.US).format(Date(today))} (${zone.id})")
            val name = s.profile.name.ifBlank { "user" }
            // A missing start weight prints as "?" and a missing goal as "not set".
            appendLine("Profile: $name, height ${"%.1f".format(s.profile.heightIn)} in, " +
                "start ${s.profile.startWeightLb?.let { "%.1f".format(it) } ?: "?"} lb, " +
                "goal ${s.profile.goalWeightLb?.let { "%.1f".format(it) } ?: "not set"} lb")
            // Weight lost is start weight minus latest weight; with no start weight it falls back
            // to the latest itself, which reports 0.0.
            s.latestWeight?.let { w ->
                appendLine("Current: %.1f lb (logged ${SimpleDateFormat("MMM d", Locale.US).format(Date(w.at))}), BMI %.1f, lost %.1f lb".format(
                    w.lb, s.currentBmi ?: 0.0, (s.startWeight ?: w.lb) - w.lb))
            }
            val plan = s.plan
            // The trailing format call fills the two %02d slots, so 8:05 prints as 08:05.
            appendLine("Medication: ${MedicationCatalog.find(plan.medicationKey).name} (${plan.brand}) ${plan.doseMg.format()} every ${plan.frequencyDays} day(s); phase ${plan.phase}; on this dose since ${SimpleDateFormat("MMM d", Locale.US).format(Date(plan.currentDoseSince))}; next dose ${plan.nextDoseAt?.let(::formatDateTime) ?: "not scheduled"}; doses remaining ${plan.remainingDoses() ?: "unknown"} (reorder at ${plan.reorderAtDoses}); reminder time %02d:%02d".format(plan.remindHour, plan.remindMinute))
            // The !! reads below assume that a plan reporting isVial has vialMg and vialMl set.
            if (plan.isVial) {
                val vialMg = plan.vialMg!!
                val cc = plan.vialWaterCc()!!
                // mg per syringe cc; a 10 mg vial with vialMl 3.0 gives 0.033.
                val conc = vialMg / plan.vialMl!! / 100.0
                val drawnCc = plan.mgToCc(plan.doseMg)!!
                val onHand = plan.mgOnHand?.format() ?: "unknown"
                // Whole doses per vial are floor(vialMg / doseMg), with a 1e-6 nudge so a quotient
                // that lands just under a whole number still counts it, as in 10 / 2.5 = 4. A zero
                // or negative dose gives 0.
                val full = if (plan.doseMg <= 0.0) 0 else floor(vialMg / plan.doseMg + 1e-6).toInt()
                // Also tells the model how to state doses in cc and gives it the ratio formula.
                appendLine("Vial: ${vialMg.format()} mixed with ${cc.toInt()} cc of bac water " +
                    "(cc = marks on the user's 100-cc insulin syringe) = ${"%.3f".format(conc)} mg " +
                    "per cc; current dose = ${drawnCc.formatCc()}; $onHand on hand; $full doses per " +
                    "vial. Dose math is a straight ratio: mg = vial mg x cc drawn / cc of water. " +
                    "Always give cc to draw for any dose you mention, and say cc, not units " +
                    "or mL.")
            } else {
                appendLine("Dose form: pen / pre-filled")
            }
            // The catalog's dose steps for this plan, joined with arrows.
            appendLine("Label ladder: " + MedicationCatalog.labelLadder(plan).joinToString(" → ") { "${it.format()} mg" })
            // The same DoseEngine result that get_dose_recommendation returns, computed on this
            // snapshot.
            val eval = DoseEngine.evaluate(s)
            appendLine("Dose engine: ${eval.status} — ${eval.detail}. " + eval.lines.joinToString(" "))
            // Only the last 10 weights, with no dates.
            appendLine("Recent weights: " + s.weights.takeLast(10).joinToString(", ") { "%.1f".format(it.lb) })
            // The last 6 doses, each with its local calendar date.
            appendLine("Recent doses: " + s.doses.takeLast(6).joinToString(", ") {
                "${it.doseMg} mg ${Instant.ofEpochMilli(it.at).atZone(ZoneId.systemDefault()).toLocalDate()}"
            })
            // Calorie lines appear only when calorie tracking is on in settings.
            if (s.settings.trackCalories) {
                // Local midnight of today in the device zone, used for today's food totals.
                val todayStart = Calendar.getInstance().apply {
                    timeInMillis = today
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                val todayFood = s.foods.filter { it.at >= todayStart }
                // The 7-day average divides the rolling 168-hour calorie sum by 7 using integer
                // division, however many days have entries; it shows n/a only when there are none.
                val week = s.foods.filter { it.at >= today - 7 * 86_400_000L }
                appendLine("Calories today: ${todayFood.sumOf { it.calories }} kcal, protein ${todayFood.sumOf { it.proteinG ?: 0.0 }.toInt()} g; " +
                    "7-day avg ${if (week.isEmpty()) "n/a" else "${week.sumOf { it.calories } / 7}"} kcal/day; target ${s.settings.dailyCalorieTarget ?: "none"}")
            }
            // Exercise lines appear only when exercise tracking is on in settings.
            if (s.settings.trackExercise) {
                val wk = s.exercises.filter { it.at >= today - 7 * 86_400_000L }
                // The steps average covers the last 7 step entries; an empty list averages to NaN,
                // which prints as n/a.
                appendLine("Exercise last 7 days: ${wk.sumOf { it.minutes }} min in ${wk.size} sessions (target ${s.settings.weeklyExerciseMinutesTarget}); avg steps 7d: ${s.steps.takeLast(7).map { it.steps }.average().takeIf { !it.isNaN() }?.toInt() ?: "n/a"}")
            }
            // The last 5 mood ratings.
            appendLine("Mood recent: " + s.moods.takeLast(5).joinToString(", ") { "${it.rating}/10" })
            // Lists only enabled reminders, tagged "daily" only when the repeat name starts with
            // DAILY.
            appendLine("Reminders: " + s.reminders.filter { it.enabled }.joinToString("; ") {
                "${it.title} ${SimpleDateFormat("EEE MMM d h:mm a", Locale.US).format(Date(it.at))}${if (it.repeat.name.startsWith("DAILY")) " daily" else ""}" })
            // Calendar access is reported only when both write and read permissions are granted.
            val calendarGranted =
                ContextCompat.checkSelfPermission(ctx, "android.permission.WRITE_CALENDAR") == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(ctx, "android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED
            appendLine("Calendar: " + if (calendarGranted) (s.settings.calendarName ?: "default calendar") else "permission not granted")
        }
    }
}
