package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * Metrics about page load performance
 */
object PerformancePageload {
    /**
     * Time from responseStart to the load event (ms)
     */
    @get:JvmName("loadTimeResponsestart")
    val loadTimeResponsestart by lazy {
        // The _responsestart variants share end points with load_time, dcl and fcp. Keep each pair
        // in milliseconds so they can be compared.
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.pageload",
            lifetime = Lifetime.Ping,
            name = "load_time_responsestart",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time from navigation start to the load event (ms)
     */
    @get:JvmName("loadTime")
    val loadTime by lazy {
        // Reported as performance.pageload.load_time; cleared after each metrics ping.
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.pageload",
            lifetime = Lifetime.Ping,
            name = "load_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time from responseStart to the first contentful paint (ms)
     */
    @get:JvmName("fcpResponsestart")
    val fcpResponsestart by lazy {
        // Pairs with fcp below, with the same unit and ping.
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.pageload",
            lifetime = Lifetime.Ping,
            name = "fcp_responsestart",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time spent in requestAnimationFrame callbacks during page loads (ms)
     */
    @get:JvmName("reqAnimFrameCallback")
    val reqAnimFrameCallback by lazy {
        // Milliseconds; created on first read and shared after that.
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.pageload",
            lifetime = Lifetime.Ping,
            name = "req_anim_frame_callback",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time from responseStart to DOMContentLoaded (ms)
     */
    @get:JvmName("dclResponsestart")
    val dclResponsestart by lazy {
        // Pairs with dcl, with the same unit and ping.
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.pageload",
            lifetime = Lifetime.Ping,
            name = "dcl_responsestart",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time from navigation start to DOMContentLoaded (ms)
     */
    @get:JvmName("dcl")
    val dcl by lazy {
        // The id is performance.pageload.dcl, so renaming it starts a new metric.
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.pageload",
            lifetime = Lifetime.Ping,
            name = "dcl",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time from navigation start to the first contentful paint (ms)
     */
    @get:JvmName("fcp")
    val fcp by lazy {
        // Every member here goes only to the metrics ping, as sendInPings lists.
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.pageload",
            lifetime = Lifetime.Ping,
            name = "fcp",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }
}
