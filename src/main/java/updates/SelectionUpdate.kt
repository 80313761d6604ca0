package updates

import app.calendar.CalendarEntry
import com.valtafen.glpjourney.data.AppData

/** Stores a choice made in settings: kind 19 the calendar for events, 20 the Claude model. */
class SelectionUpdate(private val choice: Any, private val kind: Int) : (AppData) -> AppData {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: AppData): AppData = when (kind) {
        19 -> {
            val calendar = choice as CalendarEntry
            data.copy(settings = data.settings.copy(calendarId = calendar.id, calendarName = calendar.name))
        }
        else -> data.copy(settings = data.settings.copy(claudeModel = (choice as Pair<*, *>).first as String))
    }
}
