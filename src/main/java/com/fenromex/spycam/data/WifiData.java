/*
 * Mutable, serializable description of one network entry: IP address, hardware address, name,
 * device type and status. All of these are nullable and can be replaced through setters.
 */
package com.fenromex.spycam.data;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WifiData implements Serializable {

    private Integer deviceType;

    private String hardwareAddress;

    private String ipAddress;

    private String name;

    private Integer status;

    public WifiData() {
        // Mask 31 is binary 11111, so all five bits are set and every field takes its default:
        // empty IP and name, the zero hardware address string, device type 1 and status 0.
        this(null, null, null, null, null, 31, null);
    }

    /**
     * Unlike the other records, this constructor does no null checks, so any field may hold null.
     */
    public WifiData(String ipAddress, String hardwareAddress, String name, Integer deviceType, Integer status) {
        this.ipAddress = ipAddress;
        this.hardwareAddress = hardwareAddress;
        this.name = name;
        this.deviceType = deviceType;
        this.status = status;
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

    public final void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public final void setHardwareAddress(String hardwareAddress) {
        this.hardwareAddress = hardwareAddress;
    }

    public final void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    // Default-arguments constructor: each set bit of the mask selects the default value
    public WifiData(String ipAddress, String hardwareAddress, String name, Integer deviceType, Integer status, int mask, DefaultConstructorMarker paramConstructor) {
        // Each argument is replaced only when its bit is set. For example, mask 8 keeps the passed
        // IP, address, name and status but forces deviceType to 1, and mask 0 keeps everything as
        // passed, nulls included.
        this((mask & 1) != 0 ? "" : ipAddress, (mask & 2) != 0 ? "00:00:00:00:00:00" : hardwareAddress, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? Integer.valueOf(1) : deviceType, (mask & 16) != 0 ? Integer.valueOf(0) : status);
    }
}
