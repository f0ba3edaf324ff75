package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenromex.spycam.data.SpeedData;
import com.fenromex.spycam.data.UrlData;
import com.fenromex.spycam.data.WifiData;
import com.fenromex.spycam.data.WifiHistoryData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public final class PrefsStore {

    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        // Every key below lives in this one "Vest" file.
        prefs = context.getSharedPreferences("Vest", Context.MODE_PRIVATE);
    }

    public final void saveUrl(UrlData data) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("urlData", new Gson().toJson(data));
        editor.apply();
    }

    public final void saveSpeed(float download, float upload, String str) {
        SpeedData data = new SpeedData(str, System.currentTimeMillis(), download, upload);
        List<SpeedData> listLoadSpeeds = loadSpeeds();
        // The newest entry goes first, and the whole list is read and rewritten on every save.
        listLoadSpeeds.add(0, data);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("speed", new Gson().toJson(listLoadSpeeds));
        editor.apply();
    }

    public final List<SpeedData> loadSpeeds() {
        String str = prefs.getString("speed", "");
        // An absent key yields the "" default and an empty list, while any other stored text is
        // parsed as JSON.
        if (str == null || !str.equals("")) {
            TypeToken<List<? extends SpeedData>> type = new SpeedListType();
            return new Gson().fromJson(str, type.getType());
        }
        return new ArrayList<>();
    }

    /** Puts the changed device list into the history entry of the scan made at time. */
    public final void saveWifiHistoryAfterUpdate(long time, List<WifiData> list) {
        List<WifiHistoryData> history = loadWifiHistory();
        for (WifiHistoryData entry : history) {
            if (entry.getTime() == time) {
                entry.setList(list);
            }
        }
        // The whole history is rewritten, not only the changed entry.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("userData", new Gson().toJson(history));
        editor.apply();
    }

    public final List<WifiHistoryData> loadWifiHistory() {
        // Wifi history is read from the "userData" key.
        String str = prefs.getString("userData", "");
        if (str == null || !str.equals("")) {
            TypeToken<List<? extends WifiHistoryData>> type = new WifiListType();
            return new Gson().fromJson(str, type.getType());
        }
        return new ArrayList<>();
    }
}
