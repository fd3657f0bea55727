/*
 * Declares eleven Glean timing distributions for the milestones of loading a document, one per
 * milestone. The distributions are kept separate rather than put in one metric. Each is created
 * lazily on first access, is enabled, is in category performance.time, has ping lifetime, is sent
 * in the metrics ping and is measured in milliseconds. The load-event milestones come in three
 * forms each: a plain one, a preload one and a no-preload one. A sample recorded into one of them
 * has no effect on the others. Nothing shared between the properties decides which form receives a
 * sample.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * Metrics related to document timings.
 */

object PerformanceTime {

    /**
     * responseStart (ms)
     */
    @get:JvmName("responseStart")
    val responseStart by lazy {
        // The metric is reported as performance.time.response_start. The JvmName on the getter
        // keeps the Java accessor as responseStart() instead of getResponseStart().
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.time",
            lifetime = Lifetime.Ping,
            name = "response_start",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * domInteractive (ms)
     */
    @get:JvmName("domInteractive")
    val domInteractive by lazy {
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.time",
            lifetime = Lifetime.Ping,
            name = "dom_interactive",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * domContentLoadedStart (ms)
     */
    @get:JvmName("domContentLoadedStart")
    val domContentLoadedStart by lazy {
        // This start milestone and the matching end milestone below are two independent
        // distributions. To get the duration of the phase, the two must be compared outside these
        // metrics.
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.time",
            lifetime = Lifetime.Ping,
            name = "dom_content_loaded_start",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * domContentLoadedEnd (ms)
     */
    @get:JvmName("domContentLoadedEnd")
    val domContentLoadedEnd by lazy {
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.time",
            lifetime = Lifetime.Ping,
            name = "dom_content_loaded_end",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * domComplete (ms)
     */
    @get:JvmName("domComplete")
    val domComplete by lazy {
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.time",
            lifetime = Lifetime.Ping,
            name = "dom_complete",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * LoadEventStart (ms)
     */
    @get:JvmName("loadEventStart")
    val loadEventStart by lazy {
        // This is the plain load-event start. The preload and no-preload variants further down are
        // separate metrics with their own names, so data recorded here is not split by preload.
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.time",
            lifetime = Lifetime.Ping,
            name = "load_event_start",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * LoadEventEnd (ms)
     */
    @get:JvmName("loadEventEnd")
    val loadEventEnd by lazy {
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.time",
            lifetime = Lifetime.Ping,
            name = "load_event_end",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * LoadEventStart (ms), preload variant
     */
    @get:JvmName("loadEventStartPreload")
    val loadEventStartPreload by lazy {
        // The preload variant has its own name, load_event_start_preload, so its samples go into a
        // separate distribution and are not mixed with the plain or no-preload ones.
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.time",
            lifetime = Lifetime.Ping,
            name = "load_event_start_preload",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * LoadEventEnd (ms), preload variant
     */
    @get:JvmName("loadEventEndPreload")
    val loadEventEndPreload by lazy {
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.time",
            lifetime = Lifetime.Ping,
            name = "load_event_end_preload",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * LoadEventStart (ms), no-preload variant
     */
    @get:JvmName("loadEventStartNoPreload")
    val loadEventStartNoPreload by lazy {
        // This no-preload counterpart, load_event_start_no_preload, pairs with the preload variant
        // above. Together the two let the same milestone be compared with and without preloading.
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.time",
            lifetime = Lifetime.Ping,
            name = "load_event_start_no_preload",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * LoadEventEnd (ms), no-preload variant
     */
    @get:JvmName("loadEventEndNoPreload")
    val loadEventEndNoPreload by lazy {
        // This is the last of the no-preload pair. Its settings match every other metric in this
        // object except for the name, so adding another milestone follows the same pattern.
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.time",
            lifetime = Lifetime.Ping,
            name = "load_event_end_no_preload",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }
}
