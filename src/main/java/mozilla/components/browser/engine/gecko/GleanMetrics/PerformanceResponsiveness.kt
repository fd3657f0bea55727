package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * Metrics about responsiveness outside of page loads
 */
object PerformanceResponsiveness {
    /**
     * Time spent in requestAnimationFrame callbacks outside of page loads (ms)
     */
    @get:JvmName("reqAnimFrameCallback")
    val reqAnimFrameCallback by lazy {
        // Built on first read and then reused; the default lazy lock means concurrent first reads
        // still share one instance.
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.responsiveness",
            lifetime = Lifetime.Ping,
            name = "req_anim_frame_callback",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }
}
