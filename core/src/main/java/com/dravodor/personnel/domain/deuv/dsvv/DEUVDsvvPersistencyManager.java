/*
 * A static delete that takes a string and returns without doing anything.
 */
package com.dravodor.personnel.domain.deuv.dsvv;

public class DEUVDsvvPersistencyManager {
	public static void delete(String string) {
	}
}
