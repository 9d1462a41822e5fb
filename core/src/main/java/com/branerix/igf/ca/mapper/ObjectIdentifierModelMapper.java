/*
 * Builds a client identifier from a table row's object id and version. The container must not be
 * null, since its getters are called on it directly.
 */
package com.branerix.igf.ca.mapper;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.core.persistency.PersistencyContainer;

/** Object identity of a table row as client model. */
public class ObjectIdentifierModelMapper {

	private static final ObjectIdentifierModelMapper INSTANCE = new ObjectIdentifierModelMapper();

	public static ObjectIdentifierModelMapper getInstance() {
		return INSTANCE;
	}

	public ObjectIdentifierModel toModel(PersistencyContainer container) {
		return new ObjectIdentifierModel(container.getObjectid(), container.getVersion());
	}
}
