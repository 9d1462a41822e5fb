package com.dravodor.framework.domain.correspondencetext;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of LANGUAGEVARIANT_T: the texts of a correspondence text in one language. */
public class LanguagevariantContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * The key both managers filter on, for lookup and for delete.
	 */
	public String oidcorrespondencetext;
	public String oidlanguage;
	public String subject;
	public String bodytext;
	public String footertext;
	public String emailtext;
}
