// Stands in for a kotlin.collections List implementation (R8 name of a stdlib list class).
package X2

typealias b_2<E> = List<E>
