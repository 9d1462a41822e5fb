/*
 * Makes deep copies by picking one route per object: dates by their own clone, serializable
 * objects by a serialization round trip, collections element by element, and other Cloneable
 * objects by a public clone method. The order of the checks decides the route, and anything that
 * fits none of them fails with IllegalArgumentException.
 */
package com.branerix.igf.core.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Deep copies: a date as a new date, a serializable object by serialization, a collection of
 * other objects as a new list of copies, other cloneable objects by their clone method.
 */
public final class CloneUtils {

	private CloneUtils() {
	}

	@SuppressWarnings("unchecked")
	public static <T> T clone(T o) {
		if (o == null) {
			return null;
		}
		// Checked before Serializable because Date is serializable too; this way a date gets a
		// cheap clone instead of a serialization round trip.
		if (o instanceof Date) {
			return (T) ((Date) o).clone();
		}
		// A serializable collection holding a non-serializable element skips this branch and falls
		// through to the per-element copy below.
		if (o instanceof Serializable && isSerializable(o)) {
			return (T) copyBySerialization((Serializable) o);
		}
		if (o instanceof Collection) {
			// The copy is always an ArrayList whatever the source type, so a Set comes back as a
			// List, and duplicates are kept in iteration order.
			Collection<Object> copy = new ArrayList<>();
			for (Object e : (Collection<?>) o) {
				copy.add(clone(e));
			}
			return (T) copy;
		}
		if (o instanceof Cloneable) {
			try {
				// getMethod finds only public methods, so a class that merely inherits the
				// protected Object.clone fails here with NoSuchMethodException, wrapped as
				// IllegalArgumentException.
				return (T) o.getClass().getMethod("clone").invoke(o);
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException("Cannot clone " + o.getClass().getName(), e);
			}
		}
		throw new IllegalArgumentException("Cannot clone " + o.getClass().getName());
	}

	/**
	 * Checks only the direct elements of a collection; nested objects are found out only when
	 * writeObject fails, and that IOException ends up as IllegalArgumentException.
	 */
	private static boolean isSerializable(Object o) {
		if (o instanceof Collection) {
			for (Object e : (Collection<?>) o) {
				if (e != null && !(e instanceof Serializable)) {
					return false;
				}
			}
		}
		return true;
	}

	private static Object copyBySerialization(Serializable o) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
				out.writeObject(o);
			}
			try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
				return in.readObject();
			}
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalArgumentException("Cannot clone " + o.getClass().getName(), e);
		}
	}
}
