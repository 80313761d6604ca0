package screens

/** The coach card's "Open settings" click: the same navigation action under the name its caller uses. */
typealias NavigateLambda = app.reminders2.NavigateAction
