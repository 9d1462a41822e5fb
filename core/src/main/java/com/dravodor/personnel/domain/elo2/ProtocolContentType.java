/*
 * Holds a string constant naming one protocol content type.
 */
package com.dravodor.personnel.domain.elo2;

public class ProtocolContentType {
	public static final String AN_CONTENT = "an_content";
}
