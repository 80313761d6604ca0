package components

/** The tab row's text content is the chip label content. */
typealias TextContentLambda = app.dose.LabelText
