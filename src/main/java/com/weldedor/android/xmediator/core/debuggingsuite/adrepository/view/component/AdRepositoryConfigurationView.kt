/*
 * Shows a read-only summary of an ad repository configuration as a vertical stack of bold section
 * headers and inflated label/value rows. showConfiguration is the only entry point, and each call
 * rebuilds the whole content from the given config. The cache and retry sections are always shown.
 * The IAF section appears only when iafRules is non-null, and an empty list shows a single "Not
 * configured" note. All spacing goes through dpToPx, so margins and padding scale with screen
 * density.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.internal.AdRepositoryConfig
import com.weldedor.android.xmediator.core.internal.IafSequenceStep
import com.weldedor.android.xmediator.core.internal.IafSequenceStepFormatter
import kotlin.math.pow

internal class AdRepositoryConfigurationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun showConfiguration(config: AdRepositoryConfig) {
        // Clearing first means a second call replaces the previous rows instead of appending a
        // duplicate set.
        removeAllViews()

        addSectionHeader("Cache", isFirst = true)
        addMetricRow("Min", config.minCacheSize.toString())
        addMetricRow("Max", config.maxCacheSize.toString())
        addMetricRow("Parallelism", config.parallelism.toString())

        addSectionHeader("Retry load")
        // Milliseconds are converted to seconds with two decimals, so 1500 ms becomes "1.50 s".
        addMetricRow("Initial delay", "%.2f s".format(config.retryPolicy.initialDelayMillis / 1_000.0))
        addMetricRow("Multiplier", "x${config.retryPolicy.multiplier}")
        // The largest delay is taken as initialDelayMillis × multiplier^maxRetries. For example,
        // 1000 ms with multiplier 2.0 and maxRetries 3 gives 8000 ms, shown as "8.00 s".
        addMetricRow(
            "Max delay",
            "%.2f s".format(
                config.retryPolicy.initialDelayMillis *
                    config.retryPolicy.multiplier.pow(config.retryPolicy.maxRetries) / 1_000.0
            )
        )

        // A null rule list ends the view after the retry section, with no divider and no IAF
        // header. An empty list still gets both, plus the "Not configured" note.
        val iafRules = config.iafRules ?: return

        // This is a one-dp, full-width line with a 6 dp top margin that separates the IAF block
        // from the sections above.
        val divider = View(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(1)).apply {
                topMargin = dpToPx(6)
            }
            setBackgroundColor(context.getColor(R.color.com_weldedor_color_ad_repository_divider))
        }
        addView(divider)

        addSectionHeader("IAF rules")

        // An empty list returns early, so no rule headers are built.
        if (iafRules.isEmpty()) {
            val notConfigured = TextView(context).apply {
                text = "Not configured"
                setTextColor(context.getColor(R.color.com_weldedor_color_ad_repository_text_secondary))
                textSize = 13f
                setPadding(0, 0, 0, dpToPx(8))
            }
            addView(notConfigured)
            return
        }

        // Rules are numbered from 1, and each header uses 8 dp of top padding instead of the
        // default 10 dp, so rules sit closer together than sections.
        iafRules.forEachIndexed { index, rule ->
            addSectionHeader("Rule ${index + 1}", topPaddingDp = 8)
            // Each step is formatted separately and joined with arrows, so a three-step sequence
            // reads "A → B → C".
            addMetricRow(
                label = "Sequence",
                value = rule.sequence.joinToString(" → ") { it.formatSequenceStep() },
            )
            addMetricRow("Min value ratio", rule.minValueRatio.toString())
            addMetricRow("Require target value", rule.requireTargetValue.toString())
        }
    }

    private fun IafSequenceStep.formatSequenceStep(): CharSequence = IafSequenceStepFormatter.format(this)

    /**
     * When isFirst is true, topPaddingDp is ignored and 12 dp is used instead. The bottom padding
     * is always 2 dp.
     */
    private fun addSectionHeader(title: String, isFirst: Boolean = false, topPaddingDp: Int = 10) {
        val measure = TextView(context).apply {
            text = title
            setTextColor(context.getColor(R.color.com_weldedor_color_ad_repository_text_primary))
            textSize = 13f
            // Passing the current typeface keeps the font family and changes only the weight to
            // bold.
            setTypeface(typeface, Typeface.BOLD)
            setPadding(0, if (isFirst) dpToPx(12) else dpToPx(topPaddingDp), 0, dpToPx(2))
        }
        addView(measure)
    }

    /**
     * Inflating with attachToRoot false still applies this view's layout params to the row, which
     * is then added explicitly at the end of the stack.
     */
    private fun addMetricRow(label: String, value: String) {
        val row = LayoutInflater.from(context)
            .inflate(R.layout.com_weldedor_layout_ad_repository_metric_row, this, false)
        row.requireViewById<TextView>(R.id.metricLabel).text = label
        row.requireViewById<TextView>(R.id.metricValue).text = value
        addView(row)
    }

    /**
     * The fractional part is truncated, so 6 dp at density 2.75 (16.5) becomes 16 px.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
}
