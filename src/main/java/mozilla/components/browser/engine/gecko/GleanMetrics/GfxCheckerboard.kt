package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.CustomDistributionMetricType
import mozilla.telemetry.glean.private_.HistogramType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * Metrics about checkerboarding, areas not painted in time
 */
object GfxCheckerboard {
    /**
     * Duration of a checkerboard event (ms)
     */
    @get:JvmName("duration")
    val duration by lazy {
        // Millisecond unit; cleared after each metrics ping.
        TimingDistributionMetricType(
            disabled = false,
            category = "gfx.checkerboard",
            lifetime = Lifetime.Ping,
            name = "duration",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Peak number of checkerboarded pixels in an event
     */
    @get:JvmName("peakPixelCount")
    val peakPixelCount by lazy {
        // 50 exponential buckets run from 1 to 66355200, each roughly 1.4 times wider than the one
        // before. Larger counts share the top bucket.
        CustomDistributionMetricType(
            disabled = false,
            category = "gfx.checkerboard",
            lifetime = Lifetime.Ping,
            name = "peak_pixel_count",
            sendInPings = listOf("metrics"),
            rangeMin = 1L,
            rangeMax = 66355200L,
            bucketCount = 50,
            histogramType = HistogramType.Exponential
        )
    }

    /**
     * Duration of a time span in which checkerboarding could occur (ms)
     */
    @get:JvmName("potentialDuration")
    val potentialDuration by lazy {
        TimingDistributionMetricType(
            disabled = false,
            category = "gfx.checkerboard",
            lifetime = Lifetime.Ping,
            name = "potential_duration",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Severity of a checkerboard event, its pixels summed over time
     */
    @get:JvmName("severity")
    val severity by lazy {
        // The same 50 exponential buckets reach up to 1073741824, so each step grows roughly 1.5
        // times. A zero lands in the lowest bucket.
        CustomDistributionMetricType(
            disabled = false,
            category = "gfx.checkerboard",
            lifetime = Lifetime.Ping,
            name = "severity",
            sendInPings = listOf("metrics"),
            rangeMin = 1L,
            rangeMax = 1073741824L,
            bucketCount = 50,
            histogramType = HistogramType.Exponential
        )
    }
}
