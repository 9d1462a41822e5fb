/*
 * Ordinals 0 to 3 follow the order of SexEnum's constants.
 */
package com.dravodor.framework.basictypes;

public enum SexType {
	UNKNOWN, MALE, FEMALE, DIVERSE
}
