package com.dravodor.personnel.domain.eubp;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import java.util.Date;

public class EubpMandant {
	public EubpMandant() {
	}

	public EubpMandant(PCompany pCompany) {
	}

	public EubpMandant(Object aobject) {
	}

	public boolean getType() {
		return false;
	}

	public Object getPCompanyOfMandant() {
		return null;
	}

	public Object getPCompany() {
		return null;
	}

	public Object getPlant() {
		return null;
	}

	public Object getPlantPlace() {
		return null;
	}

	public PostalAddress getPostalAdress(Date date) {
		return null;
	}

	public String[] getDescriptions(Date date) {
		return null;
	}

	public Object getTimestamp() {
		return null;
	}

	public String getSTDCompanyNumber(Date date) {
		return null;
	}
}
