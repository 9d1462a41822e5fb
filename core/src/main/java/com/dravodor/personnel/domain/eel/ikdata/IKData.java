/*
 * Exposes getName1, which here returns null for any instance.
 */
package com.dravodor.personnel.domain.eel.ikdata;

public class IKData {
	public String getName1() {
		return null;
	}
}
