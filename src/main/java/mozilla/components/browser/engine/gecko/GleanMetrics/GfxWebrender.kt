/*
 * Three WebRender timing distributions, for frame building, scene swapping and scene building, sit
 * in category "gfx.webrender". Each is built on first read, enabled, reported only in the
 * "metrics" ping and reset after that ping is sent.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * WebRender timings
 */
object GfxWebrender {
    /**
     * Time to build a frame (ms)
     */
    @get:JvmName("framebuildTime")
    val framebuildTime by lazy {
        // In these millisecond distributions a raw sample of 8 means 8 ms to build one frame.
        TimingDistributionMetricType(
            disabled = false,
            category = "gfx.webrender",
            lifetime = Lifetime.Ping,
            name = "framebuild_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time to swap in a built scene (ms)
     */
    @get:JvmName("sceneswapTime")
    val sceneswapTime by lazy {
        TimingDistributionMetricType(
            disabled = false,
            category = "gfx.webrender",
            lifetime = Lifetime.Ping,
            name = "sceneswap_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time to build a scene (ms)
     */
    @get:JvmName("scenebuildTime")
    val scenebuildTime by lazy {
        // scenebuildTime and sceneswapTime share every setting, so a scene's build and swap times
        // land in distributions with the same unit.
        TimingDistributionMetricType(
            disabled = false,
            category = "gfx.webrender",
            lifetime = Lifetime.Ping,
            name = "scenebuild_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }
}
