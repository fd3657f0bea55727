/*
 * Holds two lazily created Glean metrics in the "gfx.status" category: a string for the compositor
 * and a boolean for headless mode. Both use Ping lifetime and are sent in the "metrics" ping.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.BooleanMetricType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.StringMetricType

/**
 * Additional graphics features status information.
 */
object GfxStatus {
    /**
     * The compositor being used.
     */
    @get:JvmName("compositor")
    val compositor: StringMetricType by lazy {
        // Resolved by getStringScalar("gfx.compositor").
        StringMetricType(
            disabled = false,
            category = "gfx.status",
            lifetime = Lifetime.Ping,
            name = "compositor",
            sendInPings = listOf("metrics")
        )
    }

    /**
     * Whether running in headless mode.
     */
    @get:JvmName("headless")
    val headless: BooleanMetricType by lazy {
        // Resolved by getBooleanScalar("gfx.headless"), the only entry in that lookup.
        BooleanMetricType(
            disabled = false,
            category = "gfx.status",
            lifetime = Lifetime.Ping,
            name = "headless",
            sendInPings = listOf("metrics")
        )
    }
}
