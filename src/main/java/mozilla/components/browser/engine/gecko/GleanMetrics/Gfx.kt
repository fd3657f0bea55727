/*
 * Defines two graphics timing distributions in category "gfx", both enabled, sent only in the
 * "metrics" ping and reset after it is sent; each is built on first read and reused afterwards.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * Graphics timings
 */
object Gfx {
    /**
     * Time from a scroll input to its presentation (ms)
     */
    @get:JvmName("scrollPresentLatency")
    val scrollPresentLatency by lazy {
        TimingDistributionMetricType(
            disabled = false,
            category = "gfx",
            lifetime = Lifetime.Ping,
            name = "scroll_present_latency",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time spent compositing a frame (ms)
     */
    @get:JvmName("compositeTime")
    val compositeTime by lazy {
        // Its settings are identical to scrollPresentLatency; with Millisecond units, a raw sample
        // of 16 stands for 16 ms spent compositing one frame.
        TimingDistributionMetricType(
            disabled = false,
            category = "gfx",
            lifetime = Lifetime.Ping,
            name = "composite_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }
}
