package com.dravodor.personnel.framework;

import java.util.ArrayDeque;
import java.util.Deque;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Debug tracing of the payroll: {@link #enter()} and {@link #leave()} bracket a method (the caller
 * is taken from the stack), {@link #at(String)} and {@link #out(String)} write trace lines, and
 * {@link #statistics()} logs the time spent in the outermost bracket of the thread. Everything is
 * written at debug level.
 */
public class D {
	private static final Logger LOGGER = LoggerFactory.getLogger(D.class);
	/**
	 * Per thread and never cleared, so brackets of different threads do not mix.
	 */
	private static final ThreadLocal<Deque<Object[]>> STACK = ThreadLocal.withInitial(ArrayDeque::new);
	private static final ThreadLocal<long[]> LAST = ThreadLocal.withInitial(() -> new long[1]);

	public static void at(String message) {
		LOGGER.debug("{} at {}", caller(), message);
	}

	public static void enter() {
		String caller = caller();
		STACK.get().push(new Object[] { caller, System.nanoTime() });
		LOGGER.debug("enter {}", caller);
	}

	public static void leave() {
		// Closes the latest enter; a leave without an open bracket does nothing. Only the last
		// closed bracket's time is kept, so after nested brackets statistics shows the outermost.
		Object[] top = STACK.get().poll();
		if (top != null) {
			long nanos = System.nanoTime() - (Long) top[1];
			LAST.get()[0] = nanos;
			LOGGER.debug("leave {} after {} ms", top[0], nanos / 1_000_000);
		}
	}

	public static void out(String message) {
		LOGGER.debug("{}: {}", caller(), message);
	}

	public static void statistics() {
		LOGGER.debug("last bracket took {} ms, open brackets: {}", LAST.get()[0] / 1_000_000, STACK.get().size());
	}

	private static String caller() {
		StackTraceElement[] trace = Thread.currentThread().getStackTrace();
		// Index 3 skips getStackTrace, caller() and the D method, naming the code that called D;
		// shorter traces fall back to the last frame.
		StackTraceElement e = trace.length > 3 ? trace[3] : trace[trace.length - 1];
		return e.getClassName() + "." + e.getMethodName();
	}
}
