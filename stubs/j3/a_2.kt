// Stands in for kotlin.jvm.functions.Function0 under its R8 name.
package j3

typealias a_2<R> = kotlin.Function0<R>
