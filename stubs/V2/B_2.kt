// Stands in for kotlin.Unit under its R8 name (a = the Unit instance).
package V2

typealias B_2 = Unit

val Unit.a: Unit get() = Unit
