package kotlin.intrinsics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import app.model.AppInfo;

public class HelpersTest {

    @Test
    public void nullChecksThrowWithTheirMessagesAndTrimmedTraces() {
        Intrinsics.a("value", "x");
        IllegalStateException state = assertThrows(IllegalStateException.class, () -> Intrinsics.a(null, "x"));
        assertEquals("x must not be null", state.getMessage());
        for (StackTraceElement frame : state.getStackTrace()) {
            assertNotEquals(Intrinsics.class.getName(), frame.getClassName());
        }
        IllegalArgumentException parameter = assertThrows(IllegalArgumentException.class, () -> Intrinsics.a("p"));
        assertTrue(parameter.getMessage(), parameter.getMessage().startsWith("Parameter specified as non-null is null: method "));
        assertTrue(parameter.getMessage().endsWith(", parameter p"));
        assertThrows(NullPointerException.class, Intrinsics::throwNpe);
    }

    @Test
    public void listOfGivesAFixedListOverTheArrayOrTheSharedEmptyOne() {
        String[] elements = {"a", "b"};
        List<String> list = c.c.a_2.a(elements);
        elements[0] = "z";
        assertEquals(List.of("z", "b"), list);
        assertThrows(UnsupportedOperationException.class, () -> list.add("c"));
        assertSame(c.c.c_2.b, c.c.a_2.a());
        assertTrue(c.c.a_2.a().isEmpty());
        assertThrows(IllegalArgumentException.class, () -> c.c.a_2.a((Object[]) null));
    }

    @Test
    public void appInfoNamesItsFirstNullParameter() {
        assertTrue(assertThrows(IllegalArgumentException.class, () -> new AppInfo(1, null, null, null)).getMessage().endsWith("parameter name"));
        assertTrue(assertThrows(IllegalArgumentException.class, () -> new AppInfo(1, "n", null, null)).getMessage().endsWith("parameter detail"));
        assertTrue(assertThrows(IllegalArgumentException.class, () -> new AppInfo(1, "n", "d", null)).getMessage().endsWith("parameter web"));
    }
}
