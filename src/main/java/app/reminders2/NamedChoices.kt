package app.reminders2

import options.NamedChoice

/** The stored id of a model choice. */
val NamedChoice.id: String get() = first

/** The label a model choice is shown by. */
val NamedChoice.label: String get() = second
