/*
 * Runs the SpaceSeven activity under Robolectric and checks its effects through views, started
 * intents, dialogs and log output. Each test calls start first. Some tests call the static bridge
 * methods from a separate thread, join it, then idle the main looper so any work queued there runs
 * before the checks. Log checks match substrings under one tag, so they pass if any entry so far
 * contains the text.
 */
package com.seltenor.SpaceSeven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.kayac.lobi.sdk.ranking.LobiRanking;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SpaceSevenTest {
    private static SpaceSeven start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.seltenor.SpaceSeven");
        // Confirms that the launcher intent for the package resolves to SpaceSeven and not to
        // another activity.
        assertEquals(SpaceSeven.class.getName(), launch.getComponent().getClassName());
        // setup() drives create, start and resume, so Cocos2dxActivity.onCreate has set the
        // content view before the test looks for it.
        return Robolectric.buildActivity(SpaceSeven.class, launch).setup().get();
    }

    private static boolean logged(String tag, String text) {
        // Scans every entry logged under the tag and returns true as soon as one message contains
        // the text.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void startShowsTheGameView() {
        ViewGroup content = start().findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
    }

    @Test
    public void startSignsThePlayerUp() {
        start();
        assertTrue(logged("Ranking", "アカウント作成に成功"));
    }

    @Test
    public void launchUrlOpensAViewer() {
        SpaceSeven activity = start();
        SpaceSeven.launchUrl("https://example.com/");
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.parse("https://example.com/"), viewer.getData());
    }

    @Test
    public void postScoreFromTheGameThreadReachesEachRanking() throws Exception {
        start();
        Thread game = new Thread(() -> {
            SpaceSeven.postScore("stage1", 10);
            SpaceSeven.postScore("stage2", 20);
        });
        game.start();
        game.join();
        // Without this idle, work queued on the main looper by the game thread would not have run,
        // and the log checks below could fail.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("LobiActivity", "スコア送信に成功しました:stage1"));
        assertTrue(logged("LobiActivity", "スコア送信に成功しました:stage2"));
        LobiRanking.presentRanking();
        // LobiRankingAPI keeps scores in a TreeMap, so presentRanking prints them ordered by
        // ranking id, as in {stage1=10, stage2=20}.
        assertTrue(logged("LobiRanking", "stage1=10, stage2=20"));
    }

    @Test
    public void openScorePresentsTheRanking() {
        start();
        SpaceSeven.postScore("stage3", 30);
        SpaceSeven.openScore("stage3");
        assertTrue(logged("LobiRanking", "stage3=30"));
    }

    @Test
    public void updateUserNameTellsTheGame() throws Exception {
        start();
        Thread game = new Thread(() -> {
            SpaceSeven.updateUserName("セブン");
            // LobiCoreAPI.updateUserName answers an empty name with error 1 and that message,
            // which the dialog below must show.
            SpaceSeven.updateUserName("");
        });
        game.start();
        game.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("cocos2dcpp", "onMessageBoxResult(1)"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ランキング名の登録", shadowOf(dialog).getTitle());
        assertEquals("名前が空です", shadowOf(dialog).getMessage());
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        // The positive button's result is checked only after the main looper is idled, because the
        // log entry it leads to is read right after this line.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("cocos2dcpp", "onMessageBoxResult(-1)"));
    }
}
