/*
 * Describes the primary graphics adapter through lazily built Glean metrics that share the
 * category "gfx.adapter.primary", giving ids such as "gfx.adapter.primary.vendor_id". All are
 * string metrics except ram, which is a quantity. Each is enabled, goes only into the "metrics"
 * ping and is cleared after that ping is sent. Because the values describe the device rather than
 * events, a caller has to set them anew for every metrics ping, or the ping goes without them.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.QuantityMetricType
import mozilla.telemetry.glean.private_.StringMetricType

/**
 * Information about the primary graphics adapter
 */
object GfxAdapterPrimary {
    /**
     * The adapter subsystem id
     */
    @get:JvmName("subsystemId")
    val subsystemId: StringMetricType by lazy {
        // Setting a string metric overwrites its previous value, so only the last id set before
        // the ping is sent gets reported.
        StringMetricType(
            disabled = false,
            category = "gfx.adapter.primary",
            lifetime = Lifetime.Ping,
            name = "subsystem_id",
            sendInPings = listOf("metrics")
        )
    }

    /**
     * The date of the adapter driver
     */
    @get:JvmName("driverDate")
    val driverDate: StringMetricType by lazy {
        // Although it holds a date, this is a plain string metric: the value is sent as given and
        // not parsed as a date.
        StringMetricType(
            disabled = false,
            category = "gfx.adapter.primary",
            lifetime = Lifetime.Ping,
            name = "driver_date",
            sendInPings = listOf("metrics")
        )
    }

    /**
     * The adapter vendor id
     */
    @get:JvmName("vendorId")
    val vendorId: StringMetricType by lazy {
        StringMetricType(
            disabled = false,
            category = "gfx.adapter.primary",
            lifetime = Lifetime.Ping,
            name = "vendor_id",
            sendInPings = listOf("metrics")
        )
    }

    /**
     * The adapter device id
     */
    @get:JvmName("deviceId")
    val deviceId: StringMetricType by lazy {
        StringMetricType(
            disabled = false,
            category = "gfx.adapter.primary",
            lifetime = Lifetime.Ping,
            name = "device_id",
            sendInPings = listOf("metrics")
        )
    }

    /**
     * The adapter description
     */
    @get:JvmName("description")
    val description: StringMetricType by lazy {
        StringMetricType(
            disabled = false,
            category = "gfx.adapter.primary",
            lifetime = Lifetime.Ping,
            name = "description",
            sendInPings = listOf("metrics")
        )
    }

    /**
     * The version of the adapter driver
     */
    @get:JvmName("driverVersion")
    val driverVersion: StringMetricType by lazy {
        StringMetricType(
            disabled = false,
            category = "gfx.adapter.primary",
            lifetime = Lifetime.Ping,
            name = "driver_version",
            sendInPings = listOf("metrics")
        )
    }

    /**
     * The files of the adapter driver
     */
    @get:JvmName("driverFiles")
    val driverFiles: StringMetricType by lazy {
        // All driver files share this one string metric, so several file names have to be joined
        // into a single value; setting it again replaces that value rather than appending to it.
        StringMetricType(
            disabled = false,
            category = "gfx.adapter.primary",
            lifetime = Lifetime.Ping,
            name = "driver_files",
            sendInPings = listOf("metrics")
        )
    }

    /**
     * The vendor of the adapter driver
     */
    @get:JvmName("driverVendor")
    val driverVendor: StringMetricType by lazy {
        StringMetricType(
            disabled = false,
            category = "gfx.adapter.primary",
            lifetime = Lifetime.Ping,
            name = "driver_vendor",
            sendInPings = listOf("metrics")
        )
    }

    /**
     * The adapter memory (MB)
     */
    @get:JvmName("ram")
    val ram: QuantityMetricType by lazy {
        // A quantity holds one non-negative integer that replaces the prior value. Per its doc the
        // unit is MB, so an adapter with 4 GB of memory is set as 4096.
        QuantityMetricType(
            disabled = false,
            category = "gfx.adapter.primary",
            lifetime = Lifetime.Ping,
            name = "ram",
            sendInPings = listOf("metrics")
        )
    }
}
