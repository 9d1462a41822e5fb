package com.dravodor.serverbase.persistency;

import com.branerix.igf.core.persistency.PersistencyContainer;
import com.dravodor.base.exception.BusinessDomainException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Helpers over object ids of business objects. The objects may be {@link PersistentObject}s,
 * containers or any object with a public {@code getObjectid()}.
 */
public final class PersistentObjectUtils {

    private PersistentObjectUtils() {
    }

    /** The object's id, null for null. */
    public static String getObjectidForContainer(Object object) {
        if (object == null) {
            return null;
        }
        if (object instanceof PersistentObject) {
            return ((PersistentObject) object).getObjectid();
        }
        if (object instanceof PersistencyContainer) {
            return ((PersistencyContainer) object).getObjectid();
        }
        // The fallback finds only a public getObjectid. An exception thrown by the getter itself
        // also ends up wrapped below.
        try {
            Method getter = object.getClass().getMethod("getObjectid");
            return (String) getter.invoke(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(object.getClass().getName() + " has no object id", e);
        }
    }

    /** The object's id, "" for null (IDL strings are never null). */
    public static String getObjectidForIDLMapper(Object object) {
        String oid = getObjectidForContainer(object);
        return oid == null ? "" : oid;
    }

    /**
     * True if both are null, the same object, or both have the same object id; two different new
     * objects (no object id yet) are not equal.
     */
    public static boolean haveEqualObjectids(Object a, Object b) {
        if (a == null || b == null) {
            // Null matches only null.
            return a == b;
        }
        String oid = getObjectidForContainer(a);
        // The identity check lets a new object without an id still equal itself.
        return a == b || oid != null && oid.equals(getObjectidForContainer(b));
    }

    /** As {@link #haveEqualObjectids}, against an object id string (null or "" meaning none). */
    public static boolean haveEqualObjectidsWithModelOIDString(Object object, String objectid) {
        String oid = getObjectidForContainer(object);
        // Null and "" both mean no object id; an object without an id matches only these.
        boolean noOid = objectid == null || objectid.isEmpty();
        if (oid == null) {
            return noOid;
        }
        return oid.equals(objectid);
    }

    /** True if the reference changed from {@code before} to {@code after} (by object id). */
    public static boolean objectChanged(Object before, Object after) {
        return !haveEqualObjectids(before, after);
    }

    public static String[] getObjectIdsArray(Object[] objects) {
        return getObjectIdsArray(Arrays.asList(objects));
    }

    public static String[] getObjectIdsArray(Collection<?> objects) {
        List<String> oids = new ArrayList<>();
        for (Object each : objects) {
            // Null elements give null entries, so the result always has the input's length.
            oids.add(getObjectidForContainer(each));
        }
        return oids.toArray(new String[0]);
    }

    /**
     * True if both arrays hold the same objects (the same instances or the same stored objects),
     * in any order.
     */
    public static boolean equalDetailObjects(Object[] a, Object[] b) {
        if (a == null || b == null) {
            return a == b;
        }
        // With equal lengths, only membership of each element of b in a is checked; duplicates are
        // not counted. E.g. [x, x, y] equals [x, y, y].
        if (a.length != b.length) {
            return false;
        }
        for (Object each : b) {
            if (indexOf(a, each) < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Destroys every object of {@code oldObjects} that is not in {@code newObjects} (same instance
     * or same object id) and returns the new objects as a list.
     */
    public static <T extends PersistentObject> List<T> removeUnusedObjects(T[] oldObjects, T[] newObjects)
            throws BusinessDomainException {
        if (oldObjects != null) {
            for (T each : oldObjects) {
                // Null entries are skipped. A null newObjects destroys every old object.
                if (each != null && indexOf(newObjects, each) < 0) {
                    each.destroy();
                }
            }
        }
        // Always a fresh, changeable list; null gives an empty one.
        return newObjects == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(newObjects));
    }

    private static int indexOf(Object[] objects, Object object) {
        if (objects == null) {
            return -1;
        }
        for (int i = 0; i < objects.length; i++) {
            Object each = objects[i];
            // Identity first, so objects without an id can still be found.
            if (each == object) {
                return i;
            }
            if (each != null && object != null) {
                String oid = getObjectidForContainer(object);
                if (oid != null && oid.equals(getObjectidForContainer(each))) {
                    return i;
                }
            }
        }
        return -1;
    }
}
