/*
 * Exercises Rune's static helpers against the Robolectric application context. The helpers cover
 * stored values, a single progress dialog, a delayed handler message, cache and app-folder
 * deletion, and cutting a date-time string down to its date.
 */
package com.fenvorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RuneTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedDataIsReadBackAndAMissingKeyGivesEmpty() {
        Rune.saveData(context, "page", "12");
        assertEquals("12", Rune.loadData(context, "page"));
        // A key never saved loads as the empty string, not null.
        assertEquals("", Rune.loadData(context, "never"));
    }

    @Test
    public void progressDialogShowsOneSpinnerAtATime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Rune.showProgressDialog(activity);
        Dialog first = ShadowDialog.getLatestDialog();
        Rune.showProgressDialog(activity, "again");
        // A second show while a dialog is up reuses it, so only one dialog has ever been shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(first.isShowing());

        Rune.hideProgressDialog();
        assertFalse(first.isShowing());
        // After hiding, showing again makes a new dialog rather than reopening the old one.
        Rune.showProgressDialog(activity, "later", true);
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Hidden at the end so that no dialog stays showing once the test is over.
        Rune.hideProgressDialog();
    }

    @Test
    public void aDelayedMessageArrivesOnceAndASecondSendReplacesIt() {
        List<Integer> got = new ArrayList<>();
        Rune.setOnHandlerListener(message -> got.add(message.what));
        // The message is due 1000 ms from now.
        Rune.sendHandlerMessage(7, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        assertTrue(got.isEmpty());

        // Resent at 600 ms, the message is due at 1600. At 1200 the first send would already have
        // fired, so an empty list here shows the first send was dropped.
        Rune.sendHandlerMessage(7, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        // By 2200 the message has arrived exactly once, carrying the value 7.
        assertEquals(List.of(7), got);
    }

    @Test
    public void cacheClearingDeletesOldFilesAndTheAppFoldersButLibAndPrefs() throws Exception {
        File cache = context.getCacheDir();
        File old = new File(cache, "old");
        File fresh = new File(cache, "fresh");
        assertTrue(old.createNewFile() && fresh.createNewFile());
        // The file is dated eight days back, while fresh keeps the current time; only the old one
        // must go.
        old.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8));
        Rune.clearCacheFile(cache.getPath());
        assertFalse(old.exists());
        assertTrue(fresh.exists());
        // Clearing a directory that does not exist must not throw.
        Rune.clearCacheFile(new File(cache, "missing").getPath());

        // The app's data folder is the parent of the cache directory.
        File app = cache.getParentFile();
        File nested = new File(app, "files/pages/p1");
        File lib = new File(app, "lib");
        File prefs = new File(app, "shared_prefs");
        assertTrue(nested.getParentFile().mkdirs() && nested.createNewFile() && lib.mkdir());
        // The result of mkdir is not asserted because shared_prefs may already exist.
        prefs.mkdir();
        Rune.clearApplicationCacheData(context);
        assertFalse(new File(app, "files").exists());
        assertFalse(cache.exists());
        // The files tree and the cache folder itself are deleted, but lib and shared_prefs
        // survive.
        assertTrue(lib.exists() && prefs.exists());
    }

    @Test
    public void dateIsCutToTheDayAndOtherInputComesBackUnchanged() {
        // A date-time string is cut to its date part, while empty or unparsable input comes back
        // unchanged.
        assertEquals("2020-01-02", Rune.getDate("2020-01-02 13:45"));
        assertEquals("", Rune.getDate(""));
        assertEquals("soon", Rune.getDate("soon"));
    }
}
