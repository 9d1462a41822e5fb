/*
 * Record type with no fields whose destroy, makeReadOnly and makeSaveable bodies are empty.
 */
package com.dravodor.personnel.domain.deuv.deuvdbeu;

public class DEUVDbeu {
	public void destroy() {
	}

	public void makeReadOnly() {
	}

	public void makeSaveable() {
	}
}
