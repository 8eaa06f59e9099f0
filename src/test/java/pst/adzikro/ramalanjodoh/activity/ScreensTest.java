/*
 * Robolectric tests for the history, credits and about screens. The history tests write two rows
 * straight into the ramal table through DatabaseHelper, then open Recent and check each row's
 * binding and the clear dialog. The credits test checks both rows and the view intents their taps
 * start. The last test opens each screen from MainActivity's menu and checks its Up navigation.
 */
package pst.adzikro.ramalanjodoh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NavUtils;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ramal.base.db.DatabaseHelper;
import pst.adzikro.ramalanjodoh.MainActivity;
import pst.adzikro.ramalanjodoh.R;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Each call opens a new helper on the application context. All of them use the same ramal.db,
     * so rows written here are the ones Recent reads.
     */
    private static SQLiteDatabase database() {
        return new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    private static long rows() {
        return DatabaseUtils.queryNumEntries(database(), "ramal");
    }

    /**
     * The rows get moods 0 and 1 and texts "Match 0" and "Match 1". They go in before Recent is
     * built, and the test expects both to show right after setup.
     */
    private static Recent recentWithTwoMatches() {
        for (int mood = 0; mood < 2; mood++) {
            ContentValues values = new ContentValues();
            values.put("pasangan", "Ramalan Jodoh");
            values.put("ihasil", String.valueOf(mood));
            values.put("hasil", "Match " + mood);
            database().insert("ramal", null, values);
        }
        return Robolectric.buildActivity(Recent.class).setup().get();
    }

    private static AlertDialog askToClear(Recent recent) {
        // Tapping the first row opens the confirm dialog, whose message must be the tanya_hapus
        // text.
        shadowOf(recent.listView).performItemClick(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(recent.getString(R.string.tanya_hapus), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void historyListsMatchesAndClearsThemOnHapus() {
        Recent recent = recentWithTwoMatches();
        assertEquals(2, recent.adapter.getCount());
        // Mood index 0 must show ic_bahagia and index 1 must show ic_susah.
        int[] moods = {R.drawable.ic_bahagia, R.drawable.ic_susah};
        for (int i = 0; i < 2; i++) {
            View row = recent.adapter.getView(i, null, recent.listView);
            assertEquals(String.valueOf(i), ((TextView) row.findViewById(R.id.no)).getText().toString());
            assertEquals("Ramalan Jodoh", ((TextView) row.findViewById(R.id.pasangan)).getText().toString());
            assertEquals("Match " + i, ((TextView) row.findViewById(R.id.hasil)).getText().toString());
            assertEquals(moods[i], shadowOf(((ImageView) row.findViewById(R.id.img_photo)).getDrawable()).getCreatedFromResId());
        }
        // Confirming deletes every row from the table and removes the list's adapter.
        askToClear(recent).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows());
        assertNull(recent.listView.getAdapter());
    }

    @Test
    public void tidakOnlyClosesTheDialog() {
        Recent recent = recentWithTwoMatches();
        AlertDialog dialog = askToClear(recent);
        // The negative button only closes the dialog: both rows remain and the same adapter stays
        // attached.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(2, rows());
        assertEquals(recent.adapter, recent.listView.getAdapter());
    }

    @Test
    public void creditsShowTwoRowsThatOpenTheirLinks() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertEquals(2, info.adapter.getCount());
        int[] texts = {R.string.infoadzikro, R.string.infoikmal};
        int[] links = {R.string.webadzikro, R.string.webikmal};
        int[] pictures = {R.drawable.adzikro, R.drawable.ikmal};
        for (int i = 0; i < 2; i++) {
            View row = info.adapter.getView(i, null, info.listView);
            // Each credit row shows its text and its link on two lines. Tapping the row starts
            // ACTION_VIEW on that same link.
            assertEquals(info.getString(texts[i]) + "\n" + info.getString(links[i]), ((TextView) row.findViewById(R.id.info)).getText().toString());
            assertEquals(pictures[i], shadowOf(((ImageView) row.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
            shadowOf(info.listView).performItemClick(i);
            Intent view = shadowOf(info).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(info.getString(links[i])), view.getData());
        }
    }

    @Test
    public void aboutOpensFromTheMenuAndUpLeadsBackToMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each of the settings, info and recent items opens its own screen, checked through the
        // next started intent.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_info);
        assertEquals(InfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_recent);
        assertEquals(Recent.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        for (Class<? extends Activity> screen : java.util.Arrays.asList(AboutActivity.class, InfoActivity.class, Recent.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // the Up arrow shows, and is handled by navigating up to the parent that the manifest names
            int options = ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().getDisplayOptions();
            assertTrue((options & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
            // clickMenuItem must return true, meaning the home item was handled. The parent named
            // for each screen must be MainActivity.
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
            assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(activity).getComponent().getClassName());
        }
    }
}
