// Stands in for kotlin.jvm.functions.Function1 under its R8 name.
package j3

typealias l_2<P1, R> = kotlin.Function1<P1, R>
