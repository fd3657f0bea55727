/*
 * Records the display count and the primary display's size as three lazily built quantity metrics
 * in category "gfx.display". Each is enabled, sent in the "metrics" ping and cleared after that
 * ping is sent.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.QuantityMetricType

/**
 * Information about the displays
 */
object GfxDisplay {
    /**
     * The number of displays
     */
    @get:JvmName("count")
    val count: QuantityMetricType by lazy {
        QuantityMetricType(
            disabled = false,
            category = "gfx.display",
            lifetime = Lifetime.Ping,
            name = "count",
            sendInPings = listOf("metrics")
        )
    }

    /**
     * The width of the primary display (pixels)
     */
    @get:JvmName("primaryWidth")
    val primaryWidth: QuantityMetricType by lazy {
        // Each set replaces the previous value; a primary display of 1080 by 2400 pixels is
        // recorded as 1080 here and 2400 in primaryHeight.
        QuantityMetricType(
            disabled = false,
            category = "gfx.display",
            lifetime = Lifetime.Ping,
            name = "primary_width",
            sendInPings = listOf("metrics")
        )
    }

    /**
     * The height of the primary display (pixels)
     */
    @get:JvmName("primaryHeight")
    val primaryHeight: QuantityMetricType by lazy {
        QuantityMetricType(
            disabled = false,
            category = "gfx.display",
            lifetime = Lifetime.Ping,
            name = "primary_height",
            sendInPings = listOf("metrics")
        )
    }
}
