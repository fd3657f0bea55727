package mozilla.components.browser.engine.gecko.GleanMetrics

/**
 * Prints, for each engine telemetry name given, the metric that GleanGeckoMetricsMapping maps it
 * to, or that none does.
 */
fun main(args: Array<String>) {
    // With no arguments, nothing is printed.
    for (name in args) {
        // The first non-null getter wins, so this order decides which kind is reported when
        // several map one name.
        val metric = GleanGeckoMetricsMapping.getHistogram(name)
            ?: GleanGeckoMetricsMapping.getCategoricalMetric(name)
            ?: GleanGeckoMetricsMapping.getBooleanScalar(name)
            ?: GleanGeckoMetricsMapping.getStringScalar(name)
            ?: GleanGeckoMetricsMapping.getQuantityScalar(name)
        // A null result prints the fallback text instead of the metric.
        println("$name -> ${metric ?: "no metric maps it"}")
    }
}
