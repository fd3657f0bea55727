package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.CounterMetricType
import mozilla.telemetry.glean.private_.LabeledMetricType
import mozilla.telemetry.glean.private_.Lifetime

/**
 * Metrics about audio playback
 */
object MediaAudio {
    /**
     * Per-label counter for backend; category and name must match the labeled metric below.
     */
    private val backendLabel = CounterMetricType(
        disabled = false,
        category = "media.audio",
        lifetime = Lifetime.Ping,
        name = "backend",
        sendInPings = listOf("metrics")
    )

    /**
     * The audio backend used
     */
    val backend: LabeledMetricType<CounterMetricType> by lazy {
        // Each backend name is a label with its own counter. Labels come from the recording code,
        // and Glean folds those past its limit into __other__.
        LabeledMetricType(
            disabled = false,
            category = "media.audio",
            lifetime = Lifetime.Ping,
            name = "backend",
            sendInPings = listOf("metrics"),
            subMetric = backendLabel
        )
    }

    /**
     * Per-label counter for initFailure; category and name must match the labeled metric below.
     */
    private val initFailureLabel = CounterMetricType(
        disabled = false,
        category = "media.audio",
        lifetime = Lifetime.Ping,
        name = "init_failure",
        sendInPings = listOf("metrics")
    )

    /**
     * The reason audio failed to initialize
     */
    val initFailure: LabeledMetricType<CounterMetricType> by lazy {
        // Same labeled-counter layout as backend. The sub-metric is built eagerly when MediaAudio
        // is first used.
        LabeledMetricType(
            disabled = false,
            category = "media.audio",
            lifetime = Lifetime.Ping,
            name = "init_failure",
            sendInPings = listOf("metrics"),
            subMetric = initFailureLabel
        )
    }
}
