/*
 * Gives the catalog package a name for medication.MedicationCatalog: same type, no wrapper.
 */
package catalog

typealias MedicationCatalog = medication.MedicationCatalog
