/*
 * Captures the List-of-SpeedData generic type for Gson when reading the stored speed history.
 */
package com.fenromex.spycam.util;

import com.fenromex.spycam.data.SpeedData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PreferenceUtil$getSpeedHistory$t$1 extends TypeToken<List<? extends SpeedData>> {
}
