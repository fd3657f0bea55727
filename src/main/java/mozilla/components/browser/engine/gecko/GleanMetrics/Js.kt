/*
 * Declares the JS engine's telemetry metrics as Glean metric objects held in one singleton. Each
 * property is built through `lazy`, so its metric object is made on first access and reused after
 * that. Four are custom distributions of percentages bounded from 0 to 100 in 20 linear buckets,
 * and one is a timing distribution in nanoseconds. Every metric here is in category js, is
 * enabled, has ping lifetime and is sent in the metrics ping, so recorded values are cleared once
 * that ping is submitted.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.CustomDistributionMetricType
import mozilla.telemetry.glean.private_.HistogramType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * Metrics about the JS Engine
 */

object Js {

    /**
     * Percentage of functions that got executed.
     */
    @get:JvmName("executionPercentage")
    val executionPercentage by lazy {
        // The metric is identified as js.execution_percentage. Linear buckets suit a percentage
        // fixed between 0 and 100, where exponential buckets would crowd the low end. Because of
        // JvmName, Java callers read this property with executionPercentage() rather than
        // getExecutionPercentage().
        CustomDistributionMetricType(
            disabled = false,
            category = "js",
            lifetime = Lifetime.Ping,
            name = "execution_percentage",
            sendInPings = listOf("metrics"),
            rangeMin = 0L,
            rangeMax = 100L,
            bucketCount = 20,
            histogramType = HistogramType.Linear
        )
    }

    /**
     * Percentage of functions that got delazified.
     */
    @get:JvmName("delazificationPercentage")
    val delazificationPercentage by lazy {
        CustomDistributionMetricType(
            disabled = false,
            category = "js",
            lifetime = Lifetime.Ping,
            name = "delazification_percentage",
            sendInPings = listOf("metrics"),
            rangeMin = 0L,
            rangeMax = 100L,
            bucketCount = 20,
            histogramType = HistogramType.Linear
        )
    }

    /**
     * Percentage of functions that got encoded as bytecode.
     */
    @get:JvmName("xdrEncodePercentage")
    val xdrEncodePercentage by lazy {
        // The range and bucket settings here must match its sibling percentage metrics, so that
        // their distributions stay comparable.
        CustomDistributionMetricType(
            disabled = false,
            category = "js",
            lifetime = Lifetime.Ping,
            name = "xdr_encode_percentage",
            sendInPings = listOf("metrics"),
            rangeMin = 0L,
            rangeMax = 100L,
            bucketCount = 20,
            histogramType = HistogramType.Linear
        )
    }

    /**
     * Percentage of functions that got compiled by the baseline compiler.
     */
    @get:JvmName("baselineCompilePercentage")
    val baselineCompilePercentage by lazy {
        CustomDistributionMetricType(
            disabled = false,
            category = "js",
            lifetime = Lifetime.Ping,
            name = "baseline_compile_percentage",
            sendInPings = listOf("metrics"),
            rangeMin = 0L,
            rangeMax = 100L,
            bucketCount = 20,
            histogramType = HistogramType.Linear
        )
    }

    /**
     * JavaScript bytecode cache, serialization time in nano seconds
     */
    @get:JvmName("bytecodeCachingTime")
    val bytecodeCachingTime by lazy {
        // This is the only timing distribution in this object, and the only one in nanoseconds. It
        // is identified as js.bytecode_caching_time, so a change to the category or name changes
        // which series receives the data.
        TimingDistributionMetricType(
            disabled = false,
            category = "js",
            lifetime = Lifetime.Ping,
            name = "bytecode_caching_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Nanosecond
        )
    }
}
