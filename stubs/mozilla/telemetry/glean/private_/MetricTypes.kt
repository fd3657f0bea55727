/*
 * Stand-in for the telemetry metric types, outside code that is not to be had here. Each type
 * only keeps the settings it is built with, so a caller can see which metric it got; nothing is
 * recorded or sent.
 */
package mozilla.telemetry.glean.private_

/**
 * This stub defines only Ping, while Glean also has Application and User lifetimes.
 */
enum class Lifetime { Ping }

enum class TimeUnit { Nanosecond, Microsecond, Millisecond }

enum class HistogramType { Linear, Exponential }

/** What both distribution types are. */
interface HistogramBase

data class BooleanMetricType(
    val disabled: Boolean,
    val category: String,
    val lifetime: Lifetime,
    val name: String,
    val sendInPings: List<String>
)

data class StringMetricType(
    val disabled: Boolean,
    val category: String,
    val lifetime: Lifetime,
    val name: String,
    val sendInPings: List<String>
)

data class CounterMetricType(
    val disabled: Boolean,
    val category: String,
    val lifetime: Lifetime,
    val name: String,
    val sendInPings: List<String>
)

data class QuantityMetricType(
    val disabled: Boolean,
    val category: String,
    val lifetime: Lifetime,
    val name: String,
    val sendInPings: List<String>
)

data class LabeledMetricType<T>(
    val disabled: Boolean,
    val category: String,
    val lifetime: Lifetime,
    val name: String,
    val sendInPings: List<String>,
    val subMetric: T
)

data class TimingDistributionMetricType(
    val disabled: Boolean,
    val category: String,
    val lifetime: Lifetime,
    val name: String,
    val sendInPings: List<String>,
    val timeUnit: TimeUnit
) : HistogramBase

data class CustomDistributionMetricType(
    val disabled: Boolean,
    val category: String,
    val lifetime: Lifetime,
    val name: String,
    val sendInPings: List<String>,
    val rangeMin: Long,
    val rangeMax: Long,
    val bucketCount: Int,
    val histogramType: HistogramType
) : HistogramBase
