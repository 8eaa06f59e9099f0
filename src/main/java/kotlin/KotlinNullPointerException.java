package kotlin;

/**
 * The runtime's own NullPointerException, thrown by Intrinsics.throwNpe().
 */
public class KotlinNullPointerException extends NullPointerException {
}
