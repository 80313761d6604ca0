// Stands in for kotlin.jvm.functions.Function4 under its R8 name.
package j3

typealias r<P1, P2, P3, P4, R> = kotlin.Function4<P1, P2, P3, P4, R>
