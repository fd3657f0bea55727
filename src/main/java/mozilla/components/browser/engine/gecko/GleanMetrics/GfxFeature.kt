/*
 * Holds the lazily created Glean string metric for the WebRender feature status in the
 * "gfx.feature" category, sent in the "metrics" ping.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.StringMetricType

/**
 * Selected graphics features and their status.
 */
object GfxFeature {
    /**
     * Java callers see webrender() as the getter; getStringScalar("gfx.feature.webrender")
     * resolves it.
     */
    @get:JvmName("webrender")
    val webrender: StringMetricType by lazy {
        StringMetricType(
            disabled = false,
            category = "gfx.feature",
            lifetime = Lifetime.Ping,
            name = "webrender",
            sendInPings = listOf("metrics")
        )
    }
}
