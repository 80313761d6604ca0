// Stands in for kotlin.sequences.SequencesKt under its R8 name (C = generateSequence with R8's argument order, E = last).
package r3

object l_2 {
    @JvmStatic
    fun <T : Any> C(nextFunction: (T) -> T?, seed: T?): Sequence<T> = generateSequence(seed, nextFunction)

    @JvmStatic
    fun <T> E(sequence: Sequence<T>): T = sequence.last()
}
