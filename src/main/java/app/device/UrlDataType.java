package app.device;

import com.fenromex.spycam.data.UrlData;

import com.google.gson.reflect.TypeToken;

// Type token for a single UrlData object
public final class UrlDataType extends TypeToken<UrlData> {}
