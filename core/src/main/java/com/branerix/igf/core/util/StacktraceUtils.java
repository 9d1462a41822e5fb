package com.branerix.igf.core.util;

import java.util.Optional;

/**
 * Names of calling methods, for error messages. Level 0 is the method that calls this helper,
 * level 1 its caller, and so on.
 */
public final class StacktraceUtils {

	private StacktraceUtils() {
	}

	private static Optional<StackWalker.StackFrame> frame(int level) {
		// skip this class's two frames (frame() and the public method)
		return StackWalker.getInstance().walk(s -> s.skip(2L + level).findFirst());
	}

	/** "SimpleClassName.method" of the method that calls this. */
	public static String getCallingClassAndMethod() {
		return frame(0).map(StacktraceUtils::classAndMethod).orElse("");
	}

	/** "SimpleClassName.method" of the caller at the level, or "" above the top of the stack. */
	public static String getCallingClassAndMethod(int level) {
		// Example: level 1 skips three frames and names the caller of the method that calls this.
		return frame(level).map(StacktraceUtils::classAndMethod).orElse("");
	}

	private static String classAndMethod(StackWalker.StackFrame f) {
		String cls = f.getClassName();
		// A nested class keeps its binary name, for example "Outer$Inner.run".
		return cls.substring(cls.lastIndexOf('.') + 1) + "." + f.getMethodName();
	}

	/** Name of the method that calls this. */
	public static String getCallingMethod() {
		return frame(0).map(StackWalker.StackFrame::getMethodName).orElse("");
	}

	public static String getCallingMethod(int level) {
		return frame(level).map(StackWalker.StackFrame::getMethodName).orElse("");
	}
}
