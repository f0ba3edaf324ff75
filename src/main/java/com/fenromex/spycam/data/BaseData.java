package com.fenromex.spycam.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Response wrapper. msg is fixed at construction and must be non-null, while code, total and data
 * can be changed later through setters.
 */
public class BaseData<T> {

    private final String msg;

    private T data;

    private int total;

    private int code;

    public BaseData(int i, int i2, String str, T t) {
        Intrinsics.checkNotNullParameter(str, "msg");
        this.code = i;
        this.total = i2;
        this.msg = str;
        this.data = t;
    }

    // Default-arguments constructor: each set bit of the mask selects the default value
    public BaseData(int i, int i2, String str, Object obj, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask 5 (bits 1 and 4) gives code 0 and msg "" and keeps the passed total. data has no
        // default bit, so it is always taken as passed.
        this((i3 & 1) != 0 ? 0 : i, (i3 & 2) != 0 ? 0 : i2, (i3 & 4) != 0 ? "" : str, (T) obj);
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

    public final void setCode(int i) {
        this.code = i;
    }

    public final void setData(T t) {
        this.data = t;
    }

    public final void setTotal(int i) {
        this.total = i;
    }
}
