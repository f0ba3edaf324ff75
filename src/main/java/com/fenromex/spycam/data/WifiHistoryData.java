/*
 * Serializable group of WifiData entries with a time value and an address string. Since it and
 * WifiData are both Serializable, it can be put in a navigation Bundle, as HistoryFragment does.
 */
package com.fenromex.spycam.data;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WifiHistoryData implements Serializable {

    private final String address;

    private List<WifiData> list;

    private final long time;

    public WifiHistoryData(List<WifiData> list, long time, String address) {
        // list and address must be non-null, and time is stored without any check.
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(address, "address");
        this.list = list;
        this.time = time;
        this.address = address;
    }

    public final String getAddress() {
        return this.address;
    }

    public final List<WifiData> getList() {
        return this.list;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setList(List<WifiData> list) {
        // Keeps list non-null after construction as well; a null argument throws before the field
        // changes.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.list = list;
    }
}
