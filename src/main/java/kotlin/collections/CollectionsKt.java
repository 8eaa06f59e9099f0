package kotlin.collections;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class CollectionsKt {
    /**
     * Non-empty input gives a fixed-size list over the same array. Zero elements give the shared
     * EmptyList.INSTANCE. Null throws IllegalArgumentException naming "elements".
     */
    public static final <T> List<T> listOf(T... elements) {
        if (elements == null) {
            Intrinsics.checkParameterIsNotNull("elements");
            // checkParameterIsNotNull always throws, so this line is never reached; it only ends
            // the branch for the compiler.
            throw null;
        }
        List list;
        if (elements.length > 0) {
            list = Arrays.asList(elements);
            Intrinsics.checkExpressionValueIsNotNull(list, "ArraysUtilJVM.asList(this)");
        } else {
            list = EmptyList.INSTANCE;
        }
        return list;
    }
}
