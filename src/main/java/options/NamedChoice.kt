package options

/** A choice shown by its label and stored by its id: the Claude models of modelOptions, as (id, label). */
typealias NamedChoice = Pair<String, String>
