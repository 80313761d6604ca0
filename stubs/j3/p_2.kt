// Stands in for kotlin.jvm.functions.Function2 under its R8 name.
package j3

typealias p_2<P1, P2, R> = kotlin.Function2<P1, P2, R>
