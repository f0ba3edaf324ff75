/*
 * Passes the state and code up to PackException, and keeps a separate error value, total size and
 * path alongside them.
 */
package oblanex;

public final class PackErrorException extends PackException {

    public final int errorCode;
    public final long size;
    public final String path;

    public PackErrorException(int code, String state, int error, long total, String path) {
        super(state,code);
        this.errorCode = error;
        this.size = total;
        this.path = path;
    }
}
