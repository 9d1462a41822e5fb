package com.dravodor.assetaccounting.domain;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Resolves the object ids the asset accounting objects store for their references (company,
 * accounts, currency, areas ...) to the referenced business objects: through the static
 * {@code getXxx(String)} of the type's {@code XxxPersistencyManager} when there is one (a language
 * through the language manager), else through
 * the type's {@code (String objectid)} constructor (a lazily loaded persistent object).
 */
public final class AssetRefs {

	private AssetRefs() {
	}

	public static <T> T byOid(Class<T> type, String objectid) {
		// An empty object id counts as no reference, like null.
		if (objectid == null || objectid.isEmpty()) {
			return null;
		}
		// Language is resolved through the language manager before the reflective lookup.
		if (type == com.dravodor.serverbase.domain.language.Language.class) {
			return type.cast(com.dravodor.serverbase.domain.language.LanguageManager.getInstance().getLanguage(objectid));
		}
		try {
			Class<?> pm = Class.forName(type.getName() + "PersistencyManager");
			Method m = pm.getMethod("get" + type.getSimpleName(), String.class);
			// Only a static getter whose return type fits counts; otherwise the constructor below
			// is used.
			if (Modifier.isStatic(m.getModifiers()) && type.isAssignableFrom(m.getReturnType())) {
				return type.cast(m.invoke(null, objectid));
			}
		} catch (ClassNotFoundException | NoSuchMethodException e) {
			// no persistency manager lookup: fall back to the constructor
		} catch (ReflectiveOperationException e) {
			// For a failing getter the cause is rethrown as it is, so callers see its own
			// exception rather than the reflection wrapper.
			Throwable cause = e.getCause() != null ? e.getCause() : e;
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			throw new IllegalStateException(cause);
		}
		try {
			Constructor<T> c = type.getDeclaredConstructor(String.class);
			// The constructor may be non-public.
			c.setAccessible(true);
			return c.newInstance(objectid);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("no lookup by object id for " + type.getName(), e);
		}
	}
}
