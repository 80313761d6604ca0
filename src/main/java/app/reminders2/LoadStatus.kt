package app.reminders2

import android.content.Context
import assistant.tools.ClaudeClient

/** The coach's read on the user's progress (the Home analysis card); a failure's message takes the reply's place. */
fun loadStatus(context: Context): String =
    runCatching { ClaudeClient.ask(context, "Analyze my progress so far and tell me what to focus on this week.").text }
        .getOrElse { it.message ?: "Failed" }
