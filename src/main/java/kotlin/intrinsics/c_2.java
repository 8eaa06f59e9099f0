package kotlin.intrinsics;

import java.io.Serializable;

/**
 * Mutable holder for one value. toString gives "null" while b is unset.
 */
public final class c_2<T> implements Serializable {
    public T b;

    @Override
    public String toString() {
        return String.valueOf(b);
    }
}
