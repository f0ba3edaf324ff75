/*
 * Reads a text stream line by line on whatever thread invokes it. For each line containing
 * "time=", it posts "~" plus the text after that marker to the fragment's messageData LiveData and
 * logs the same text. Reading ends at end of stream or at the first exception, and
 * try-with-resources closes the reader and stream either way.
 */
package app.billing;

import android.util.Log;

import com.fenromex.spycam.fragment.ScanDetailFragment;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LogStreamReader extends Lambda<Unit> implements Function0<Unit> {
    public final InputStream stream;
    public final ScanDetailFragment fragment;

    public LogStreamReader(InputStream stream, ScanDetailFragment fragment) {
        super(0);
        this.stream = stream;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // 逐行读取输出，取出 "time=" 之后的部分
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            while (true) {
                line = reader.readLine();
                if (line == null) {
                    break;
                }
                // The split has no limit: "seq=1 time=12.3 ms" gives ["seq=1 ", "12.3 ms"], which
                // is posted as "~12.3 ms". If the marker repeats, only the text between its first
                // two occurrences is used.
                List parts = StringsKt.split(line, new String[]{"time="}, false, 0);

                if (parts.size() > 1) {
                    fragment.messageData.postValue("~" + parts.get(1));
                    Log.e("TAG", (String) parts.get(1));
                }
            }
        } catch (Exception exception) {
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
