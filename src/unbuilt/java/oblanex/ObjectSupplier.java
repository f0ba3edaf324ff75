/*
 * Supplies one of three objects by type code, and offers a byte-by-byte line reader for input
 * streams.
 */
package oblanex;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ObjectSupplier implements core.Provider {
    public final int type;

    public ObjectSupplier(int type) {
        this.type = type;
    }

    // Returns null when nothing could be read
    public static String readLine(InputStream inStream)
            throws IOException {
        // Each byte read is cast straight to a char, so bytes above 0x7F become single Latin-1
        // characters and are not decoded as UTF-8.
        String line = "";
        int i = 0;
        int count = 0;
        boolean found = false;

        try {
            if (inStream != null) {
                                //read chars from the stream until a newline is found
                                //or the end of the stream is reached; carriage returns are skipped
                                while ((!found) && ((i = inStream.read()) >= 0)) {
                                        count++;
                                        char c = (char) i;
                                        if ('\n' == c) {
                                                found = true;
                                                continue;
                                        }
                                        if ('\r' == c) {
                                                continue;
                                        } else {
                                                line = line + c;
                                        }
                                }
                        }
            // count includes newline and carriage-return bytes, so a bare "\n" returns an empty
            // string, while a null stream or immediate end of stream returns null; "ab\r\ncd"
            // returns "ab" after reading four bytes.
            if (count == 0) {
                return null;
            }
            return line;
        } catch (SocketException e) {
            // A SocketException drops any partial line and also yields null.
            return null;
        }
    }

    @Override
    public final Object get() {
        // Type 0 gives an AssetModuleServiceStub, 1 a FallbackService, and any other value a new
        // single-thread executor; each call creates a new object.
        switch(this.type) {
            case 0:
                return new AssetModuleServiceStub();
            case 1:
                return new FallbackService();
            default:
                ExecutorService service = Executors.newSingleThreadExecutor(ExecutorFactory.threadFactory);
		AssetUtils.checkNotNull(service); 
                return service;
        }
    }
}
