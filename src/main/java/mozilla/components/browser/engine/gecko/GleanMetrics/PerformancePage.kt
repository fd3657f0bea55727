/*
 * Two page timing distributions in category "performance.page" cover the first non-blank paint and
 * the full content page load. Each is built on first read, enabled, sent in the "metrics" ping and
 * reset after it.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * Metrics about page painting and loading
 */
object PerformancePage {
    /**
     * Time to the first non-blank paint (ms)
     */
    @get:JvmName("nonBlankPaint")
    val nonBlankPaint by lazy {
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.page",
            lifetime = Lifetime.Ping,
            name = "non_blank_paint",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Total time to load a content page (ms)
     */
    @get:JvmName("totalContentPageLoad")
    val totalContentPageLoad by lazy {
        // Millisecond units mean a 2.3 second load is passed as a raw sample of 2300 under the id
        // "performance.page.total_content_page_load".
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.page",
            lifetime = Lifetime.Ping,
            name = "total_content_page_load",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }
}
