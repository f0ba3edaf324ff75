/*
 * Gives Gson the UrlData type for reading the stored URL data.
 */
package com.fenromex.spycam.util;

import com.fenromex.spycam.data.UrlData;
import com.google.gson.reflect.TypeToken;

public final class PreferenceUtil$getUrlData$t$1 extends TypeToken<UrlData> {
}
