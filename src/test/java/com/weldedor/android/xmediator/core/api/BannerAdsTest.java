package com.weldedor.android.xmediator.core.api;

import static examples.XMediatorBannerExample.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.api.entities.ImpressionData;
import com.drabenex.xmediator.core.api.entities.LoadError;
import com.drabenex.xmediator.core.api.entities.LoadResult;
import com.drabenex.xmediator.core.api.entities.PrebiddingResults;
import com.unity3d.player.UnityPlayer;
import com.weldedor.android.xmediator.core.internal.BannerHandle;
import com.weldedor.android.xmediator.core.internal.BannerProvider;
import dk.jaltator.player.AppStart;
import examples.XMediatorBannerExample;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest {
    final List<String> events = new ArrayList<>();
    Activity activity;
    BannerAds banners;

    @Before
    public void start() throws Exception {
        AppStart.start(null);
        activity = UnityPlayer.currentActivity;
        XMediatorBannerExample.startSdk(activity);
        BannerHandle handle = new BannerHandle();
        banners = new BannerAds(handle, new BannerProvider(handle));
        banners.addListener(new BannerAds.Listener() {
            public void onLoaded(String id, LoadResult result) { events.add("loaded " + id); }
            public void onFailedToLoad(String id, LoadError error, LoadResult result) { events.add("failed " + id + " " + error.getClass().getSimpleName()); }
            public void onClicked(String id) { events.add("clicked " + id); }
            public void onImpression(String id, ImpressionData data) { events.add("impression " + id + " " + data.getNetworkName()); }
        });
    }

    @Test
    public void bannerFillsInTheActivityRefreshesOnlyOnScreenAndReportsClicks() {
        banners.create("banner-main", Banner.Size.Phone.INSTANCE);
        View view = banners.getView("banner-main");
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        idle(Duration.ofSeconds(1));
        assertEquals(List.of("loaded banner-main", "impression banner-main loomit_simulation"), events);
        assertTrue(banners.isReady("banner-main"));
        assertSame(activity.getWindow().getDecorView(), view.getRootView());

        // Off screen the refresh timers stand still.
        view.setVisibility(View.GONE);
        idle(Duration.ofSeconds(40));
        assertEquals(2, events.size());
        view.setVisibility(View.VISIBLE);
        idle(Duration.ofSeconds(31));
        assertEquals(4, events.size());
        assertEquals("loaded banner-main", events.get(2));

        ((ViewGroup) ((ViewGroup) view).getChildAt(0)).getChildAt(0).performClick();
        assertEquals("clicked banner-main", events.get(4));
    }

    @Test
    public void unknownPlacementFailsAndRetriesWithGrowingDelays() {
        banners.create("banner-unknown", Banner.Size.Phone.INSTANCE);
        idle(Duration.ofMillis(500));
        assertEquals(List.of("failed banner-unknown RequestFailed"), events);
        idle(Duration.ofSeconds(5));
        assertEquals(2, events.size());
        idle(Duration.ofSeconds(6));
        assertEquals(2, events.size());
        idle(Duration.ofSeconds(5));
        assertEquals(3, events.size());
    }

    @Test
    public void destroyedBannerRefusesLoadsAndItsView() {
        Banner banner = Banner.create("banner-main", Banner.Size.Phone.INSTANCE);
        banner.setListener(new Banner.Listener() {
            public void onLoaded(LoadResult result) { events.add("loaded"); }
            public void onFailedToLoad(LoadError error, LoadResult result) { events.add("failed"); }
            public void onPrebiddingFinished(PrebiddingResults results) {}
            public void onClicked() {}
            public void onImpression(ImpressionData data) {}
            public void onShowed() {}
            public void onDismissed() {}
            public void onFailedToShow(com.drabenex.xmediator.core.api.entities.ShowError error) {}
            public void onNetworkImpression(LoadResult data) {}
        });
        banner.destroy();
        banner.load();
        idle(Duration.ofSeconds(1));
        assertEquals(List.of(), events);
        assertThrows(IllegalStateException.class, banner::getView);
    }
}
