/*
 * Holds two lazily created Glean timing distributions for the latency of user interactions. Both
 * are in category performance.interaction, are enabled, have ping lifetime, are sent in the
 * metrics ping and use milliseconds as their time unit.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * Metric about performance of user interactions
 */
object PerformanceInteraction {

    /**
     * Time from the key press including presentation
     */
    @get:JvmName("keypressPresentLatency")
    val keypressPresentLatency by lazy {
        // This is reported as performance.interaction.keypress_present_latency. Java code reaches
        // it through keypressPresentLatency() because JvmName renames the getter.
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.interaction",
            lifetime = Lifetime.Ping,
            name = "keypress_present_latency",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }

    /**
     * Time from the tab switch composite
     */
    @get:JvmName("tabSwitchComposite")
    val tabSwitchComposite by lazy {
        // This metric keeps the same millisecond unit as the keypress latency, so the two
        // distributions can be read on one scale.
        TimingDistributionMetricType(
            disabled = false,
            category = "performance.interaction",
            lifetime = Lifetime.Ping,
            name = "tab_switch_composite",
            sendInPings = listOf("metrics"),
            timeUnit = TimeUnit.Millisecond
        )
    }
}
