package b.a.a.a;

public class Strings {
    /**
     * Joins the two strings; a null one reads "null".
     */
    public static String concat(String first, String second) {
        return first + second;
    }
}
