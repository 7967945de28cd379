/*
 * Robolectric tests for the video tab of the home screen, run against the in-test server inherited
 * from ServerTest. openTab builds a HomeActivity, switches to the video tab and waits for the
 * first page of the feed, leaving the activity controller and the fragment in fields that each
 * test then drives. The tests check how each row's player is set up, how refresh and load-more
 * page through the feed until the server returns an empty page, and how the current player reacts
 * when the activity is paused and then destroyed.
 */
package com.example.wx100_119.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.wx100_119.ServerTest;
import com.example.wx100_119.TestSupport;
import com.example.wx100_119.activity.HomeActivity;
import com.example.wx100_119.fragments.VideoFragment;
import com.shuiguo.weiyi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

@RunWith(RobolectricTestRunner.class)
public class VideoTest extends ServerTest {
    private ActivityController<HomeActivity> controller;
    private VideoFragment videos;

    /**
     * Waits on the page size and not only on the adapter, because the adapter can exist before its
     * first page is filled; the fragment is taken from slot 3 of the home screen's fragments
     * array.
     */
    private void openTab(int pageSize) throws Exception {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().findViewById(R.id.tab_video).performClick();
        videos = (VideoFragment) controller.get().fragments[3];
        TestSupport.await(() -> videos.adapter != null && videos.adapter.getData().size() == pageSize);
    }

    @Test
    public void feedSetsUpEachPlayer() throws Exception {
        openTab(10);
        // Rows exist only after the list has been measured and laid out, so getChildAt(0) needs
        // this step first.
        CircleTest.layout(videos.videoList);
        JzvdStd player = videos.videoList.getChildAt(0).findViewById(R.id.jzvdStd);
        assertEquals(videos.adapter.getData().get(0).getVideoVo().getVideoUrl(), player.jzDataSource.getCurrentUrl());
        assertEquals(videos.adapter.getData().get(0).getVideoVo().getTitle(), player.titleTextView.getText().toString());
        // A Glide view target stores itself under this tag, so a non-null tag shows that a poster
        // load was started for the player.
        assertNotNull(player.posterImageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void refreshAndLoadMoreUntilAnEmptyPage() throws Exception {
        // Gives the server 200 extra videos so the feed outlasts every page the test asks for.
        for (int i = 0; i < 200; i++) {
            server.addVideo("更多 " + i);
        }
        openTab(10);
        // Drives the adapter's own load-more module once, which takes the list from 10 to 20
        // items.
        videos.adapter.getLoadMoreModule().loadMoreToLoading();
        TestSupport.await(() -> videos.adapter.getData().size() == 20);
        videos.refresh.beginRefreshing();
        TestSupport.await(() -> !videos.refresh.isRefreshing());
        assertEquals(20, videos.adapter.getData().size());
        // The token is removed so the next load-more runs while the server no longer knows it; the
        // wait checks that both the fragment's loadingMore flag and the refresh view's loading
        // state clear even then.
        Long me = server.tokens.remove("token-1");
        videos.refresh.beginLoadingMore();
        TestSupport.await(() -> !videos.loadingMore && !videos.refresh.isLoadingMore());
        // With the token restored, a second load-more succeeds and the count reaches 40.
        server.tokens.put("token-1", me);
        videos.refresh.beginLoadingMore();
        TestSupport.await(() -> !videos.refresh.isLoadingMore());
        assertEquals(40, videos.adapter.getData().size());

        // Keeps a copy of the server's videos and empties the list so the next load-more receives
        // an empty page; the copy is put back later.
        java.util.List<java.util.Map<String, Object>> feed = new java.util.ArrayList<>(server.videos);
        server.videos.clear();
        videos.refresh.beginLoadingMore();
        TestSupport.await(() -> videos.noMore);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(40, videos.adapter.getData().size());
        // Once noMore is set, beginLoadingMore does not enter the loading state at all, yet a
        // refresh must still complete.
        videos.refresh.beginLoadingMore();
        assertFalse(videos.refresh.isLoadingMore());
        videos.refresh.beginRefreshing();
        TestSupport.await(() -> !videos.refresh.isRefreshing());

        // With the videos restored, a refresh followed by one load-more again ends at 40, so
        // load-more works again after the refresh.
        server.videos.addAll(feed);
        videos.refresh.beginRefreshing();
        TestSupport.await(() -> !videos.refresh.isRefreshing());
        videos.refresh.beginLoadingMore();
        TestSupport.await(() -> !videos.refresh.isLoadingMore());
        assertEquals(40, videos.adapter.getData().size());
    }

    @Test
    public void leavingPausesAndDestroyingReleases() throws Exception {
        openTab(10);
        // A pause and resume before the first layout checks that coming back to the tab does not
        // add a second item decoration.
        controller.pause().resume();
        assertEquals(1, videos.videoList.getItemDecorationCount());
        CircleTest.layout(videos.videoList);
        JzvdStd player = videos.videoList.getChildAt(0).findViewById(R.id.jzvdStd);
        boolean[] paused = {false};
        boolean[] released = {false};
        // Swaps the player's media backend for a JZMediaSystem subclass whose pause and release
        // only record that they were called, so no real playback is involved.
        player.mediaInterface = new JZMediaSystem(player) {
            @Override
            public void pause() {
                paused[0] = true;
            }

            @Override
            public void release() {
                released[0] = true;
            }
        };
        // The player is marked as playing and as the current player, so the activity's pause has a
        // playing player to act on.
        player.state = Jzvd.STATE_PLAYING;
        Jzvd.setCurrentJzvd(player);

        controller.pause();
        assertTrue(paused[0]);
        assertEquals(Jzvd.STATE_PAUSE, player.state);
        // Stopping and destroying the activity must release the media and clear the current
        // player.
        controller.stop().destroy();
        assertTrue(released[0]);
        assertNull(Jzvd.CURRENT_JZVD);
    }
}
