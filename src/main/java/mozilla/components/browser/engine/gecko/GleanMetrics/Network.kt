package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * Metrics about network timings of page loads
 */
object Network {
    /**
     * Time from opening a channel to the first data from the cache (ms)
     */
    @get:JvmName("firstFromCache")
    val firstFromCache by lazy {
        // Seven separate timing distributions share the network category, and each id is network
        // plus its name.
        TimingDistributionMetricType(
            disabled = false,
            category = "network",
            lifetime = Lifetime.Ping,
            name = "first_from_cache",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time to the start of the DNS lookup (ms)
     */
    @get:JvmName("dnsStart")
    val dnsStart by lazy {
        // Measures up to the start of the lookup; dns_end covers the lookup itself.
        TimingDistributionMetricType(
            disabled = false,
            category = "network",
            lifetime = Lifetime.Ping,
            name = "dns_start",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time from the start of a web font download to its end (ms)
     */
    @get:JvmName("fontDownloadEnd")
    val fontDownloadEnd by lazy {
        // Milliseconds; cleared after each metrics ping.
        TimingDistributionMetricType(
            disabled = false,
            category = "network",
            lifetime = Lifetime.Ping,
            name = "font_download_end",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time to read a cache hit (ms)
     */
    @get:JvmName("cacheHitTime")
    val cacheHitTime by lazy {
        // Separate from first_from_cache; a sample recorded here never appears there.
        TimingDistributionMetricType(
            disabled = false,
            category = "network",
            lifetime = Lifetime.Ping,
            name = "cache_hit_time",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time to set up the TCP connection (ms)
     */
    @get:JvmName("tcpConnection")
    val tcpConnection by lazy {
        // Milliseconds, matching the description; created on first read and shared after that.
        TimingDistributionMetricType(
            disabled = false,
            category = "network",
            lifetime = Lifetime.Ping,
            name = "tcp_connection",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time the DNS lookup takes (ms)
     */
    @get:JvmName("dnsEnd")
    val dnsEnd by lazy {
        // Paired with dns_start; both are in milliseconds.
        TimingDistributionMetricType(
            disabled = false,
            category = "network",
            lifetime = Lifetime.Ping,
            name = "dns_end",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time the TLS handshake takes (ms)
     */
    @get:JvmName("tlsHandshake")
    val tlsHandshake by lazy {
        // Kept apart from tcp_connection; the two are never summed here.
        TimingDistributionMetricType(
            disabled = false,
            category = "network",
            lifetime = Lifetime.Ping,
            name = "tls_handshake",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }
}
