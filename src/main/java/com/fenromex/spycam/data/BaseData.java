/*
 * Generic result holder that pairs a status code, a count, a message and a payload of type T. The
 * message is fixed at construction, while code, total and data can each be replaced through
 * setters.
 */
package com.fenromex.spycam.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseData<T> {

    private final String msg;

    private T data;

    private int total;

    private int code;

    public BaseData(int code, int total, String msg, T data) {
        // A null msg throws here with an exception naming the parameter, but data may be null.
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.code = code;
        this.total = total;
        this.msg = msg;
        this.data = data;
    }

    // Default-arguments constructor: each set bit of the mask selects the default value
    public BaseData(int code, int total, String msg, Object data, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only code, total and msg have defaults, and data is always passed through. For example,
        // mask 6 with code 200 gives code 200, total 0 and msg "".
        this((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? 0 : total, (mask & 4) != 0 ? "" : msg, (T) data);
    }

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
