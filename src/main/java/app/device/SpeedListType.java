package app.device;

import com.fenromex.spycam.data.SpeedData;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/*
	Type token for List<SpeedData> used with JsonConverter
*/
public final class SpeedListType extends TypeToken<List<? extends SpeedData>> {}
