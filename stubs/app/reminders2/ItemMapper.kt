// Stands in for kotlin.jvm.functions.Function1 under the invented name DispatchLambda casts the items key function to.
package app.reminders2

typealias ItemMapper = (Any?) -> Any?
