/*
 * Unit tests for the Intrinsics null checks, for CollectionsKt.listOf and its shared empty list,
 * and for the parameter checks in the AppInfo constructor. Each test asserts the exception type,
 * or the message or identity that a caller sees.
 */
package kotlin.jvm.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import org.junit.Test;

import app.model.AppInfo;

public class HelpersTest {

    @Test
    public void nullChecksThrowWithTheirMessagesAndTrimmedTraces() {
        Intrinsics.checkExpressionValueIsNotNull("value", "x");
        // A null value must throw IllegalStateException whose message is the given expression text
        // plus " must not be null". No frame of its stack trace may belong to Intrinsics, so the
        // trace starts at the caller.
        IllegalStateException state = assertThrows(IllegalStateException.class, () -> Intrinsics.checkExpressionValueIsNotNull(null, "x"));
        assertEquals("x must not be null", state.getMessage());
        for (StackTraceElement frame : state.getStackTrace()) {
            assertNotEquals(Intrinsics.class.getName(), frame.getClassName());
        }
        IllegalArgumentException parameter = assertThrows(IllegalArgumentException.class, () -> Intrinsics.checkParameterIsNotNull("p"));
        assertTrue(parameter.getMessage(), parameter.getMessage().startsWith("Parameter specified as non-null is null: method "));
        assertTrue(parameter.getMessage().endsWith(", parameter p"));
        assertThrows(NullPointerException.class, Intrinsics::throwNpe);
    }

    @Test
    public void listOfGivesAFixedListOverTheArrayOrTheSharedEmptyOne() {
        String[] elements = {"a", "b"};
        List<String> list = CollectionsKt.listOf(elements);
        // Writing to the array after listOf shows up in the list, so the list is a view over that
        // array rather than a copy. The add then fails because the view is fixed-size.
        elements[0] = "z";
        assertEquals(List.of("z", "b"), list);
        assertThrows(UnsupportedOperationException.class, () -> list.add("c"));
        assertSame(EmptyList.INSTANCE, CollectionsKt.listOf());
        assertTrue(CollectionsKt.listOf().isEmpty());
        assertThrows(IllegalArgumentException.class, () -> CollectionsKt.listOf((Object[]) null));
    }

    @Test
    public void appInfoNamesItsFirstNullParameter() {
        // With several nulls, the message names the first null parameter in order: name, then
        // detail, then web.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> new AppInfo(1, null, null, null)).getMessage().endsWith("parameter name"));
        assertTrue(assertThrows(IllegalArgumentException.class, () -> new AppInfo(1, "n", null, null)).getMessage().endsWith("parameter detail"));
        assertTrue(assertThrows(IllegalArgumentException.class, () -> new AppInfo(1, "n", "d", null)).getMessage().endsWith("parameter web"));
    }
}
