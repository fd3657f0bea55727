/*
 * Translates Gecko telemetry names into the matching Glean metric objects, with one lookup per
 * metric kind: histograms, categorical (labeled counter) metrics, and boolean, string and quantity
 * scalars. Each lookup is an exact, case-sensitive string match. It returns null for any name it
 * does not list, including a known name asked of the wrong kind. Returning a metric reads a lazy
 * property, so the shown Glean objects are built only the first time their name is resolved.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.private_.BooleanMetricType
import mozilla.telemetry.glean.private_.CounterMetricType
import mozilla.telemetry.glean.private_.HistogramBase
import mozilla.telemetry.glean.private_.LabeledMetricType
import mozilla.telemetry.glean.private_.QuantityMetricType
import mozilla.telemetry.glean.private_.StringMetricType

/**
 * Holds no state of its own, so lookups may be called in any order and repeated. For the lazy
 * properties shown, a repeat lookup such as "AVIF_DECODER" returns the same instance.
 */
object GleanGeckoMetricsMapping {

    /**
     * Histogram names use Gecko's upper snake case. The Glean property names are not derived from
     * them: "JS_BASELINE_COMPILE_PROPORTION" gives Js.baselineCompilePercentage and
     * "HTTP_PAGE_DNS_ISSUE_TIME" gives Network.dnsStart. Each new histogram therefore needs its
     * own explicit branch.
     */
    fun getHistogram(geckoMetricName: String): HistogramBase? {
        // The declared result is HistogramBase, so every target listed here must be one. A
        // lowercase or dotted name such as "gc_ms" falls through to null.
        return when (geckoMetricName) {
            "PERF_REQUEST_ANIMATION_CALLBACK_NON_PAGELOAD_MS" -> PerformanceResponsiveness.reqAnimFrameCallback
            "FX_NUMBER_OF_UNIQUE_SITE_ORIGINS_PER_DOCUMENT" -> Geckoview.perDocumentSiteOrigins
            "PERF_PAGE_LOAD_TIME_FROM_RESPONSESTART_MS" -> PerformancePageload.loadTimeResponsestart
            "CHECKERBOARD_DURATION" -> GfxCheckerboard.duration
            "PERF_PAGE_LOAD_TIME_MS" -> PerformancePageload.loadTime
            "CONTENT_FRAME_TIME_WITHOUT_RESOURCE_UPLOAD" -> GfxContentFrameTime.withoutResourceUpload
            "PERF_FIRST_CONTENTFUL_PAINT_FROM_RESPONSESTART_MS" -> PerformancePageload.fcpResponsestart
            "TIME_TO_DOM_CONTENT_LOADED_START_MS" -> PerformanceTime.domContentLoadedStart
            "TIME_TO_DOM_CONTENT_LOADED_END_MS" -> PerformanceTime.domContentLoadedEnd
            "TIME_TO_LOAD_EVENT_START_PRELOAD_MS" -> PerformanceTime.loadEventStartPreload
            "SCROLL_PRESENT_LATENCY" -> Gfx.scrollPresentLatency
            "JS_BYTECODE_CACHING_TIME" -> Js.bytecodeCachingTime
            "JS_BASELINE_COMPILE_PROPORTION" -> Js.baselineCompilePercentage
            "HTTP_PAGE_OPEN_TO_FIRST_FROM_CACHE_V2" -> Network.firstFromCache
            "HTTP_PAGE_DNS_ISSUE_TIME" -> Network.dnsStart
            "TIME_TO_RESPONSE_START_MS" -> PerformanceTime.responseStart
            "GV_STARTUP_RUNTIME_MS" -> Geckoview.startupRuntime
            "KEYPRESS_PRESENT_LATENCY" -> PerformanceInteraction.keypressPresentLatency
            "WEBFONT_DOWNLOAD_TIME_AFTER_START" -> Network.fontDownloadEnd
            "JS_EXECUTION_PROPORTION" -> Js.executionPercentage
            "TIME_TO_DOM_INTERACTIVE_MS" -> PerformanceTime.domInteractive
            "CONTENT_FRAME_TIME" -> GfxContentFrameTime.fromPaint
            "TIME_TO_LOAD_EVENT_END_PRELOAD_MS" -> PerformanceTime.loadEventEndPreload
            "TIME_TO_LOAD_EVENT_START_NO_PRELOAD_MS" -> PerformanceTime.loadEventStartNoPreload
            "CONTENT_FRAME_TIME_VSYNC" -> GfxContentFrameTime.fromVsync
            "NETWORK_CACHE_V2_HIT_TIME_MS" -> Network.cacheHitTime
            "HTTP_PAGE_TCP_CONNECTION_2" -> Network.tcpConnection
            "GC_MARK_ROOTS_US" -> JavascriptGc.markRootsTime
            "GC_MS" -> JavascriptGc.totalTime
            "GV_PAGE_LOAD_MS" -> Geckoview.pageLoadTime
            "PERF_REQUEST_ANIMATION_CALLBACK_PAGELOAD_MS" -> PerformancePageload.reqAnimFrameCallback
            "PERF_DOM_CONTENT_LOADED_FROM_RESPONSESTART_MS" ->
                PerformancePageload.dclResponsestart
            "CHECKERBOARD_PEAK" -> GfxCheckerboard.peakPixelCount
            "TIME_TO_LOAD_EVENT_END_MS" -> PerformanceTime.loadEventEnd
            "PERF_DOM_CONTENT_LOADED_MS" -> PerformancePageload.dcl
            "GV_CONTENT_PROCESS_LIFETIME_MS" -> Geckoview.contentProcessLifetime
            "TIME_TO_LOAD_EVENT_START_MS" -> PerformanceTime.loadEventStart
            "TIME_TO_DOM_COMPLETE_MS" -> PerformanceTime.domComplete
            "CONTENT_FRAME_TIME_WITHOUT_UPLOAD" -> GfxContentFrameTime.withoutUpload
            "TIME_TO_LOAD_EVENT_END_NO_PRELOAD_MS" -> PerformanceTime.loadEventEndNoPreload
            "GC_MINOR_US" -> JavascriptGc.minorTime
            "GC_SLICE_MS" -> JavascriptGc.sliceTime
            "TIME_TO_NON_BLANK_PAINT_MS" -> PerformancePage.nonBlankPaint
            "PERF_FIRST_CONTENTFUL_PAINT_MS" -> PerformancePageload.fcp
            "FX_NUMBER_OF_UNIQUE_SITE_ORIGINS_ALL_TABS" -> Geckoview.documentSiteOrigins
            "CONTENT_PAINT_TIME" -> GfxContent.paintTime
            "TELEMETRY_TEST_STREAMING" -> TestGleanGeckoview.streaming
            "GC_PREPARE_MS" -> JavascriptGc.prepareTime
            "CONTENT_FRAME_TIME_WITH_SVG" -> GfxContentFrameTime.withSvg
            "CHECKERBOARD_POTENTIAL_DURATION" -> GfxCheckerboard.potentialDuration
            "HTTP_PAGE_DNS_LOOKUP_TIME" -> Network.dnsEnd
            "WR_FRAMEBUILD_TIME" -> GfxWebrender.framebuildTime
            "GV_PAGE_RELOAD_MS" -> Geckoview.pageReloadTime
            "WR_SCENESWAP_TIME" -> GfxWebrender.sceneswapTime
            "JS_DELAZIFICATION_PROPORTION" -> Js.delazificationPercentage
            "GC_COMPACT_MS" -> JavascriptGc.compactTime
            "TOTAL_CONTENT_PAGE_LOAD_TIME" -> PerformancePage.totalContentPageLoad
            "FX_TAB_SWITCH_COMPOSITE_E10S_MS" -> PerformanceInteraction.tabSwitchComposite
            "WR_SCENEBUILD_TIME" -> GfxWebrender.scenebuildTime
            "GC_SWEEP_MS" -> JavascriptGc.sweepTime
            "CHECKERBOARD_SEVERITY" -> GfxCheckerboard.severity
            "GV_PAGE_LOAD_PROGRESS_MS" -> Geckoview.pageLoadProgressTime
            "GC_MARK_MS" -> JavascriptGc.markTime
            "COMPOSITE_TIME" -> Gfx.compositeTime
            "JS_XDR_ENCODING_PROPORTION" -> Js.xdrEncodePercentage
            "CONTENT_FULL_PAINT_TIME" -> GfxContent.fullPaintTime
            "HTTP_PAGE_TLS_HANDSHAKE" -> Network.tlsHandshake

            else -> null
        }
    }

    /**
     * Maps categorical Gecko histograms to labeled counters. For instance, "AVIF_BIT_DEPTH"
     * returns Avif.bitDepth, while "avif.bit_depth", or the same name with a trailing space,
     * returns null.
     */
    fun getCategoricalMetric(geckoMetricName: String): LabeledMetricType<CounterMetricType>? {
        // These names are upper snake case like histograms but are only found here, so
        // getHistogram("AVIF_DECODER") gives null.
        return when (geckoMetricName) {
            "AVIF_BIT_DEPTH" -> Avif.bitDepth
            "MEDIA_AUDIO_BACKEND" -> MediaAudio.backend
            "AVIF_YUV_COLOR_SPACE" -> Avif.yuvColorSpace
            "CONTENT_FRAME_TIME_REASON" -> GfxContentFrameTime.reason
            "MEDIA_AUDIO_INIT_FAILURE" -> MediaAudio.initFailure
            "AVIF_DECODE_RESULT" -> Avif.decodeResult
            "AVIF_DECODER" -> Avif.decoder

            else -> null
        }
    }

    /**
     * Scalars use dotted lowercase names. Only "gfx.headless" is known here; any other name,
     * including the string scalar "gfx.compositor", yields null.
     */
    fun getBooleanScalar(geckoMetricName: String): BooleanMetricType? {
        return when (geckoMetricName) {
            "gfx.headless" -> GfxStatus.headless

            else -> null
        }
    }

    /**
     * Most entries resolve into GfxAdapterPrimary. "gecko.version" and "gecko.build_id" go to
     * Geckoview, and the two gfx status names go to GfxFeature and GfxStatus. "gfx.adapter.ram" is
     * not here because it is looked up as a quantity.
     */
    fun getStringScalar(geckoMetricName: String): StringMetricType? {
        return when (geckoMetricName) {
            "gfx.adapter.subsystem_id" -> GfxAdapterPrimary.subsystemId
            "gfx.feature.webrender" -> GfxFeature.webrender
            "gfx.adapter.driver_date" -> GfxAdapterPrimary.driverDate
            "gfx.adapter.vendor_id" -> GfxAdapterPrimary.vendorId
            "gecko.version" -> Geckoview.version
            "gfx.adapter.device_id" -> GfxAdapterPrimary.deviceId
            "gfx.adapter.description" -> GfxAdapterPrimary.description
            "gfx.compositor" -> GfxStatus.compositor
            "gfx.adapter.driver_version" -> GfxAdapterPrimary.driverVersion
            "gfx.adapter.driver_files" -> GfxAdapterPrimary.driverFiles
            "gfx.adapter.driver_vendor" -> GfxAdapterPrimary.driverVendor
            "gecko.build_id" -> Geckoview.buildId

            else -> null
        }
    }

    /**
     * Quantity scalars carry one integer each. For example, "gfx.display.primary_width" resolves
     * to GfxDisplay.primaryWidth and "avif.aom_decode_error" to Avif.aomDecodeError.
     */
    fun getQuantityScalar(geckoMetricName: String): QuantityMetricType? {
        // A name listed only in another lookup, such as "gfx.headless", returns null here.
        return when (geckoMetricName) {
            "gfx.display.count" -> GfxDisplay.count
            "gfx.display.primary_width" -> GfxDisplay.primaryWidth
            "avif.dav1d_decode_error" -> Avif.dav1dDecodeError
            "avif.aom_decode_error" -> Avif.aomDecodeError
            "gfx.adapter.ram" -> GfxAdapterPrimary.ram
            "gfx.display.primary_height" -> GfxDisplay.primaryHeight

            else -> null
        }
    }
}
