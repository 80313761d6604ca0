package common

/** The setup wizard's dose blocks: the pen/vial choice with the calculator (kind 3) and the schedule (kind 4). */
typealias DoseFieldsContent = app.dose.DoseScreenSection
