/*
 * Defines one custom distribution metric in the "test.glean.geckoview" category, sent in the
 * metrics ping. It is built lazily on first access, and later reads return that same object.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.CustomDistributionMetricType
import mozilla.telemetry.glean.private_.HistogramType
import mozilla.telemetry.glean.private_.Lifetime

/**
 * Metrics that only test the mapping
 */
object TestGleanGeckoview {
    /**
     * Samples of the streaming test histogram
     */
    @get:JvmName("streaming")
    val streaming by lazy {
        // A linear histogram spanning 1 to 2000 in 10 buckets.
        CustomDistributionMetricType(
            disabled = false,
            category = "test.glean.geckoview",
            lifetime = Lifetime.Ping,
            name = "streaming",
            sendInPings = listOf("metrics"),
            rangeMin = 1L,
            rangeMax = 2000L,
            bucketCount = 10,
            histogramType = HistogramType.Linear
        )
    }
}
