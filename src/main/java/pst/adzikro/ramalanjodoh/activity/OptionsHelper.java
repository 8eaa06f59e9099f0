package pst.adzikro.ramalanjodoh.activity;

/**
 * Called before a screen hands its selected option to super.onOptionsItemSelected, which
 * handles the Up arrow; it has nothing of its own to do.
 */
public class OptionsHelper {
    public static void onItemSelected() {
    }
}
