/*
 * Stores app data as JSON strings in a private SharedPreferences file: one URL object, a list of
 * speed test results and a Wi-Fi scan history. Each list save reads the whole stored list, changes
 * it in memory and writes the whole list back under its key, so saves and loads share the "speed"
 * and "userData" keys.
 */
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
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public final void saveSpeed(float download, float upload, String ssid) {
        SpeedData data = new SpeedData(ssid, System.currentTimeMillis(), download, upload);
        List<SpeedData> speeds = loadSpeeds();
        // Inserting at index 0 keeps the newest result first.
        speeds.add(0, data);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("speed", new Gson().toJson(speeds));
        editor.apply();
    }

    public final List<SpeedData> loadSpeeds() {
        String json = prefs.getString("speed", "");
        // An empty string, the default when the key is absent, gives a new empty list; any other
        // string is parsed by Gson.
        if (json == null || !json.equals("")) {
            TypeToken<List<? extends SpeedData>> type = new SpeedListType();
            return new Gson().fromJson(json, type.getType());
        }
        return new ArrayList<>();
    }

    /** Puts the changed device list into the history entry of the scan made at time. */
    public final void saveWifiHistoryAfterUpdate(long time, List<WifiData> list) {
        List<WifiHistoryData> history = loadWifiHistory();
        for (WifiHistoryData entry : history) {
            // Every entry whose time matches exactly gets the new list; with no match the history
            // is written back unchanged.
            if (entry.getTime() == time) {
                entry.setList(list);
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("userData", new Gson().toJson(history));
        editor.apply();
    }

    public final List<WifiHistoryData> loadWifiHistory() {
        String json = prefs.getString("userData", "");
        if (json == null || !json.equals("")) {
            TypeToken<List<? extends WifiHistoryData>> type = new WifiListType();
            return new Gson().fromJson(json, type.getType());
        }
        return new ArrayList<>();
    }
}
