/*
 * Keeps a scan's ping settings and a port list that the constructor sets to port 80 alone.
 */
package app.device;

public final class HostScanSettings {

    public final PingSettings pingSettings;
    public final int[] ports;

    public HostScanSettings(PingSettings pingSettings) {
        this.pingSettings = pingSettings;
        this.ports = new int[]{80};
    }
}
