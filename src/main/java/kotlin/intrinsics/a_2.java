package kotlin.intrinsics;

public final class a_2 {
    /**
     * Shared zero-length array, reused instead of allocating new empty arrays.
     */
    public static final Object[] a = new Object[0];
}
