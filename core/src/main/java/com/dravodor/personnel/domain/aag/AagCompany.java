package com.dravodor.personnel.domain.aag;

import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.serverbase.query.PutDataException;
import java.util.Date;

public class AagCompany {
	public AagCompany() {
	}

	public AagCompany(PCompany pCompany) {
	}

	public Object getDeuvSender() {
		return null;
	}

	public boolean isAssessable(Date date) {
		return false;
	}

	public PCompany getPCompany() throws PutDataException {
		return null;
	}

	public Object getCalculationStart() {
		return null;
	}

	public Object getDeuvSenderStdCompNo() {
		return null;
	}

	public String getPCompanyName() {
		return null;
	}

	public Object getDeuvSenderPersonSex() {
		return null;
	}

	public Communication getCommunication() {
		return null;
	}

	public String getDeuvSenderNameLong() {
		return null;
	}

	public PostalAddress getDeuvSenderAddress() {
		return null;
	}

	public String getMonthsOfCalculation() {
		return null;
	}

	public Object getDateOfAagStart() {
		return null;
	}

	public Object getErstattungsSatzU1(Object aobject, Object aobject2, Date date) {
		return null;
	}

	public Object getErstattungsSatzU2(Object aobject, Object aobject2, Date date) {
		return null;
	}

	public AssignmentPCompanyHealthFundTP getAssignmentPCompanyHealthFundTP(Object aobject, Object aobject2, Date date) {
		return null;
	}
}
