/*
 * Immutable record of one named measurement, with a long time value and down and upload floats;
 * unlike WifiData and WifiHistoryData it is not Serializable.
 */
package com.fenromex.spycam.data;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedData {

    private final float down;

    private final String name;

    private final long time;

    private final float upload;

    public SpeedData(String name, long time, float down, float upload) {
        // Only name is null-checked, and the numbers are stored with no conversion or range check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.time = time;
        this.down = down;
        this.upload = upload;
    }

    public final float getDown() {
        return this.down;
    }

    public final String getName() {
        return this.name;
    }

    public final long getTime() {
        return this.time;
    }

    public final float getUpload() {
        return this.upload;
    }
}
