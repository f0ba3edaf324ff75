package com.fenromex.spycam.data;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable, serializable record. name and mac must be non-null, while rssi and icon are stored
 * without any range check.
 */
public final class BlueData implements Serializable {

    private final int icon;

    private final String mac;

    private final String name;
    
    private final int rssi;

    public BlueData(String str, String str2, int i, int i2) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "mac");
        this.name = str;
        this.mac = str2;
        this.rssi = i;
        this.icon = i2;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getMac() {
        return this.mac;
    }

    public final String getName() {
        return this.name;
    }

    public final int getRssi() {
        return this.rssi;
    }
}
