package com.dravodor.accounting.domain.dunningletter;

import com.dravodor.framework.domain.advisor.Advisor;
import com.dravodor.accounting.basictypes.filter.PersonalAccountSelection;

public class DunningLetterSession {

	public boolean isNew() {
		throw new UnsupportedOperationException("DunningLetterSession.isNew");
	}

	public static Company getAccountingCompany() {
		throw new UnsupportedOperationException("DunningLetterSession.getAccountingCompany");
	}

	public static String getCode() {
		throw new UnsupportedOperationException("DunningLetterSession.getCode");
	}

	public static DunningLetterSession getDunningLetterSession(String arg0) {
		throw new UnsupportedOperationException("DunningLetterSession.getDunningLetterSession");
	}

	public Advisor getAdvisor() {
		throw new UnsupportedOperationException("DunningLetterSession.getAdvisor");
	}

	public boolean getWithItemsDueNextForReport() {
		throw new UnsupportedOperationException("DunningLetterSession.getWithItemsDueNextForReport");
	}

	public boolean getWithAllOpenItemForReport() {
		throw new UnsupportedOperationException("DunningLetterSession.getWithAllOpenItemForReport");
	}

	public Object getDunningGroup() {
		throw new UnsupportedOperationException("DunningLetterSession.getDunningGroup");
	}

	public PersonalAccountSelection getPersonalAccountSelection() {
		throw new UnsupportedOperationException("DunningLetterSession.getPersonalAccountSelection");
	}

	public String getObjectid() {
		throw new UnsupportedOperationException("DunningLetterSession.getObjectid");
	}

	public Object getIsDone() {
		throw new UnsupportedOperationException("DunningLetterSession.getIsDone");
	}

	public Object getBaseDueDate() {
		throw new UnsupportedOperationException("DunningLetterSession.getBaseDueDate");
	}
}
