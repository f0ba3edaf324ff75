/*
 * Log severities from least to most severe; Logger compares them by declaration order.
 */
package app.logging;

public enum LogLevel {
	DEBUG,
	INFO,
	ERROR,
	NONE,
}
