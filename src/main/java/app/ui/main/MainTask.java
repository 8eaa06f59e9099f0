package app.ui.main;

import b.b.b.a.a.b_2;

import pst.adzikro.ramalanjodoh.MainActivity;

public class MainTask extends b_2 {
    public final MainActivity activity;

    public MainTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void b() {
        // The screen is resumed first, then the ad is loaded.
        MainActivity.resumeScreen(this.activity);
        this.activity.loadAd();
    }
}
