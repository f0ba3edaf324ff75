/*
 * Immutable, serializable record of a named entry with a MAC string, an rssi value and an icon
 * value, all set once in the constructor.
 */
package com.fenromex.spycam.data;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class BlueData implements Serializable {

    private final int icon;

    private final String mac;

    private final String name;
    
    private final int rssi;

    public BlueData(String name, String mac, int rssi, int icon) {
        // Both strings must be non-null, and a null fails with an exception naming the parameter;
        // rssi and icon are plain ints with no range check.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(mac, "mac");
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
        this.icon = icon;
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
