// Stands in for kotlin.Pair under its R8 name.
package V2

typealias k_2<A, B> = Pair<A, B>
