package app.device;

public final class RateSettings {

    public final PingSettings rateControl;
    public final int[] qualities;

    public RateSettings(PingSettings rateControl) {
        this.rateControl = rateControl;
        // Always holds a single entry, fixed at construction.
        this.qualities = new int[]{80};
    }
}
