/*
 * Exercises the SDK activity under Robolectric, judging each ad and exit entry point by what it
 * leaves behind: text printed to System.out, MetaAdApi log lines, and the types passed to the
 * overridden videoFinish. launch runs before every test, sending System.out into a buffer and
 * building a Game from the app's launch intent; restore sets System.out back afterward. MetaAdApi
 * logs the id and then fires its callbacks synchronously, so each test can assert as soon as the
 * call returns.
 */
package com.bg.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class SDKTest {
    /** Stands for the game's activity, which overrides the hook that a finished video calls. */
    public static class Game extends SDK {
        /**
         * Holds every type passed to videoFinish, in call order.
         */
        final List<Integer> finished = new ArrayList<>();

        @Override
        public void videoFinish(int type) {
            finished.add(type);
        }
    }

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Saved before the swap so restore can put the real stream back.
     */
    private PrintStream systemOut;
    private Game game;

    @Before
    public void launch() {
        systemOut = System.out;
        System.setOut(new PrintStream(out, true));
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early unless the launcher activity is SDK, because this intent is then reused to
        // start the Game subclass.
        assertEquals(SDK.class.getName(), intent.getComponent().getClassName());
        game = Robolectric.buildActivity(Game.class, intent).setup().get();
    }

    @After
    public void restore() {
        System.setOut(systemOut);
    }

    /**
     * Keeps only "show" messages, so there is one entry per ad request, such as "showVideoAd "
     * followed by the id.
     */
    private List<String> adLog() {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MetaAdApi")) {
            if (item.msg.startsWith("show")) shown.add(item.msg);
        }
        return shown;
    }

    /**
     * Both tag and message must match exactly, so the trailing space in "Show233ChaPing " matters.
     */
    private boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }

    @Test
    public void start() {
        assertSame(game, game._SDK);
        assertSame(game, game._Activity);
    }

    @Test
    public void adSetupPrintsAndShowsNoAd() {
        game.YinSiCallback();
        assertTrue(out.toString().contains("YinSiCallback call"));
        assertTrue(adLog().isEmpty());
    }

    @Test
    public void interstitialShowsChapingId() {
        game.ShowChaPing();
        assertEquals(List.of("showInterstitialAd " + game.getString(R.string.chapingId)), adLog());
        assertTrue(logged("Show233ChaPing ", " onAdClose"));
    }

    @Test
    public void rewardedVideoShowsVideoIdAndFinishes() {
        game.ShowVideo();
        assertEquals(List.of("showVideoAd " + game.getString(R.string.videoId)), adLog());
        // showVideoAd calls onAdShow, onAdReward and then onAdClose(true); the rewarded path ends
        // with one videoFinish(1).
        assertEquals(List.of(1), game.finished);
    }

    @Test
    public void fullScreenVideoShowsItsIdWithoutFinish() {
        game.ShowQuanPingChaPing();
        assertEquals(List.of("showVideoAd " + game.getString(R.string.quanpingchapingId)), adLog());
        assertTrue(logged("MetaAdApi_full", "onAdReward"));
        // This path still gets onAdReward, which it logs under its own tag, but it never reaches
        // videoFinish.
        assertTrue(game.finished.isEmpty());
    }

    @Test
    public void overGameEndsTheProcess() {
        game.OverGame();
        // ShadowProcess only records the kill, so the test JVM keeps running.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void exitGamePrintsAndRunsItsStepOnTheUiThread() throws InterruptedException {
        Thread gameThread = new Thread(game::ExitGame);
        gameThread.start();
        // Joining guarantees the print has happened before it is checked.
        gameThread.join();
        assertTrue(out.toString().contains("SDK ExitGame"));
        // A pending main-looper task shows that ExitGame posted its step to the UI thread rather
        // than running it on the caller's thread; idle() then runs it.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
