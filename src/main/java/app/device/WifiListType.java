package app.device;

import com.fenromex.spycam.data.WifiHistoryData;

import l3.TypeReference;

import java.util.List;

/*
	Type token for List<WifiHistoryData> used with JsonConverter
*/
public final class WifiListType extends TypeReference<List<? extends WifiHistoryData>> {
}
