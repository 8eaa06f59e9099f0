/*
 * Runs a two-name fortune screen where a tap on the submit card either starts a calculation or,
 * once a result is shown, resets the form. CalculateTask converts both typed names with
 * transliterate, sums their letter values through AbjadValues and reduces the total modulo 8. Back
 * on the UI thread it shows the matching text and icon and saves a row to the "ramal" table. The
 * resultShown flag carries the screen's mode between taps, and outer fields carry names and index
 * from the background step to onPostExecute. Banner and interstitial ads and an options menu
 * surround this flow.
 */
package pst.adzikro.ramalanjodoh;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.internal.AdManager;
import com.google.android.material.textfield.TextInputEditText;

import app.ramal.util.AbjadValues;
import app.ramal.util.DismissClickListener;
import app.ramal.util.RateMeDialogFragment;
import app.ramal.util.RateMeManager;
import app.ui.main.InterstitialAdListener;
import app.ramal.base.db.DatabaseHelper;

import pst.adzikro.ramalanjodoh.activity.AboutActivity;
import pst.adzikro.ramalanjodoh.activity.InfoActivity;
import pst.adzikro.ramalanjodoh.activity.Recent;

/**
 * Acts as its own click listener for the submit card and as the RateMeManager listener, whose
 * three callbacks do nothing here.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, RateMeManager.RateMeListener {
    public TextInputEditText firstNameInput, secondNameInput;
    public CardView submitCard, resultCard;
    public TextView resultText,actionLabel;
    public ImageView resultImage;
    public ProgressBar loadingBar;
    public InputMethodManager inputMethodManager;
    /**
     * Written by CalculateTask on its background thread and read in onPostExecute; firstName and
     * secondName keep the typed spelling while the two ...Arabic fields hold transliterate output.
     */
    public String firstName, secondName, firstNameArabic, secondNameArabic;
    /**
     * Remainder of the summed letter values modulo 8; it picks both the result string and the
     * entry in AbjadValues.MOOD_ICONS.
     */
    public int resultIndex;
    public InterstitialAd interstitialAd;
    /**
     * Counts form resets since the interstitial was last offered; onClick returns it to 0 once it
     * reaches 2.
     */
    public Integer clickCount = 0;
    /**
     * False while the form takes input, true after a result is shown; onClick branches on it.
     */
    public boolean resultShown = false;

    /**
     * Requests a new interstitial only when none is loading and none is already loaded, so
     * repeated calls don't stack requests; onCreate calls it once.
     */
    public final void loadAd() {
        AdManager adManager = interstitialAd.adManager;
        boolean loading = false;
        try {
            // adManager.delegate may be null before the ad is set up; loading then stays false and a
            // request is made.
            if (adManager.delegate != null) {
                loading = adManager.delegate.isLoading();
            }
        } catch (RemoteException e) {
            // A RemoteException from the loading check is only logged; loading stays false, so the
            // load below may still go ahead.
            Log.e("Ads", "#008 Must be called on the main UI thread.", e);
        }
        if (!loading && !interstitialAd.isLoaded()) {
            AdRequest adReqClose = new AdRequest.Builder().build();
            interstitialAd.loadAd(adReqClose);
        }
    }

    @Override
    public void onClick(View v) {
        // Reset branch: the tap after a result clears both inputs, hides the result card and
        // restores the default icon and button label.
        if (resultShown) {
            firstNameInput.setText("");
            secondNameInput.setText("");
            resultCard.setVisibility(View.GONE);
            resultText.setText("");
            resultImage.setImageResource(R.drawable.ic_cocok);
            actionLabel.setText(getString(R.string.action_hitung));
            resultShown = false;
            // For example, the first reset leaves clickCount at 1; the second reaches 2, offers
            // the interstitial if loaded, and clickCount goes back to 0 whether or not an ad was
            // shown.
            clickCount = clickCount + 1;
            if (clickCount >= 2) {
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    clickCount = 0;
                }
                clickCount = 0;
            }
        } else {
            // Each name must have at least three characters, spaces included; shorter input makes
            // the tap do nothing, with no message.
            if (firstNameInput.getText().toString().length() < 3 || secondNameInput.getText().toString().length() < 3) {
                return;
            }
            // The submit card stays hidden until onPostExecute shows it again, so a second
            // calculation can't be started while one is running.
            loadingBar.setVisibility(View.VISIBLE);
            submitCard.setVisibility(View.GONE);
            // The result arrives in onPostExecute after the task's fixed two-second pause.
            new CalculateTask().execute(firstNameInput.getText().toString(), secondNameInput.getText().toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        firstNameInput = findViewById(R.id.jalu);
        secondNameInput = findViewById(R.id.bikang);
        submitCard = findViewById(R.id.proses);
        resultText = findViewById(R.id.hasil_text);
        actionLabel = findViewById(R.id.textHitung);
        resultImage = findViewById(R.id.imageView2);
        resultCard = findViewById(R.id.view_hasil);
        loadingBar = findViewById(R.id.progressBar);
        // Kept so onPostExecute can hide the keyboard once a result shows.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        submitCard.setOnClickListener(this);

        //Ads
        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // The interstitial is created and its first request sent here; onClick only shows it if it
        // has finished loading.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new InterstitialAdListener(MainActivity.this));
        loadAd();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
        // The banner is made visible only once an ad arrives and hidden on failure, with the error
        // code logged.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(int errorcode) {
                mAdView.setVisibility(View.GONE);
                Log.e("Ad", " " + errorcode);
            }
        });
    }

    // calls the protected onResume() for code outside this class
    public static void resumeScreen(MainActivity activity) {
        activity.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch that handles its item returns true; unknown ids fall through to the
        // superclass.
        int id = item.getItemId();
        Intent intent;
        if(id==R.id.action_info ){
            intent = new Intent(MainActivity.this, InfoActivity.class);
            startActivity(intent);
            return true;
        }
        if(id==R.id.action_settings ){
            intent = new Intent(MainActivity.this, AboutActivity.class);
            startActivity(intent);
            return true;
        }
        if(id==R.id.action_recent ){
            intent = new Intent(MainActivity.this, Recent.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_rate) {
            //clear rate me prefs
            SharedPreferences prefs = getSharedPreferences("rate_me_maybe", MODE_PRIVATE);
            // commit writes the cleared preferences synchronously, before the manager below is
            // created.
            prefs.edit().clear().commit();
            Log.d("RateMeMaybe", "Cleared RateMeMaybe shared preferences.");

            RateMeManager rateMe = new RateMeManager(this);
            // With every threshold at 0 and runWithoutPlayStore true, the checks below pass
            // whenever PREF_DONT_SHOW_AGAIN is false: a launch count of at least 1 is >= 0, and
            // each elapsed time is >= 0 unless the clock has gone back.
            rateMe.minLaunchesUntilPrompt = 0;
            rateMe.minDaysUntilPrompt = 0;
            rateMe.minLaunchesUntilNextPrompt = 0;
            rateMe.minDaysUntilNextPrompt = 0;
            rateMe.runWithoutPlayStore = true;
            rateMe.listener = this;
            rateMe.dialogMessage = "Kalau suka dan bermanfaat, silahkan rate aplikasinya";
            rateMe.dialogTitle = "Rate..";
            rateMe.positiveButtonText = "OK!";
            // A stored PREF_DONT_SHOW_AGAIN of true skips the whole prompt and its counters,
            // though the item still returns true.
            if (!rateMe.preferences.getBoolean("PREF_DONT_SHOW_AGAIN", false)) {
                boolean playStoreInstalled = true;
                PackageManager packageManager = rateMe.activity.getPackageManager();
                try {
                    // The Play Store lookup only decides a log line here; because
                    // runWithoutPlayStore is true, the early return below is not taken.
                    packageManager.getApplicationInfo("com.android.vending", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    playStoreInstalled = false;
                }
                if (!playStoreInstalled) {
                    Log.d("RateMeMaybe", "Play Store tidak terinstall di device ini");
                    if (!rateMe.runWithoutPlayStore) {
                        return true;
                    }
                }
                SharedPreferences.Editor editor = rateMe.preferences.edit();
                // Each use of this menu item counts as one launch for the manager's counters, and
                // the current time is stored as the first launch when none exists yet.
                int totalLaunchCount = rateMe.preferences.getInt("PREF_TOTAL_LAUNCH_COUNT", 0) + 1;
                editor.putInt("PREF_TOTAL_LAUNCH_COUNT", totalLaunchCount);
                long now = System.currentTimeMillis();
                long firstLaunch = rateMe.preferences.getLong("PREF_TIME_OF_ABSOLUTE_FIRST_LAUNCH", 0L);
                if (firstLaunch == 0L) {
                    editor.putLong("PREF_TIME_OF_ABSOLUTE_FIRST_LAUNCH", now);
                    firstLaunch = now;
                }
                long lastPrompt = rateMe.preferences.getLong("PREF_TIME_OF_LAST_PROMPT", 0L);
                int launchesSinceLastPrompt = rateMe.preferences.getInt("PREF_LAUNCHES_SINCE_LAST_PROMPT", 0) + 1;
                editor.putInt("PREF_LAUNCHES_SINCE_LAST_PROMPT", launchesSinceLastPrompt);
                // && binds tighter than ||, so the last part reads: never prompted before, or both
                // enough launches and enough days since the last prompt.
                if (totalLaunchCount >= rateMe.minLaunchesUntilPrompt
                        && now - firstLaunch >= rateMe.minDaysUntilPrompt * DateUtils.DAY_IN_MILLIS
                        && (lastPrompt == 0L || launchesSinceLastPrompt >= rateMe.minLaunchesUntilNextPrompt
                        && now - lastPrompt >= rateMe.minDaysUntilNextPrompt * DateUtils.DAY_IN_MILLIS)) {
                    editor.putLong("PREF_TIME_OF_LAST_PROMPT", now);
                    editor.putInt("PREF_LAUNCHES_SINCE_LAST_PROMPT", 0);
                    // The counters and prompt time are committed before the dialog is built, so
                    // they are saved even if no dialog is added below.
                    editor.commit();
                    // A dialog already in the fragment manager under "rmmFragment" keeps a second
                    // one from being stacked on top.
                    if (rateMe.activity.getSupportFragmentManager().findFragmentByTag("rmmFragment") == null) {
                        RateMeDialogFragment dialog = new RateMeDialogFragment();
                        String titleText = rateMe.dialogTitle;
                        // The null fallbacks go unused here, as title, message and button text are
                        // all set above; the message holds no %totalLaunchCount% token, so replace
                        // leaves it unchanged.
                        String title = titleText == null ? "Rate " + rateMe.getAppName() : titleText;
                        String messageText = rateMe.dialogMessage;
                        String message = messageText == null
                                ? "Jika kamu suka " + rateMe.getAppName()
                                + ", dan ini sangat bagus  mohon rate aplikasi ini di play store "
                                : messageText.replace("%totalLaunchCount%",
                                String.valueOf(rateMe.preferences.getInt("PREF_TOTAL_LAUNCH_COUNT", 0)));
                        String buttonText = rateMe.positiveButtonText;
                        String positiveText = buttonText == null ? "Rate.." : buttonText;
                        dialog.iconRes = 0;
                        dialog.title = title;
                        dialog.message = message;
                        dialog.positiveText = positiveText;
                        dialog.neutralText = "Tidak Sekarang";
                        dialog.negativeText = "Tidak";
                        dialog.manager = rateMe;
                        dialog.show(rateMe.activity.getSupportFragmentManager(), "rmmFragment");
                    }
                } else {
                    // Even when the thresholds are not met, the incremented counters are still
                    // saved.
                    editor.commit();
                }
            }
            return true;
        }

        // Shares a fixed text with the app's label as subject through the system chooser; any
        // exception is caught and the item still counts as handled.
        if (id == R.id.action_share) {
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Aplikasi Ramalan  \n \nhttps://play.google.com/store/apps/details?id=pst.adzikro.ramalanjodoh \n";
                String shareSub = (this.getApplicationInfo().loadLabel(this.getPackageManager()).toString());
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                startActivity(Intent.createChooser(sharingIntent, "Pilih.."));
            }
            catch (Exception e) {
                // TODO: handle exception
            }
            return true;
        }

        if (id== R.id.action_exit){
            finish();
            return true;
        }

        // Tries the market: scheme first; when no activity can handle it, the same search opens as
        // a web URL instead.
        if ( id== R.id.action_aufaq){
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:Example Studio")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/search?q=pub:Example Studio")));
            }
            return true;
        }
        if (id == R.id.action_help) {
            String showhelp =  getString(R.string.help);
            String infohelp =  getString(R.string.infohelp);

            AlertDialog.Builder messagedialog = new AlertDialog.Builder(this);

            messagedialog.setTitle(showhelp);
            messagedialog.setMessage(infohelp);

            // setCancelable(false) keeps back presses and outside taps from closing the dialog, so
            // it closes through its OK button.
            messagedialog.setCancelable(false);

            DialogInterface.OnClickListener lst = new DismissClickListener();
            messagedialog.setPositiveButton("OK", lst);
            AlertDialog dialog = messagedialog.create();
            dialog.show();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Converts a name word by word: vowels are dropped, each consonant is replaced by one fixed
     * character, and a word that began with a vowel gets a one- or two-character prefix.
     * Characters outside A–Z, such as digits or hyphens, pass through unchanged.
     */
    public final String transliterate(String str) {
        // Upper-casing first lets the replace chains below, which match only capital letters,
        // cover lowercase input too.
        str = str.toUpperCase();
        // Splitting on a single space keeps other whitespace, such as tabs, inside a word.
        String[] strparts = str.split(" ");
        str="";
        for (int i = 0; i < strparts.length; i++) {
            // split(" ") yields an empty word for a leading space or two spaces in a row; it is
            // skipped, as substring(0, 1) would throw on it.
            if (strparts[i].isEmpty()) continue;
            // The first letter is taken before the vowels are stripped, since the prefix below
            // depends on it.
            String firstchar = strparts[i].substring(0, 1);
            String[] firstarray = {"A", "I", "U", "E", "O"};
            strparts[i] = strparts[i].replace("A", "")
                    .replace("I", "")
                    .replace("U", "")
                    .replace("E", "")
                    .replace("O", "");
            strparts[i] = strparts[i].replace("A", "\u0627")
                    .replace("I", "\u0627")
                    .replace("U", "\u0627")
                    .replace("E", "\u064a")
                    .replace("O", "\u0648");

            // The replacement characters lie outside A–Z, so a later replace in the chain never
            // rewrites an earlier result.
            strparts[i] = strparts[i].replace("B", "\u0628")
                    .replace("C", "\u062c")
                    .replace("D", "\u062f")
                    .replace("F", "\u0641")
                    .replace("G", "\u063a")
                    .replace("H", "\u062d")
                    .replace("J", "\u062c")
                    .replace("K", "\u0643")
                    .replace("L", "\u0644")
                    .replace("M", "\u0645")
                    .replace("N", "\u0646")
                    .replace("P", "\u0641")
                    .replace("Q", "\u0642")
                    .replace("R", "\u0631")
                    .replace("S", "\u0633")
                    .replace("T", "\u062a")
                    .replace("V", "\u0641")
                    .replace("W", "\u0648")
                    .replace("X", "\u0643")
                    .replace("Y", "\u064a")
                    .replace("Z", "\u0632");

            if (firstchar.equals(firstarray[0]) || firstchar.equals(firstarray[1]) || firstchar.equals(firstarray[2]) || firstchar.equals(firstarray[3]) || firstchar.equals(firstarray[4])) {

                String firstCharReplaced = firstchar.replace("A", "\u0627")
                        .replace("I", "\u0627")
                        .replace("U", "\u0627")
                        .replace("E", "\u0627\u064a")
                        .replace("O", "\u0627\u0648");

                // E.g. "ADI" loses its vowels to leave "D", which becomes one character, and the A
                // prefix goes in front, two characters in all.
                strparts[i] = firstCharReplaced + strparts[i];
            }
            // Every word is appended after a space, so the result starts with one extra space that
            // is cut off below; input with no non-empty words returns "".
            str=str+" "+strparts[i];
        }
        if (str.length() > 0) {
            str=str.substring(1);
        }
        return str;
    }

    /**
     * Runs the calculation off the UI thread after a fixed two-second pause, then shows and stores
     * the result in onPostExecute, which AsyncTask runs on the UI thread.
     */
    public class CalculateTask extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... params) {
            try {
                // An interrupt only cuts the pause short; the calculation still goes ahead.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // The fields are read on the UI thread at the tap and handed in, before the Arabic text
            // replaces them in onPostExecute, so firstName and secondName keep the Latin spelling
            // for the result text.
            firstName = params[0];
            secondName = params[1];
            secondNameArabic = transliterate(params[1]);
            firstNameArabic = transliterate(params[0]);

            // The second name's total goes into abjadIndex1 and the first name's into abjadIndex2;
            // since they are added, the order does not change the result.
            int abjadIndex1 = AbjadValues.sumLatinValues(secondNameArabic);
            int abjadIndex2 = AbjadValues.sumLatinValues(firstNameArabic);

            // A total of 0 from sumLatinValues sends that name to sumArabicValues instead; a
            // nonzero total is kept as it is.
            if (abjadIndex1 == 0)
                abjadIndex1 = AbjadValues.sumArabicValues(secondNameArabic);
            if (abjadIndex2 == 0)
                abjadIndex2 = AbjadValues.sumArabicValues(firstNameArabic);

            // For non-negative totals this gives 0 to 7, one per switch case; e.g. totals 13 and
            // 20 give 33, and 33 % 8 = 1.
            resultIndex = (abjadIndex1 + abjadIndex2) % 8;
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // Setting resultShown makes the next submit-card tap reset the form rather than
            // recompute.
            resultShown = true;
            // The inputs now show the transliterated names, while the result text below uses the
            // typed spellings kept in firstName and secondName.
            secondNameInput.setText(secondNameArabic);
            firstNameInput.setText(firstNameArabic);
            loadingBar.setVisibility(View.GONE);
            actionLabel.setText(getString(R.string.action_lagi));
            String ramalan = "";

            // Each case fills the same R.string.hasil template with both typed names and the
            // verdict string for that index.
            switch (resultIndex) {
                case 0:
                    ramalan = String.format(getString(R.string.hasil), firstName, secondName, getString(R.string.hasil0));
                    break;
                case 1:
                    ramalan = String.format(getString(R.string.hasil), firstName, secondName, getString(R.string.hasil1));
                    break;
                case 2:
                    ramalan = String.format(getString(R.string.hasil), firstName, secondName, getString(R.string.hasil2));
                    break;
                case 3:
                    ramalan = String.format(getString(R.string.hasil), firstName, secondName, getString(R.string.hasil3));
                    break;
                case 4:
                    ramalan = String.format(getString(R.string.hasil), firstName, secondName, getString(R.string.hasil4));
                    break;
                case 5:
                    ramalan = String.format(getString(R.string.hasil), firstName, secondName, getString(R.string.hasil5));
                    break;
                case 6:
                    ramalan = String.format(getString(R.string.hasil), firstName, secondName, getString(R.string.hasil6));
                    break;
                case 7:
                    ramalan = String.format(getString(R.string.hasil), firstName, secondName, getString(R.string.hasil7));
                    break;
            }
            resultCard.setVisibility(View.VISIBLE);
            resultText.setText(ramalan);
            //bagian change icon image
            resultImage.setImageResource(AbjadValues.MOOD_ICONS[resultIndex]);

            //save ke database
            String pasangan=getString(R.string.app_name);
            // Stored row: app name in "pasangan", the index as text in "ihasil" and the full
            // result text in "hasil"; each calculation adds a new row.
            String ihasil= Integer.toString(resultIndex);

            // A new helper and database are opened for this one insert and closed right after it,
            // on the UI thread.
            DatabaseHelper dbhelper = new DatabaseHelper(MainActivity.this);
            SQLiteDatabase db = dbhelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("pasangan",pasangan);
            values.put("ihasil",ihasil);
            // ramalan is already formatted and holds the typed names, so it is saved as it is and
            // never used as a format string.
            values.put("hasil", ramalan);
            db.insert("ramal",null,values);
            db.close();
            Toast.makeText(MainActivity.this,"Selesai.. diramal",
                    Toast.LENGTH_SHORT).show();
            // Hides the keyboard once the result appears; the submit card then shows again so the
            // next tap can reset the form.
            inputMethodManager.hideSoftInputFromWindow(firstNameInput.getWindowToken(), 0);
            submitCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The rating callbacks leave the screen unchanged when the dialog is rated, cancelled or
     * dismissed.
     */
    @Override
    public void onRated() {

    }
    @Override
    public void onCancelled() {
    }
    @Override
    public void onDismissed() {
    }
}
