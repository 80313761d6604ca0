// Stands in for androidx.health.connect.client.aggregate.AggregateMetric.Converter.FromDouble (nested in an internal
// sealed interface, so no project class can implement the real one).
package health.aggregate

interface DoubleConverter<R> : (Double) -> R
