package c;

/**
 * The runtime's own NullPointerException, thrown by Intrinsics.throwNpe().
 */
public class a_2 extends NullPointerException {
}
