/*
 * Base logger that filters by a minimum level. log passes a message to the subclass's write only
 * when the message's level is at or above the logger's own. debug and debugLazy go through the
 * same test.
 */
package app.logging;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for loggers that drop messages below their level.
 **/
public abstract class Logger {

	public final LogLevel level;

	public Logger(LogLevel level) {
		Intrinsics.checkNotNullParameter(level, "level");
		this.level = level;
	}

	public final void debug(final String msg) {
		Intrinsics.checkNotNullParameter(msg, "msg");
		this.log(msg, LogLevel.DEBUG);
	}

	public abstract void write(final String msg, final LogLevel level);

	public final void log(final String msg, final LogLevel level) {

		boolean loggable;

		// Example: a logger at INFO drops a DEBUG message, since the comparison gives 1. It writes
		// an ERROR message, since the comparison gives -1.
		loggable = this.level.compareTo(level) <= 0;

		if (loggable) {
			write(msg, level);
		}
	}

	public final boolean isLoggable(final LogLevel level) {
		return this.level.compareTo(level) <= 0;
	}

	public final void debugLazy(final Function0<String> msg) {
		if (isLoggable(LogLevel.DEBUG)) {
			log(msg.invoke(), LogLevel.DEBUG);
		}
	}
}
