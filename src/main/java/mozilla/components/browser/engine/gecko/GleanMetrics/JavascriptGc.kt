/*
 * Collects JavaScript garbage collection timings as lazily built timing distributions in category
 * "javascript.gc", each enabled, sent only in the "metrics" ping and reset after that ping goes
 * out. The units are not uniform: mark_roots_time and minor_time use microseconds, while the rest
 * use milliseconds. Comparing samples across these metrics therefore needs a factor of 1000.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * Metrics about JavaScript garbage collection
 */
object JavascriptGc {
    /**
     * Time spent marking GC roots (us)
     */
    @get:JvmName("markRootsTime")
    val markRootsTime by lazy {
        // With microsecond units, a raw sample of 250 here means 250 µs, which in the millisecond
        // metrics of this object would be 0.25 ms.
        TimingDistributionMetricType(
            disabled = false,
            category = "javascript.gc",
            lifetime = Lifetime.Ping,
            name = "mark_roots_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Microsecond
        )
    }

    /**
     * Total time of a GC (ms)
     */
    @get:JvmName("totalTime")
    val totalTime by lazy {
        // totalTime and sliceTime both use milliseconds, so a collection's total and the times of
        // its slices can be set side by side without conversion.
        TimingDistributionMetricType(
            disabled = false,
            category = "javascript.gc",
            lifetime = Lifetime.Ping,
            name = "total_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time of a minor GC (us)
     */
    @get:JvmName("minorTime")
    val minorTime by lazy {
        // Like markRootsTime this uses microseconds, so a 2 ms minor collection is passed as a raw
        // sample of 2000.
        TimingDistributionMetricType(
            disabled = false,
            category = "javascript.gc",
            lifetime = Lifetime.Ping,
            name = "minor_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Microsecond
        )
    }

    /**
     * Time of a GC slice (ms)
     */
    @get:JvmName("sliceTime")
    val sliceTime by lazy {
        TimingDistributionMetricType(
            disabled = false,
            category = "javascript.gc",
            lifetime = Lifetime.Ping,
            name = "slice_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time spent preparing a GC (ms)
     */
    @get:JvmName("prepareTime")
    val prepareTime by lazy {
        TimingDistributionMetricType(
            disabled = false,
            category = "javascript.gc",
            lifetime = Lifetime.Ping,
            name = "prepare_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time spent compacting in a GC (ms)
     */
    @get:JvmName("compactTime")
    val compactTime by lazy {
        TimingDistributionMetricType(
            disabled = false,
            category = "javascript.gc",
            lifetime = Lifetime.Ping,
            name = "compact_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time spent sweeping in a GC (ms)
     */
    @get:JvmName("sweepTime")
    val sweepTime by lazy {
        // prepareTime, compactTime, sweepTime and markTime share every setting and differ only in
        // name, so their samples are all read in milliseconds.
        TimingDistributionMetricType(
            disabled = false,
            category = "javascript.gc",
            lifetime = Lifetime.Ping,
            name = "sweep_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time spent marking in a GC (ms)
     */
    @get:JvmName("markTime")
    val markTime by lazy {
        TimingDistributionMetricType(
            disabled = false,
            category = "javascript.gc",
            lifetime = Lifetime.Ping,
            name = "mark_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }
}
