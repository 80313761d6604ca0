package app.reminders2

/** A text field's change handler: the state setter under the name the targets fields use. */
typealias TextChangeLambda = ValueUpdateLambda
