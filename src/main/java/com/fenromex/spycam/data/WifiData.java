package com.fenromex.spycam.data;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Serializable holder whose fields are all nullable and settable, so readers must handle null
 * after any setter call.
 */
public final class WifiData implements Serializable {

    private Integer deviceType;

    private String hardwareAddress;

    private String ipAddress;

    private String name;

    private Integer status;

    public WifiData() {
        // Mask 31 sets all five bits, so every field takes its default: empty ipAddress and name,
        // deviceType 1, status 0.
        this(null, null, null, null, null, 31, null);
    }

    public WifiData(String str, String str2, String str3, Integer num, Integer num2) {
        this.ipAddress = str;
        this.hardwareAddress = str2;
        this.name = str3;
        this.deviceType = num;
        this.status = num2;
    }

    public final Integer getDeviceType() {
        return this.deviceType;
    }

    public final String getHardwareAddress() {
        return this.hardwareAddress;
    }

    public final String getIpAddress() {
        return this.ipAddress;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setDeviceType(Integer num) {
        this.deviceType = num;
    }

    public final void setHardwareAddress(String str) {
        this.hardwareAddress = str;
    }

    public final void setIpAddress(String str) {
        this.ipAddress = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setStatus(Integer num) {
        this.status = num;
    }

    // Default-arguments constructor: each set bit of the mask selects the default value
    public WifiData(String str, String str2, String str3, Integer num, Integer num2, int i, DefaultConstructorMarker paramConstructor) {
        // There are no null checks here, so an explicit null passed with its mask bit clear is
        // stored as null.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "00:00:00:00:00:00" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? Integer.valueOf(1) : num, (i & 16) != 0 ? Integer.valueOf(0) : num2);
    }
}
