package app.dose

/** The vial calculator state under the names its callers use. */
typealias DoseCalculator = DoseCalculatorState
typealias ReconstitutionState = DoseCalculatorState
