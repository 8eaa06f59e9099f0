package kotlin.collections;

import java.util.Collections;
import java.util.List;

/**
 * INSTANCE is immutable, so add or remove on it throws UnsupportedOperationException.
 */
public final class EmptyList {
    /**
     * The one shared empty list, returned for no elements.
     */
    public static final List INSTANCE = Collections.emptyList();
}
