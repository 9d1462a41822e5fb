/*
 * Row of document types: isblocked is text, and documentcategory is an int of the form
 * DocumentCategoryType.persistentValue gives.
 */
package com.dravodor.accounting.domain.documenttype;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of DOCUMENTTYPE_T. */
public class DocumenttypeContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String code;
	public String description;
	public String isblocked;
	public int documentcategory;
	public String oidsequenceno;
}
