/*
 * Builds the engine-embedding metrics as one Kotlin object whose properties each create a Glean
 * metric on first read and then return that same instance. Two custom distributions count site
 * origins. Five timing distributions hold startup, load, reload, load-progress and content-process
 * times. Two string metrics carry the engine version and build id. Every metric here is enabled,
 * sits in the "geckoview" category, goes only into the "metrics" ping and has ping lifetime, so
 * its recorded data is reset once that ping is sent.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.CustomDistributionMetricType
import mozilla.telemetry.glean.private_.HistogramType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.StringMetricType
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * Metrics about the engine embedding: page loads, processes and build
 */
object Geckoview {
    /**
     * Number of unique site origins in a document
     */
    @get:JvmName("perDocumentSiteOrigins")
    val perDocumentSiteOrigins by lazy {
        // Category and name combine into the id "geckoview.per_document_site_origins". Samples
        // fall into 50 exponentially spaced buckets between 0 and 100, so small counts get narrow
        // buckets and counts near 100 share wide ones.
        CustomDistributionMetricType(
            disabled = false,
            category = "geckoview",
            lifetime = Lifetime.Ping,
            name = "per_document_site_origins",
            sendInPings = listOf("metrics"),
            rangeMin = 0L,
            rangeMax = 100L,
            bucketCount = 50,
            histogramType = HistogramType.Exponential
        )
    }

    /**
     * Time to start the runtime (ms)
     */
    @get:JvmName("startupRuntime")
    val startupRuntime by lazy {
        // With Millisecond as the unit, a raw sample of 1500 reads as 1500 ms; the other timing
        // distributions in this object use the same settings.
        TimingDistributionMetricType(
            disabled = false,
            category = "geckoview",
            lifetime = Lifetime.Ping,
            name = "startup_runtime",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time to load a page (ms)
     */
    @get:JvmName("pageLoadTime")
    val pageLoadTime by lazy {
        TimingDistributionMetricType(
            disabled = false,
            category = "geckoview",
            lifetime = Lifetime.Ping,
            name = "page_load_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Lifetime of a content process (ms)
     */
    @get:JvmName("contentProcessLifetime")
    val contentProcessLifetime by lazy {
        TimingDistributionMetricType(
            disabled = false,
            category = "geckoview",
            lifetime = Lifetime.Ping,
            name = "content_process_lifetime",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Number of unique site origins across all tabs
     */
    @get:JvmName("documentSiteOrigins")
    val documentSiteOrigins by lazy {
        // The bucket layout matches perDocumentSiteOrigins exactly, so the per-document and
        // all-tab origin counts are bucketed alike.
        CustomDistributionMetricType(
            disabled = false,
            category = "geckoview",
            lifetime = Lifetime.Ping,
            name = "document_site_origins",
            sendInPings = listOf("metrics"),
            rangeMin = 0L,
            rangeMax = 100L,
            bucketCount = 50,
            histogramType = HistogramType.Exponential
        )
    }

    /**
     * Time to reload a page (ms)
     */
    @get:JvmName("pageReloadTime")
    val pageReloadTime by lazy {
        TimingDistributionMetricType(
            disabled = false,
            category = "geckoview",
            lifetime = Lifetime.Ping,
            name = "page_reload_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time from the start of a page load to its progress reaching the end (ms)
     */
    @get:JvmName("pageLoadProgressTime")
    val pageLoadProgressTime by lazy {
        TimingDistributionMetricType(
            disabled = false,
            category = "geckoview",
            lifetime = Lifetime.Ping,
            name = "page_load_progress_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * The engine version
     */
    @get:JvmName("version")
    val version: StringMetricType by lazy {
        // Setting a string replaces any earlier value. Because the lifetime is Ping, the value is
        // cleared after each metrics ping, so it must be set again for the next ping to carry it.
        StringMetricType(
            disabled = false,
            category = "geckoview",
            lifetime = Lifetime.Ping,
            name = "version",
            sendInPings = listOf("metrics")
        )
    }

    /**
     * The engine build id
     */
    @get:JvmName("buildId")
    val buildId: StringMetricType by lazy {
        // Mirrors version under the id "geckoview.build_id", and the same rule of setting it again
        // after each ping applies.
        StringMetricType(
            disabled = false,
            category = "geckoview",
            lifetime = Lifetime.Ping,
            name = "build_id",
            sendInPings = listOf("metrics")
        )
    }
}
