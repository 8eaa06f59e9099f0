/*
 * Holds an int code and three strings for one app. The four-argument constructor rejects a null
 * name, detail or web through Intrinsics, and the no-argument one fills in 0 and empty strings.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {
    public int code;
    public String detail;
    public String name;
    public String web;

    public AppInfo(int code, String name, String detail, String web) {
        // Checked in the order name, detail, web. checkParameterIsNotNull always throws, so the
        // throw null after each call is never reached.
        if (name == null) {
            Intrinsics.checkParameterIsNotNull("name");
            throw null;
        } else if (detail == null) {
            Intrinsics.checkParameterIsNotNull("detail");
            throw null;
        } else if (web == null) {
            Intrinsics.checkParameterIsNotNull("web");
            throw null;
        } else {
            this.code = code;
            this.name = name;
            this.detail = detail;
            this.web = web;
        }
    }

    public AppInfo() {
        this(0, "", "", "");
    }
}
