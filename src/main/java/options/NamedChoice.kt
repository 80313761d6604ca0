package options

/** A choice shown by its label and stored by its id (the Claude models of modelOptions). */
typealias NamedChoice = Pair<String, String>

val NamedChoice.id: String get() = first

val NamedChoice.label: String get() = second
