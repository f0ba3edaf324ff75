/*
 * Captures the List-of-WifiHistoryData generic type for Gson when reading the stored Wi-Fi
 * history.
 */
package com.fenromex.spycam.util;

import com.fenromex.spycam.data.WifiHistoryData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PreferenceUtil$getWifiHistory$t$1 extends TypeToken<List<? extends WifiHistoryData>> {
}
