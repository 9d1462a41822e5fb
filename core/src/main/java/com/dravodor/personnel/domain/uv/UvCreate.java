package com.dravodor.personnel.domain.uv;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.uv.dsas.UvDsas;
import com.dravodor.personnel.framework.Periods;
import com.dravodor.serverbase.query.PutDataException;
import java.util.Date;
import java.util.List;
import kernpruefung.Rueckgabe;

public class UvCreate {
	public UvCreate() {
	}

	public UvCreate(int iValue, DEUVSenderTP dEUVSenderTP) {
	}

	public Object getUvDsasPM() {
		return null;
	}

	public Object getCreatedOn() {
		return null;
	}

	public Object getUvDssdPM() {
		return null;
	}

	public Object getUvDslnPM() {
		return null;
	}

	public List<String> removeInvalidErrors(Rueckgabe rueckgabe, String[] strings) {
		return null;
	}

	public Object getCalculationStart() {
		return null;
	}

	public boolean isErrorFree(Object aobject, Object aobject2) {
		return false;
	}

	public UvDsas[] query(Order[] orders, Criterion criterion, boolean bValue) throws PutDataException {
		return null;
	}

	public String getObjectid() {
		return null;
	}

	public boolean isRejected(Object aobject) {
		return false;
	}

	public UvDsas[] query(Order[] orders, Conjunction conjunction, boolean bValue) throws PutDataException {
		return null;
	}

	public boolean isResponseMissing(Object aobject, Object aobject2) {
		return false;
	}

	public boolean isCreated2019(Object aobject) {
		return false;
	}

	public boolean getPlant() throws BusinessDomainException {
		return false;
	}

	public UvDsas[] query(Object aobject, SimpleExpression simpleExpression, boolean bValue) {
		return null;
	}

	public Object getBbnr(Object aobject, Date date) {
		return null;
	}

	public Object roundHalfUp(Object aobject) {
		return null;
	}

	public Object roundUp(Object aobject) {
		return null;
	}

	public Object getHistory() throws BusinessDomainException {
		return null;
	}

	public UvDsas[] query(Object aobject, Criterion criterion, boolean bValue) {
		return null;
	}

	public UvDsas[] query(Object aobject, SimpleExpression simpleExpression) {
		return null;
	}

	public AccidentInsuranceFund getAccidentInsuranceFund() throws BusinessDomainException {
		return null;
	}

	public Date getValidUntilOfConsolidation() {
		return null;
	}

	public Object getStdCompanyNoOfAccIns() throws BusinessDomainException {
		return null;
	}

	public Periods getPeriods(Date date, Date date2, Date date3) {
		return null;
	}
}
