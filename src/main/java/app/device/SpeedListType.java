package app.device;

import com.fenromex.spycam.data.SpeedData;

import l3.TypeReference;

import java.util.List;

/*
	Type token for List<SpeedData> used with JsonConverter
*/
public final class SpeedListType extends TypeReference<List<? extends SpeedData>> {}
