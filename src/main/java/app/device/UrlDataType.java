package app.device;

import com.fenromex.spycam.data.UrlData;

import l3.TypeReference;

// Type token for a single UrlData object
public final class UrlDataType extends TypeReference<UrlData> {}
