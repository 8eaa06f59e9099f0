package kotlin.jvm.internal;

import java.io.Serializable;

/**
 * Mutable holder for one value. toString gives "null" while element is unset.
 */
public final class ObjectRef<T> implements Serializable {
    /**
     * Serializing the holder throws NotSerializableException unless element is null or
     * serializable.
     */
    public T element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
