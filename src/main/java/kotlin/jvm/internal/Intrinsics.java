/*
 * Throws null-check exceptions whose stack traces start at the calling code. Each throwing method
 * builds its exception, passes it to sanitizeStackTrace to strip this class's frames, then throws
 * it.
 */
package kotlin.jvm.internal;

import java.util.Arrays;

import kotlin.KotlinNullPointerException;

public class Intrinsics {
    /**
     * Drops every frame up to and including the last one from this class, so the trace starts at
     * the caller. If no frame matches, lastIntrinsic stays -1 and the whole trace is kept.
     */
    public static <T extends Throwable> T sanitizeStackTrace(T t) {
        StackTraceElement[] stackTrace = t.getStackTrace();
        String name = Intrinsics.class.getName();
        int length = stackTrace.length;
        // Example: for a trace of Intrinsics, Intrinsics, AppInfo and so on, lastIntrinsic ends at
        // 1, so the kept trace starts at index 2 with AppInfo.
        int lastIntrinsic = -1;
        for (int index = 0; index < length; index++) {
            if (name.equals(stackTrace[index].getClassName())) {
                lastIntrinsic = index;
            }
        }
        t.setStackTrace(Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, length));
        return t;
    }

    public static void throwNpe() {
        KotlinNullPointerException nullPointerException = new KotlinNullPointerException();
        sanitizeStackTrace(nullPointerException);
        throw nullPointerException;
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        // A non-null value returns with no effect. For an expression "x", the message reads "x
        // must not be null".
        if (value == null) {
            IllegalStateException illegalStateException = new IllegalStateException(expression + " must not be null");
            sanitizeStackTrace(illegalStateException);
            throw illegalStateException;
        }
    }

    public static void checkParameterIsNotNull(String paramName) {
        // Always throws, whatever paramName is. The class and method named in the message come
        // from the frame at index 3 of the current thread's trace.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        String className = stackTraceElement.getClassName();
        String methodName = stackTraceElement.getMethodName();
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Parameter specified as non-null is null: method " + className + "." + methodName + ", parameter " + paramName);
        sanitizeStackTrace(illegalArgumentException);
        throw illegalArgumentException;
    }
}
