/*
 * getIKDatasByFullIKnummer here returns null for any argument.
 */
package com.dravodor.personnel.domain.eel.ikdata;

public class IKDataUtil {
	public static IKData getIKDatasByFullIKnummer(String string) {
		return null;
	}
}
