/*
 * Renders the small native template directly from a NativeAdData in the main activity, with no
 * markup or SDK services. It checks the template's texts, rating stars and laid-out size through
 * the Compose semantics tree.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.platform.ComposeView
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.ComposeAdHost
import dk.jaltator.player.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NativeSmallTest {
    @Test
    fun rendersTheGivenDataInTheMainActivity() {
        val activity = AppStart.start(null).get()
        var clicks = 0
        val data = NativeAdData(
            title = NativeAdData.TextElement("Tile Quest", null),
            body = NativeAdData.TextElement("Match three, win more", null),
            icon = NativeAdData.IconElement("http://127.0.0.1:1/icon.png", null),
            rating = NativeAdData.RatingElement(4, 120, null),
            cta = NativeAdData.CtaElement("Install") { clicks++ },
            onMainClick = null,
            onSecondaryClick = null,
        )
        // ComposeAdHost wraps the template in a view and passes it the modifier the host supplies.
        val view = ComposeAdHost.create(activity) { modifier -> NativeSmall(modifier, data) }
        activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Idling runs composition and layout, so the semantics tree and the view's size exist.
        shadowOf(Looper.getMainLooper()).idle()

        val root = (view as ComposeView).getChildAt(0) as RootForTest
        val nodes = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        val texts = nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // The template adds "Sponsored"; it is not in the data.
        assertEquals(listOf("Sponsored", "Tile Quest", "Match three, win more", "Install"), texts)
        val stars = nodes.filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("rating star") }
        // Five star nodes are drawn for a rating of 4.
        assertEquals(5, stars.size)
        // A non-zero size shows that the host was measured and laid out with WRAP_CONTENT height.
        assertTrue(view.width > 0 && view.height > 0)
    }
}
