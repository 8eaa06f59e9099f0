/*
 * Robolectric tests for MainActivity. They cover the name match with its loading bar, result card,
 * saved row and rewritten inputs; the interstitial on every second reset; the banner; the rate
 * dialog and its stored flag; the share, more-apps, exit and help items; the themed radio button
 * tint; and the abjad sum and transliteration helpers. Each test starts from a freshly set-up
 * activity, drives it through its public fields and idles the main looper so that posted work
 * completes.
 */
package pst.adzikro.ramalanjodoh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ramal.base.db.DatabaseHelper;
import app.ramal.util.AbjadValues;
import app.ramal.util.RateMeDialogFragment;
import app.ramal.util.RateMeManager;
import material.radiobutton.MaterialRadioButton;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills in both names and taps the submit card, which must show the loading bar at once. The
     * result is not ready when the click returns. The helper sleeps and idles the main looper in
     * 50 ms steps, and returns only once the bar is no longer VISIBLE.
     */
    private void match(String first, String second) throws InterruptedException {
        activity.firstNameInput.setText(first);
        activity.secondNameInput.setText(second);
        activity.submitCard.performClick();
        assertEquals(View.VISIBLE, activity.loadingBar.getVisibility());
        while (activity.loadingBar.getVisibility() == View.VISIBLE) {
            Thread.sleep(50);
            idle();
        }
    }

    /**
     * Clicks a menu item through the activity's shadow, then idles so that dialogs or intents the
     * handler posts are in place before the asserts.
     */
    private void select(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    @Test
    public void matchesTwoNamesAndSavesTheMatch() throws Exception {
        match("Rina", "Joko");
        // RINA -> ra nun (200 + 50), JOKO -> jim kaf (3 + 20): 273 mod 8 = 1
        assertEquals(String.format(activity.getString(R.string.hasil), "Rina", "Joko", activity.getString(R.string.hasil1)),
                activity.resultText.getText().toString());
        // After a match the result card shows. Each input is replaced by its transliterated form,
        // and the action label switches to the action_lagi text.
        assertEquals(View.VISIBLE, activity.resultCard.getVisibility());
        assertEquals(R.drawable.ic_susah, shadowOf(activity.resultImage.getDrawable()).getCreatedFromResId());
        assertEquals("\u0631\u0646", activity.firstNameInput.getText().toString());
        assertEquals("\u062c\u0643", activity.secondNameInput.getText().toString());
        assertEquals(activity.getString(R.string.action_lagi), activity.actionLabel.getText().toString());
        assertEquals("Selesai.. diramal", ShadowToast.getTextOfLatestToast());
        // Exactly one row is stored. ihasil holds the mood index as text ("1" here), and hasil
        // holds the same verdict shown in resultText.
        try (Cursor c = new DatabaseHelper(activity).getReadableDatabase().rawQuery("select ihasil, hasil from ramal", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("1", c.getString(0));
            assertEquals(activity.resultText.getText().toString(), c.getString(1));
        }
    }

    @Test
    public void nameWithPercentIsSavedAsShown() throws Exception {
        // The stored hasil must equal the shown text even when a name contains a percent sign.
        match("Rina 100%", "Joko");
        try (Cursor c = new DatabaseHelper(activity).getReadableDatabase().rawQuery("select hasil from ramal", null)) {
            c.moveToFirst();
            assertEquals(activity.resultText.getText().toString(), c.getString(0));
        }
    }

    @Test
    public void shortNameStartsNothing() throws Exception {
        // A name as short as "Al" is rejected before any work starts: the loading bar stays gone,
        // the submit card stays and resultShown stays false.
        activity.firstNameInput.setText("Al");
        activity.secondNameInput.setText("Joko");
        activity.submitCard.performClick();
        assertEquals(View.GONE, activity.loadingBar.getVisibility());
        assertEquals(View.VISIBLE, activity.submitCard.getVisibility());
        assertFalse(activity.resultShown);
    }

    @Test
    public void everySecondResetShowsTheInterstitialThenLoadsTheNext() throws Exception {
        match("Rina", "Joko");
        // The first tap after a result resets the screen instead of matching again. The fields and
        // result are cleared, the card is hidden, the image goes back to ic_cocok, the label goes
        // back to the action_hitung text, and no ad dialog opens.
        activity.submitCard.performClick();
        assertEquals("", activity.firstNameInput.getText().toString());
        assertEquals("", activity.secondNameInput.getText().toString());
        assertEquals("", activity.resultText.getText().toString());
        assertEquals(View.GONE, activity.resultCard.getVisibility());
        assertEquals(R.drawable.ic_cocok, shadowOf(activity.resultImage.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.action_hitung), activity.actionLabel.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());

        match("Adi", "Budi");
        // The interstitial must be loaded by now, because InterstitialAd.show does nothing unless
        // an ad is loaded.
        assertTrue(activity.interstitialAd.isLoaded());
        // This is the second reset, so clickCount drops back to 0 and the loaded interstitial
        // opens as a dialog.
        activity.submitCard.performClick();
        assertEquals(0, activity.clickCount.intValue());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        idle();
        // closing the ad cleared it; InterstitialAdListener asked for the next one, which has loaded
        assertFalse(ad.isShowing());
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void bannerShowsOnceLoaded() {
        // The banner becomes visible once its load callback has run during the setup idling.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void rateDialogButtonsStoreTheFlagAndReachTheListener() {
        SharedPreferences prefs = activity.getSharedPreferences("rate_me_maybe", 0);
        List<String> heard = new ArrayList<>();
        RateMeManager.RateMeListener listener = new RateMeManager.RateMeListener() {
            public void onCancelled() { heard.add("cancelled"); }
            public void onDismissed() { heard.add("dismissed"); }
            public void onRated() { heard.add("rated"); }
        };
        // These are parallel arrays. For each round they hold the button pressed (0 means the
        // dialog is cancelled instead), whether PREF_DONT_SHOW_AGAIN must then be true, and the
        // listener call expected. OK and Tidak both store the flag; Tidak Sekarang and a cancel
        // leave it false.
        int[] buttons = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL, 0};
        boolean[] stored = {true, true, false, false};
        String[] calls = {"rated", "dismissed", "cancelled", "cancelled"};
        for (int k = 0; k < buttons.length; k++) {
            select(R.id.action_rate);
            // Each round opens a new fragment, so the test listener is set on that fragment's
            // manager before any button is pressed.
            RateMeDialogFragment fragment = (RateMeDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rmmFragment");
            ((RateMeManager) fragment.manager).listener = listener;
            AlertDialog dialog = (AlertDialog) fragment.getDialog();
            if (k == 0) {
                assertEquals("Rate..", shadowOf(dialog).getTitle().toString());
                assertEquals("Kalau suka dan bermanfaat, silahkan rate aplikasinya", shadowOf(dialog).getMessage().toString());
                assertEquals("OK!", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
                assertEquals("Tidak Sekarang", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
                assertEquals("Tidak", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
                // Choosing the item again while the dialog is open must not add a second fragment
                // under the rmmFragment tag.
                select(R.id.action_rate);
                int count = 0;
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                    count += "rmmFragment".equals(f.getTag()) ? 1 : 0;
                }
                assertEquals(1, count);
            }
            if (buttons[k] == 0) {
                dialog.cancel();
            } else {
                dialog.getButton(buttons[k]).performClick();
            }
            idle();
            assertEquals(stored[k], prefs.getBoolean("PREF_DONT_SHOW_AGAIN", false));
            // Indexing by k checks the order too: each round must add exactly one call.
            assertEquals(calls[k], heard.get(k));
            if (k == 0) {
                // Only the OK round starts an activity, which is the store page for this app's own
                // package.
                Intent store = shadowOf(activity).getNextStartedActivity();
                assertEquals(Uri.parse("market://details?id=pst.adzikro.ramalanjodoh"), store.getData());
            }
        }
        assertEquals(4, heard.size());
    }

    @Test
    public void shareMoreAppsAndExit() {
        // Share wraps an ACTION_SEND intent in a chooser. Its text carries the app's store id and
        // its subject carries the app title.
        select(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=pst.adzikro.ramalanjodoh"));
        assertEquals("Ramalan Jodoh", send.getStringExtra(Intent.EXTRA_SUBJECT));

        // By default Robolectric does not check that any activity can handle an intent, so the
        // first more-apps tap just records the market link.
        select(R.id.action_aufaq);
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        // With no store app the market: link throws ActivityNotFoundException and the web page opens.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Example Studio"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // The browser is registered only for this exact web intent. Once checking is on, the
        // market link fails and only the fallback can start.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        select(R.id.action_aufaq);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());

        select(R.id.action_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpDialogClosesOnlyWithOk() {
        select(R.id.action_help);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.infohelp), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(activity.getString(R.string.help), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Back leaves the help dialog open, so it is not cancelable. Only the positive button
        // dismisses it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void radioButtonTintsFromTheThemeUnlessTinted() {
        // The attribute set turns on useMaterialThemeColors at construction. The second button
        // then gets its own tint, which must survive being attached.
        android.util.AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.google.android.material.R.attr.useMaterialThemeColors, "true").build();
        MaterialRadioButton themed = new MaterialRadioButton(activity, attrs);
        MaterialRadioButton tinted = new MaterialRadioButton(activity, attrs);
        android.content.res.ColorStateList own = android.content.res.ColorStateList.valueOf(0xff00ff00);
        CompoundButtonCompat.setButtonTintList(tinted, own);
        activity.addContentView(themed, new android.view.ViewGroup.LayoutParams(100, 100));
        activity.addContentView(tinted, new android.view.ViewGroup.LayoutParams(100, 100));
        idle();
        int surface = MaterialColors.getColor(themed, com.google.android.material.R.attr.colorSurface);
        int onSurface = MaterialColors.getColor(themed, com.google.android.material.R.attr.colorOnSurface);
        int activated = MaterialColors.getColor(themed, com.google.android.material.R.attr.colorControlActivated);
        android.content.res.ColorStateList tint = CompoundButtonCompat.getButtonTintList(themed);
        // The expected tints are theme colors layered over colorSurface. Checked and enabled uses
        // colorControlActivated at full strength, enabled uses colorOnSurface at 0.54, and the
        // empty state set uses colorOnSurface at 0.38.
        assertEquals(MaterialColors.layer(surface, activated, 1f), tint.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        assertEquals(MaterialColors.layer(surface, onSurface, 0.54f), tint.getColorForState(new int[]{android.R.attr.state_enabled}, 0));
        assertEquals(MaterialColors.layer(surface, onSurface, 0.38f), tint.getColorForState(new int[]{}, 0));
        assertEquals(own, CompoundButtonCompat.getButtonTintList(tinted));
        themed.setUseMaterialThemeColors(false);
        // Turning theme colors off clears the button tint to null.
        assertNull(CompoundButtonCompat.getButtonTintList(themed));
    }

    @Test
    public void abjadSumsCountEveryLetterInTheTable() {
        // Only characters in the table add to a sum. The space in "ab " and the digit in "A1" add
        // nothing, so "ab " gives 3, "A1" gives 1 and "AZ" gives 801.
        assertEquals(3, AbjadValues.sumLatinValues("ab "));
        assertEquals(801, AbjadValues.sumLatinValues("AZ"));
        assertEquals(1, AbjadValues.sumLatinValues("A1"));
        assertEquals(5, AbjadValues.sumArabicValues("\u0627\u062f"));
        // The space and the Latin 'a' add nothing to the Arabic sum. The two letters of the
        // previous case give 5, so the added letter accounts for the remaining 1000.
        assertEquals(1005, AbjadValues.sumArabicValues("\u0627 a\u063a\u062f"));
    }

    @Test
    public void transliteratesWordByWord() {
        // Transliteration goes word by word. Leading and repeated spaces are dropped, the words
        // are joined by one space, and upper-case input is handled like lower case.
        assertEquals("\u0627\u062f", activity.transliterate("adi"));
        assertEquals("\u0627\u064a\u0643", activity.transliterate("eko"));
        assertEquals("\u0627\u0648\u0646", activity.transliterate("ono"));
        assertEquals("\u0628\u062c\u0641\u0642\u0643 \u0632", activity.transliterate("BuCiPaQX z"));
        assertEquals("\u0627\u062f \u0628\u062f", activity.transliterate(" adi  budi"));
    }
}
