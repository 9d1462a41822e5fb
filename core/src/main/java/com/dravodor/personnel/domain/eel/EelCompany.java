package com.dravodor.personnel.domain.eel;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.query.PutDataException;
import java.util.Date;

public class EelCompany {
	public EelCompany() {
	}

	public EelCompany(PCompany pCompany) {
	}

	public Date getDateOfEelStart() {
		return null;
	}

	public Object getPCompany() throws PutDataException {
		return null;
	}

	public Object getDeuvSender() {
		return null;
	}

	public String getPCompanyName() {
		return null;
	}
}
