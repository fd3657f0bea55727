/*
 * Declares the Glean metric handles for AVIF image decoding. All of them are in the "avif"
 * category, use Ping lifetime and are sent in the "metrics" ping. Each labeled counter is built on
 * a private CounterMetricType that serves as its subMetric. The two decoder error values are plain
 * quantities. Every public handle is created lazily on first read, for example when
 * GleanGeckoMetricsMapping resolves an AVIF name.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.CounterMetricType
import mozilla.telemetry.glean.private_.LabeledMetricType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.QuantityMetricType

/**
 * AVIF Decoding Metrics
 */
object Avif {
    /**
     * Not exposed on its own; decodeResult uses it as the subMetric for its per-label counters.
     * Its category, name, lifetime and pings repeat the wrapper's and must be changed together
     * with it.
     */
    private val decodeResultLabel = CounterMetricType(
        disabled = false,
        category = "avif",
        lifetime = Lifetime.Ping,
        name = "decode_result",
        sendInPings = listOf("metrics")
    )

    /**
     * The result of the AVIF image decode
     */
    val decodeResult: LabeledMetricType<CounterMetricType> by lazy {
        // Built on first read, for example when getCategoricalMetric("AVIF_DECODE_RESULT") returns
        // it; each distinct label string then gets its own counter.
        LabeledMetricType(
            disabled = false,
            category = "avif",
            lifetime = Lifetime.Ping,
            name = "decode_result",
            sendInPings = listOf("metrics"),
            subMetric = decodeResultLabel
        )
    }

    /**
     * Per-label counter template for decoder, with settings that mirror the labeled wrapper below.
     */
    private val decoderLabel = CounterMetricType(
        disabled = false,
        category = "avif",
        lifetime = Lifetime.Ping,
        name = "decoder",
        sendInPings = listOf("metrics")
    )

    /**
     * The AVIF decoder used
     */
    val decoder: LabeledMetricType<CounterMetricType> by lazy {
        // Resolved by getCategoricalMetric for "AVIF_DECODER".
        LabeledMetricType(
            disabled = false,
            category = "avif",
            lifetime = Lifetime.Ping,
            name = "decoder",
            sendInPings = listOf("metrics"),
            subMetric = decoderLabel
        )
    }

    /**
     * The AOM-reported AVIF decoding error, if any
     */
    @get:JvmName("aomDecodeError")
    val aomDecodeError: QuantityMetricType by lazy {
        // A quantity holds one reported integer rather than a running count. The JvmName
        // annotation keeps the Java getter named aomDecodeError() instead of getAomDecodeError().
        QuantityMetricType(
            disabled = false,
            category = "avif",
            lifetime = Lifetime.Ping,
            name = "aom_decode_error",
            sendInPings = listOf("metrics")
        )
    }

    /**
     * The dav1d-reported AVIF decoding error, if any
     */
    @get:JvmName("dav1dDecodeError")
    val dav1dDecodeError: QuantityMetricType by lazy {
        // Same shape as aomDecodeError, reached through
        // getQuantityScalar("avif.dav1d_decode_error").
        QuantityMetricType(
            disabled = false,
            category = "avif",
            lifetime = Lifetime.Ping,
            name = "dav1d_decode_error",
            sendInPings = listOf("metrics")
        )
    }

    /**
     * Per-label template for yuvColorSpace, kept in step with it.
     */
    private val yuvColorSpaceLabel = CounterMetricType(
        disabled = false,
        category = "avif",
        lifetime = Lifetime.Ping,
        name = "yuv_color_space",
        sendInPings = listOf("metrics")
    )

    /**
     * The YUV color space of the AVIF
     */
    val yuvColorSpace: LabeledMetricType<CounterMetricType> by lazy {
        // Resolved from "AVIF_YUV_COLOR_SPACE".
        LabeledMetricType(
            disabled = false,
            category = "avif",
            lifetime = Lifetime.Ping,
            name = "yuv_color_space",
            sendInPings = listOf("metrics"),
            subMetric = yuvColorSpaceLabel
        )
    }

    /**
     * Per-label template for bitDepth, kept in step with it.
     */
    private val bitDepthLabel = CounterMetricType(
        disabled = false,
        category = "avif",
        lifetime = Lifetime.Ping,
        name = "bit_depth",
        sendInPings = listOf("metrics")
    )

    /**
     * The color bit depth of the pixels in the AVIF
     */
    val bitDepth: LabeledMetricType<CounterMetricType> by lazy {
        // Resolved from "AVIF_BIT_DEPTH"; each reported depth label is counted separately.
        LabeledMetricType(
            disabled = false,
            category = "avif",
            lifetime = Lifetime.Ping,
            name = "bit_depth",
            sendInPings = listOf("metrics"),
            subMetric = bitDepthLabel
        )
    }
}
