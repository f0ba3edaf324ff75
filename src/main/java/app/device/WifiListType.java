package app.device;

import com.fenromex.spycam.data.WifiHistoryData;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/*
	Type token for List<WifiHistoryData> used with JsonConverter
*/
public final class WifiListType extends TypeToken<List<? extends WifiHistoryData>> {
}
