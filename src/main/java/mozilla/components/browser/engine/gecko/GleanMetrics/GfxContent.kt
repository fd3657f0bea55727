/*
 * Holds two paint timing distributions in category "gfx.content", each created on first read,
 * enabled, sent only in the "metrics" ping and reset once that ping goes out.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * Metrics about painting content
 */
object GfxContent {
    /**
     * Time spent painting content (ms)
     */
    @get:JvmName("paintTime")
    val paintTime by lazy {
        TimingDistributionMetricType(
            disabled = false,
            category = "gfx.content",
            lifetime = Lifetime.Ping,
            name = "paint_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time spent in a full content paint, upload included (ms)
     */
    @get:JvmName("fullPaintTime")
    val fullPaintTime by lazy {
        // Its settings match paintTime and only the id "gfx.content.full_paint_time" differs, so
        // both paint timings are recorded the same way in milliseconds.
        TimingDistributionMetricType(
            disabled = false,
            category = "gfx.content",
            lifetime = Lifetime.Ping,
            name = "full_paint_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }
}
