/*
 * One shared zero-length Object array, for any caller needing an empty array.
 */
package kotlin.jvm.internal;

public final class EmptyArray {
    public static final Object[] OBJECTS = new Object[0];
}
