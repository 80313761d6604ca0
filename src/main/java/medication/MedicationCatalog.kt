package medication

import com.valtafen.glpjourney.data.MedicationPlan

/** A medication the plan can follow: its brands, usual frequency and label titration ladder (mg). */
data class Medication(
    val key: String,
    val name: String,
    val brands: List<String>,
    val defaultFrequencyDays: Int,
    val ladder: List<Double>,
    val vialHint: String? = null,
) {
    val doses: List<Double> get() = ladder
    val doseSteps: List<Double> get() = ladder
    val variants: List<String> get() = brands
    val strength: String? get() = vialHint
}

object MedicationCatalog {
    val entries: List<Medication> = listOf(
        Medication(
            "tirzepatide", "Tirzepatide", listOf("Zepbound", "Mounjaro"), 7,
            listOf(2.5, 5.0, 7.5, 10.0, 12.5, 15.0),
            "Vials are often 10, 20 or 30 mg.",
        ),
        Medication(
            "semaglutide", "Semaglutide", listOf("Wegovy", "Ozempic"), 7,
            listOf(0.25, 0.5, 1.0, 1.7, 2.4),
            "Vials are often 2, 5 or 10 mg.",
        ),
        Medication("semaglutide_oral", "Oral semaglutide", listOf("Rybelsus"), 1, listOf(3.0, 7.0, 14.0)),
        Medication("custom", "Other / custom", emptyList(), 7, emptyList()),
    )

    val medications: List<Medication> get() = entries
    val all: List<Medication> get() = entries

    /** Never null: an unknown or missing key gives the "custom" entry. */
    fun find(key: String?): Medication = entries.firstOrNull { it.key == key } ?: entries.last()

    fun lookup(key: String?): Medication = find(key)

    fun byKey(key: String?): Medication = find(key)

    /** The plan's ladder: the label steps, or the plan's own steps for a custom medication. */
    fun labelLadder(plan: MedicationPlan): List<Double> =
        find(plan.medicationKey).ladder.ifEmpty { plan.customLadder }

    /** Dose choices offered by the vial calculator. */
    fun vialSizes(plan: MedicationPlan): List<Double> = labelLadder(plan)

    fun labelFor(plan: MedicationPlan): String = schedule.DoseSchedule.label(plan)
}
