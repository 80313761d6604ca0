/*
 * Aliases that let code in package meds name the medication catalog and its entry type.
 */
package meds

typealias Medications = medication.MedicationCatalog
typealias Medication = medication.Medication
