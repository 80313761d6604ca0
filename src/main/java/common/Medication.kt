package common

/** The setup wizard's vial-calculator state (SetupContent hands it on as SavePlanAction2.vial). */
typealias Medication = app.dose.DoseCalculatorState
