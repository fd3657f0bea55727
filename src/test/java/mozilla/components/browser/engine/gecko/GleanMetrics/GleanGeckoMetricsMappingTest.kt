/*
 * Checks that each GleanGeckoMetricsMapping lookup turns a Gecko probe name into a metric with the
 * expected category and name. Each lookup should return null for unlisted names and for names that
 * belong to another lookup.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.TimingDistributionMetricType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GleanGeckoMetricsMappingTest {

    @Test
    fun `getHistogram maps listed names exactly and renames some`() {
        // The cast throws, and so fails the test, if the lookup returns null or a different metric
        // kind.
        val gc = GleanGeckoMetricsMapping.getHistogram("GC_MS") as TimingDistributionMetricType
        // Comparing pairs checks both fields in one assertion and shows both when it fails.
        assertEquals("javascript.gc" to "total_time", gc.category to gc.name)
        // This probe's metric name is not derived from the probe name: it maps to
        // network.dns_start.
        val dns = GleanGeckoMetricsMapping.getHistogram("HTTP_PAGE_DNS_ISSUE_TIME")
            as TimingDistributionMetricType
        assertEquals("network" to "dns_start", dns.category to dns.name)
        // The lowercase spelling of a mapped name gives null, so matching is case-sensitive.
        assertNull(GleanGeckoMetricsMapping.getHistogram("gc_ms"))
        assertNull(GleanGeckoMetricsMapping.getHistogram("NOT_A_METRIC"))
    }

    @Test
    fun `getCategoricalMetric maps to labeled counters only`() {
        val decoder = GleanGeckoMetricsMapping.getCategoricalMetric("AVIF_DECODER")!!
        assertEquals("avif" to "decoder", decoder.category to decoder.name)
        // The labeled counter's sub-metric carries the same category and name as its wrapper.
        assertEquals("avif" to "decoder", decoder.subMetric.category to decoder.subMetric.name)
        // A name mapped as a histogram is not found as a categorical metric.
        assertNull(GleanGeckoMetricsMapping.getCategoricalMetric("GC_MS"))
    }

    @Test
    fun `getBooleanScalar maps gfx headless only`() {
        val headless = GleanGeckoMetricsMapping.getBooleanScalar("gfx.headless")!!
        assertEquals("gfx.status" to "headless", headless.category to headless.name)
        assertNull(GleanGeckoMetricsMapping.getBooleanScalar("gfx.compositor"))
    }

    @Test
    fun `getStringScalar maps listed names only`() {
        val driver = GleanGeckoMetricsMapping.getStringScalar("gfx.adapter.driver_version")!!
        assertEquals("gfx.adapter.primary" to "driver_version", driver.category to driver.name)
        assertNull(GleanGeckoMetricsMapping.getStringScalar("gfx.headless"))
    }

    @Test
    fun `getQuantityScalar maps listed names only`() {
        val count = GleanGeckoMetricsMapping.getQuantityScalar("gfx.display.count")!!
        assertEquals("gfx.display" to "count", count.category to count.name)
        assertNull(GleanGeckoMetricsMapping.getQuantityScalar("gfx.adapter.driver_version"))
    }
}
