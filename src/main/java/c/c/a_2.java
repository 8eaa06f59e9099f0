package c.c;

import java.util.Arrays;
import java.util.List;

import kotlin.intrinsics.Intrinsics;

public class a_2 {
    /**
     * Non-empty input gives a fixed-size list over the same array. Zero elements give the shared
     * c_2.b. Null throws IllegalArgumentException naming "elements".
     */
    public static final <T> List<T> a(T... elements) {
        if (elements == null) {
            Intrinsics.a("elements");
            throw null;
        }
        List list;
        if (elements.length > 0) {
            list = Arrays.asList(elements);
            Intrinsics.a(list, "ArraysUtilJVM.asList(this)");
        } else {
            list = c_2.b;
        }
        return list;
    }
}
