package common

/** The setup wizard's vial-calculator state (SetupContent hands it on as SetupNextAction.vial). */
typealias Medication = app.dose.DoseCalculatorState
