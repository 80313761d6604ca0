// Stands in for androidx.health.connect.client.aggregate.AggregateMetric.Converter.FromLong (nested in an internal
// sealed interface, so no project class can implement the real one).
package health.aggregate

interface LongConverter<R> : (Long) -> R
