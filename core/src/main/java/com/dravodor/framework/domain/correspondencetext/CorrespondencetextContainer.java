/*
 * Carries the code and description of one text; CorrespondenceTextPersistencyManager copies them
 * to and from CorrespondenceText.
 */
package com.dravodor.framework.domain.correspondencetext;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of CORRESPONDENCETEXT_T. */
public class CorrespondencetextContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String code;
	public String description;
}
