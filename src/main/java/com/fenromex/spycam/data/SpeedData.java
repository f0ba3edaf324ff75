package com.fenromex.spycam.data;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable record. name must be non-null, while time, down and upload are stored as given,
 * unchecked.
 */
public final class SpeedData {

    private final float down;

    private final String name;

    private final long time;

    private final float upload;

    public SpeedData(String str, long j, float f, float f2) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.time = j;
        this.down = f;
        this.upload = f2;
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
