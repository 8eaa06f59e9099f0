package c.c;

import java.util.Collections;
import java.util.List;

public final class c_2 {
    /**
     * The one shared empty list, returned for no elements.
     */
    public static final List b = Collections.emptyList();
}
