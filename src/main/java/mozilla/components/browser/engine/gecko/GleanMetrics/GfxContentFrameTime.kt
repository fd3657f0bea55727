package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.CounterMetricType
import mozilla.telemetry.glean.private_.LabeledMetricType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * Metrics about the time content frames take
 */
object GfxContentFrameTime {
    /**
     * Content frame time, resource upload left out (ms)
     */
    @get:JvmName("withoutResourceUpload")
    val withoutResourceUpload by lazy {
        // The three-part category gives ids like gfx.content.frame_time.without_resource_upload,
        // so keep it the same on every member.
        TimingDistributionMetricType(
            disabled = false,
            category = "gfx.content.frame_time",
            lifetime = Lifetime.Ping,
            name = "without_resource_upload",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Content frame time, from paint to presentation (ms)
     */
    @get:JvmName("fromPaint")
    val fromPaint by lazy {
        // Millisecond unit, matching the description; created on first read.
        TimingDistributionMetricType(
            disabled = false,
            category = "gfx.content.frame_time",
            lifetime = Lifetime.Ping,
            name = "from_paint",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Content frame time, from vsync to presentation (ms)
     */
    @get:JvmName("fromVsync")
    val fromVsync by lazy {
        TimingDistributionMetricType(
            disabled = false,
            category = "gfx.content.frame_time",
            lifetime = Lifetime.Ping,
            name = "from_vsync",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Content frame time, all upload left out (ms)
     */
    @get:JvmName("withoutUpload")
    val withoutUpload by lazy {
        // A separate distribution from without_resource_upload; samples land only where they are
        // recorded.
        TimingDistributionMetricType(
            disabled = false,
            category = "gfx.content.frame_time",
            lifetime = Lifetime.Ping,
            name = "without_upload",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Content frame time of frames with SVG (ms)
     */
    @get:JvmName("withSvg")
    val withSvg by lazy {
        // Millisecond unit, cleared after each metrics ping like the rest.
        TimingDistributionMetricType(
            disabled = false,
            category = "gfx.content.frame_time",
            lifetime = Lifetime.Ping,
            name = "with_svg",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Per-label counter for reason; category and name must match the labeled metric below.
     */
    private val reasonLabel = CounterMetricType(
        disabled = false,
        category = "gfx.content.frame_time",
        lifetime = Lifetime.Ping,
        name = "reason",
        sendInPings = listOf("metrics")
    )

    /**
     * The reason a content frame took the time it did
     */
    val reason: LabeledMetricType<CounterMetricType> by lazy {
        // Each label gets its own counter under reason. No fixed label list is passed, so labels
        // come from the recording code, and Glean folds those past its limit into __other__. The
        // sub-metric is built eagerly with the object, not lazily.
        LabeledMetricType(
            disabled = false,
            category = "gfx.content.frame_time",
            lifetime = Lifetime.Ping,
            name = "reason",
            sendInPings = listOf("metrics"),
            subMetric = reasonLabel
        )
    }
}
