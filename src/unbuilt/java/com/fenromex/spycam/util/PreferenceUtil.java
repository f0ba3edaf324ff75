/*
 * Keeps app state in the "Vest" SharedPreferences file: a login token and uid, a first-run flag,
 * per-id detail strings, and Gson JSON for a Wi-Fi history list, a speed history list and one
 * UrlData. Each list writer loads the whole stored list, inserts the new record at index 0 so the
 * list stays newest first, then serializes it and saves it again.
 */
package com.fenromex.spycam.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fenromex.spycam.data.SpeedData;
import com.fenromex.spycam.data.UrlData;
import com.fenromex.spycam.data.WifiData;
import com.fenromex.spycam.data.WifiHistoryData;
import com.google.gson.Gson;

import e3.e_2;
import e3.h_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import l3.j_2;

public final class PreferenceUtil {
    public static final Companion Companion = new Companion(null);
    /**
     * This is a key prefix rather than a full key: saveDetail and getDetail append the id, so id
     * "42" is stored under "data42".
     */
    private static final String DATA_KEY = "data";
    private static final String FIRST_KEY = "first";
    private static final String PREFERENCE_NAME = "Vest";
    private static final String SPEED_LEY = "speed";
    private static final String TOKEN_KEY = "token";
    private static final String UID_KEY = "uid";
    private static final String URLDATA_KEY = "urlData";
    /**
     * Despite its name, this key holds the JSON Wi-Fi history list that getWifiHistory reads and
     * that setListData and changeListData write.
     */
    private static final String USERDATA_KEY = "userData";
    private final Context context;
    private final SharedPreferences mSharedPreference;

    public static final class Companion {
        private Companion() {
        }

        public Companion(e_2 marker) {
            this();
        }
    }

    public PreferenceUtil(Context context) {
        h_2.e("context", context);
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can open the file.
        this.mSharedPreference = context.getSharedPreferences(PREFERENCE_NAME, 0);
    }

    /**
     * Finds history entries by their timestamp, which setListData took from
     * System.currentTimeMillis, replaces their Wi-Fi list in place and rewrites the whole history;
     * when no entry matches, the history is saved back unchanged.
     */
    public final void changeListData(List<WifiData> list, long time) {
        h_2.e(DATA_KEY, list);
        SharedPreferences mSharedPreference = this.mSharedPreference;
        h_2.d("mSharedPreference", mSharedPreference);
        SharedPreferences.Editor editorEdit = mSharedPreference.edit();
        List<WifiHistoryData> wifiHistory = getWifiHistory();
        Iterator<WifiHistoryData> it = wifiHistory.iterator();
        while (it.hasNext()) {
            WifiHistoryData wifiHistoryData = it.next();
            if (wifiHistoryData.getTime() == time) {
                wifiHistoryData.setList(list);
            }
        }
        // The in-place edits are persisted because the same mutated objects are serialized here.
        String strJson = new Gson().toJson(wifiHistory);
        editorEdit.putString(USERDATA_KEY, strJson);
        editorEdit.apply();
    }

    /**
     * Resets the token to "", the exact value isLogin treats as logged out, and sets the uid to 0.
     */
    public final void clearLogin() {
        SharedPreferences mSharedPreference = this.mSharedPreference;
        h_2.d("mSharedPreference", mSharedPreference);
        SharedPreferences.Editor editorEdit = mSharedPreference.edit();
        editorEdit.putString(TOKEN_KEY, "");
        editorEdit.putInt(UID_KEY, 0);
        editorEdit.apply();
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getDetail(String id) {
        h_2.e("id", id);
        return String.valueOf(this.mSharedPreference.getString(DATA_KEY + id, ""));
    }

    /**
     * When j_2.J matches the stored string against "", the default for an absent key, a new
     * ArrayList is returned; otherwise Gson decodes the JSON with the captured List type.
     */
    public final List<SpeedData> getSpeedHistory() {
        String string = this.mSharedPreference.getString(SPEED_LEY, "");
        if (j_2.J(string, "", false)) {
            return new ArrayList<>();
        }
        Type type = new PreferenceUtil$getSpeedHistory$t$1().getType();
        Object objFromJson = new Gson().fromJson(string, type);
        h_2.d("fromJson(...)", objFromJson);
        return (List<SpeedData>) objFromJson;
    }

    /**
     * Never returns null: an absent key gives "", and a null read is also mapped to "".
     */
    public final String getToken() {
        String string = this.mSharedPreference.getString(TOKEN_KEY, "");
        return string == null ? "" : string;
    }

    /**
     * Logs the raw JSON under the tag TAGGG, then returns null for the empty default or else the
     * Gson-decoded UrlData.
     */
    public final UrlData getUrlData() {
        String string = this.mSharedPreference.getString(URLDATA_KEY, "");
        Log.e("TAGGG", string == null ? "" : string);
        if (j_2.J(string, "", false)) {
            return null;
        }
        Type type = new PreferenceUtil$getUrlData$t$1().getType();
        return (UrlData) new Gson().fromJson(string, type);
    }

    public final List<WifiHistoryData> getWifiHistory() {
        String string = this.mSharedPreference.getString(USERDATA_KEY, "");
        if (j_2.J(string, "", false)) {
            return new ArrayList<>();
        }
        Type type = new PreferenceUtil$getWifiHistory$t$1().getType();
        Object objFromJson = new Gson().fromJson(string, type);
        h_2.d("fromJson(...)", objFromJson);
        return (List<WifiHistoryData>) objFromJson;
    }

    /**
     * Reads true until setFirst stores false, so a fresh install counts as a first run.
     */
    public final boolean isFirst() {
        return this.mSharedPreference.getBoolean(FIRST_KEY, true);
    }

    /**
     * Any non-empty token counts as logged in; since setToken always adds a space, setToken("",
     * "") stores " " and this returns true.
     */
    public final boolean isLogin() {
        return !getToken().equals("");
    }

    public final void saveDetail(String id, String data) {
        h_2.e("id", id);
        h_2.e(DATA_KEY, data);
        SharedPreferences mSharedPreference = this.mSharedPreference;
        h_2.d("mSharedPreference", mSharedPreference);
        SharedPreferences.Editor editorEdit = mSharedPreference.edit();
        editorEdit.putString(DATA_KEY + id, data);
        editorEdit.apply();
    }

    public final void setFirst() {
        SharedPreferences mSharedPreference = this.mSharedPreference;
        h_2.d("mSharedPreference", mSharedPreference);
        SharedPreferences.Editor editorEdit = mSharedPreference.edit();
        editorEdit.putBoolean(FIRST_KEY, false);
        editorEdit.apply();
    }

    public final WifiHistoryData setListData(List<WifiData> list, String address) {
        h_2.e(DATA_KEY, list);
        h_2.e("address", address);
        // The current time becomes the entry's key for later changeListData calls; two entries
        // made in the same millisecond share that key and would both be updated.
        WifiHistoryData wifiHistoryData = new WifiHistoryData(list, System.currentTimeMillis(), address);
        List<WifiHistoryData> wifiHistory = getWifiHistory();
        // Index 0 keeps the history newest first; add needs a mutable list, which holds because
        // the empty case is an ArrayList and Gson builds List values as ArrayList.
        wifiHistory.add(0, wifiHistoryData);
        SharedPreferences mSharedPreference = this.mSharedPreference;
        h_2.d("mSharedPreference", mSharedPreference);
        SharedPreferences.Editor editorEdit = mSharedPreference.edit();
        String strJson = new Gson().toJson(wifiHistory);
        editorEdit.putString(USERDATA_KEY, strJson);
        editorEdit.apply();
        return wifiHistoryData;
    }

    public final void setSpeedListData(float first, float second, String address) {
        h_2.e("address", address);
        // SpeedData takes address, time, first and second in that order; the two floats are stored
        // as given, and the front insertion below mirrors setListData.
        SpeedData speedData = new SpeedData(address, System.currentTimeMillis(), first, second);
        List<SpeedData> speedHistory = getSpeedHistory();
        speedHistory.add(0, speedData);
        SharedPreferences mSharedPreference = this.mSharedPreference;
        h_2.d("mSharedPreference", mSharedPreference);
        SharedPreferences.Editor editorEdit = mSharedPreference.edit();
        String strJson = new Gson().toJson(speedHistory);
        editorEdit.putString(SPEED_LEY, strJson);
        editorEdit.apply();
    }

    public final void setToken(String token, String tokenType) {
        h_2.e("token", token);
        h_2.e("token_type", tokenType);
        SharedPreferences mSharedPreference = this.mSharedPreference;
        h_2.d("mSharedPreference", mSharedPreference);
        SharedPreferences.Editor editorEdit = mSharedPreference.edit();
        // Stored as "<type> <token>"
        editorEdit.putString(TOKEN_KEY, tokenType + " " + token);
        editorEdit.apply();
    }

    public final void setUrlData(UrlData urlData) {
        h_2.e(DATA_KEY, urlData);
        SharedPreferences mSharedPreference = this.mSharedPreference;
        h_2.d("mSharedPreference", mSharedPreference);
        SharedPreferences.Editor editorEdit = mSharedPreference.edit();
        // Overwrites the one stored UrlData; getUrlData decodes it with the matching TypeToken.
        editorEdit.putString(URLDATA_KEY, new Gson().toJson(urlData));
        editorEdit.apply();
    }
}
