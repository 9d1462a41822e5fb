package com.branerix.igf.core.types;

/**
 * An enum stored in the database by a number of its own (see PersistableEnumUtils).
 */
public interface PersistableEnum {

	short getPersistentValue();
}
