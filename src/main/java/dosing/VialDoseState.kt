/*
 * Alias so this package can name app.dose.DoseCalculatorState as VialDoseState.
 */
package dosing

typealias VialDoseState = app.dose.DoseCalculatorState
