package model

/** One history row: the entry's id (for delete), its headline and a detail line. */
data class LogItem(val id: String, val headline: String, val detail: String)
