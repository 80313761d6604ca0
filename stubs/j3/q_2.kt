// Stands in for kotlin.jvm.functions.Function3 under its R8 name.
package j3

typealias q_2<P1, P2, P3, R> = kotlin.Function3<P1, P2, P3, R>
