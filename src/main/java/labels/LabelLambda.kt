package labels

import medication.Medication

/** Option labels of the setup medication picker: 28 a medication's name, 29 a brand or variant as is. */
class LabelLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        28 -> (p as Medication).name
        else -> p as String
    }
}
