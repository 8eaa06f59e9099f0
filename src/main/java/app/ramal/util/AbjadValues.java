/*
 * Sums per-letter values of a name, using either a Latin or an Arabic table, and also holds fixed
 * arrays of drawable ids. Each sum walks the name one character at a time. It finds the
 * character's index in the letter table by linear search and adds the value at that same index.
 * The letter and value arrays are parallel and must stay aligned.
 */
package app.ramal.util;

import android.util.Log;

import pst.adzikro.ramalanjodoh.R;

public class AbjadValues {

    /**
     * LATIN_LETTERS and LATIN_VALUES both have 27 entries, and index i of one pairs with index i
     * of the other. The space at index 0 pairs with value 0, so spaces add nothing.
     */
    public static String[] LATIN_LETTERS = {" ","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    /**
     * ARABIC_LETTERS and ARABIC_VALUES both have 28 entries. Entry i of one pairs with entry i of
     * the other, so reordering either array changes every sum.
     */
    public static String[] ARABIC_LETTERS = {"\u0627","\u0628","\u062c","\u062f","\u0647","\u0648","\u0632","\u062d","\u0637","\u064a","\u0643","\u0644","\u0645","\u0646","\u0633","\u0639","\u0641","\u0635","\u0642","\u0631","\u0634","\u062a","\u062b","\u062e","\u0630","\u0636","\u0638","\u063a"};

    public static int[] ARABIC_VALUES = {1,2,3,4,5,6,7,8,9,10,20,30,40,50,60,70,80,90,100,200,300,400,500,600,700,800,900, 1000};
    public static int[] LATIN_VALUES = {0,1,2,3,4,5,6,7,8,9,10,20,30,40,50,60,70,80,90,100,200,300,400,500,600,700,800};

    public static int sumLatinValues(String name) {
        // Uppercased so lowercase letters match. Characters missing from the table add 0. Example:
        // "AB " sums A=1, B=2 and the space's 0, giving 3.
        String inName = name.toUpperCase();
        int sum = 0;
        int simpan1;
        for (int ix = 0; ix < inName.length(); ix++) {
            // Compared as a one-character substring with equals. A null name fails earlier, at
            // toUpperCase, with a NullPointerException.
            String c = inName.substring(ix, ix + 1);
            int nilai = 0;
            int indexonArray;
            for (indexonArray = 0; indexonArray < LATIN_LETTERS.length; indexonArray++) {
                if (LATIN_LETTERS[indexonArray].equals(c)) {
                    nilai = LATIN_VALUES[indexonArray];
                    // Logs each matched value at error level, once per matched character.
                    Log.e("I-getNilaiIndex", nilai+"");
                    break;
                }
            }
            simpan1 = sum;
            sum = simpan1 + nilai;
        }
        return sum;
        }


    /**
     * Unlike sumLatinValues, no case change is applied. The total is logged once together with the
     * name. Example: a name made of the first two table letters gives 1 + 2 = 3, and any character
     * not in the table adds 0.
     */
    public static int sumArabicValues (String name) {
        String buah = name;
        int sum = 0;
        int simpan;
        for (int ix = 0; ix < buah.length(); ix++) {
            String c = buah.substring(ix, ix + 1);
            int nilai = 0;
            int indexonArray;
            for (indexonArray = 0; indexonArray < ARABIC_LETTERS.length; indexonArray++) {
                if (ARABIC_LETTERS[indexonArray].equals(c)) {
                    nilai = ARABIC_VALUES[indexonArray];
                    break;
                }
            }
            simpan = sum;
            sum = simpan + nilai;
        }
        Log.e("I-getNilai", name + "-" + sum);
        return sum;
    }

    /**
     * Fourteen drawable ids in fixed order; MOOD_ICONS holds ten and CREDIT_ICONS two.
     */
    public static int[] CARD_ICONS = {R.drawable.b1, R.drawable.b2,R.drawable.b3, R.drawable.b4,R.drawable.b5, R.drawable.b6,R.drawable.b7, R.drawable.b8,R.drawable.ic_cocok, R.drawable.b9,R.drawable.b10, R.drawable.b11,R.drawable.paud, R.drawable.mts};
    public static int[] MOOD_ICONS = {R.drawable.ic_bahagia,R.drawable.ic_susah,R.drawable.ic_bersatu,R.drawable.ic_tidakcocok,R.drawable.ic_sulit,R.drawable.ic_bersama,R.drawable.ic_celakaa,R.drawable.ic_bersama, R.drawable.i8,R.drawable.ic_pisah};
    public static int[] CREDIT_ICONS = {R.drawable.adzikro,R.drawable.ikmal};
}
