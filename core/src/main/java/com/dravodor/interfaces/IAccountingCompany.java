package com.dravodor.interfaces;

import java.util.Date;

import com.dravodor.framework.domain.company.ICompany;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.domain.language.Language;

/** A company of financial accounting. */
public interface IAccountingCompany extends ICompany {

	String getObjectid();

	JurisdictionType getJurisdictionType();

	Language getDefaultLanguage();

	/** whether a finance setup is valid at the date */
	boolean hasFinanceSetup(Date date);
}
