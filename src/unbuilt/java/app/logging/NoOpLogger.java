package app.logging;

import kotlin.jvm.internal.Intrinsics;

/**
 * A logger that discards every message.
 **/
public final class NoOpLogger extends Logger {
	/**
	 * With NONE, log() passes only NONE-level messages, and write drops them.
	 */
	public NoOpLogger() {
		super(LogLevel.NONE);
	}

	@Override
	public final void write(String msg, LogLevel logLevel) {
		// A null msg still fails here, although nothing is written.
		Intrinsics.checkNotNullParameter(msg, "msg");
	}
}
