/*
 * Validates a proposed payment name and throws a BusinessDomainException from
 * PaymentExceptionMapper at the first check that fails. checkNameOfPayment runs the checks in a
 * fixed order. The state methods each test one condition and can also be called on their own. When
 * a company is supplied, the duplicate query and its message are limited to that company;
 * otherwise the name is checked against every row.
 */
package com.dravodor.personnel.framework.checkup;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.common.persistency.payment.IPaymentsessionDao;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.reports.mapper.PaymentExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

public class NameOfPayment {

	// -- MEMBER
	private static IPaymentsessionDao daoPaymentsession = (IPaymentsessionDao) UtilitiesManager.getApplicationContext().getBean("paymentsessionDao");
	private final String mNameOfPayment;
	/**
	 * Null means the checks run without a company scope, as in isNameDuplicate.
	 */
	private final PCompany mPCompany;



	// -- PUBLIC -----------------------
	public NameOfPayment(String nameOfPayment){
		this.mNameOfPayment = nameOfPayment;
		this.mPCompany = null;
	}


	public NameOfPayment(String nameOfPayment, String oidPCompany){
		this.mNameOfPayment = nameOfPayment;
		// The company is resolved once, when the object is built. If the lookup yields null, later
		// checks run without a company scope.
		this.mPCompany = PCompanyPersistencyManager.getPCompany(oidPCompany);
	}


	public NameOfPayment(String nameOfPayment, PCompany pCompany){
		this.mNameOfPayment = nameOfPayment;
		this.mPCompany = pCompany;
	}




	/**
	 * Order matters here. The emptiness test comes first because isInvalidLength calls length() on
	 * the name. The database duplicate query runs before the character scan, so a name like
	 * 'Lohn/Gehalt' costs a query before '/' rejects it.
	 */
	public void checkNameOfPayment() throws BusinessDomainException {
		//name of payment is empty
		if(this.isNullString()){
			throw PaymentExceptionMapper.makeNoNameForPaymentDomainException();
		}
		//name of payment to long
		if(this.isInvalidLength()){
			throw PaymentExceptionMapper.makeNameOfPaymentToLongDomainException();
		}
		//name of payment already exist
		if(this.isNameDuplicate()){
			if(this.mPCompany != null){
				throw PaymentExceptionMapper.makeDuplicateName("der Name: "+this.mNameOfPayment+" f\u00fcr die Firma: "+this.mPCompany.getPCompanyKey());
			} else {
				throw PaymentExceptionMapper.makeDuplicateName("der Name: "+this.mNameOfPayment);
			}
		}
		//check for wrong characters
		char[] cs = this.mNameOfPayment.toCharArray();
		for (char c : cs) {
			switch (c) {
			case '?':
			case '*':
			case ':':
			case '<':
			case '>':
			case '|':
			case '/':
			case 0x005C: // '\'
			case '"':
				throw PaymentExceptionMapper.makeWrongCharName(this.mNameOfPayment);
			}
		}
	}




	// -- STATES ----------------------
	/*
	 * Variable is null or a empty string
	 */
	public boolean isNullString(){
		return StringMapper.isNullString(this.mNameOfPayment);
	}




	/*
	 * Length of name of payment is greater than 28
	 */
	public boolean isInvalidLength(){
		// Counts String.length() characters: a name of exactly 28 characters passes, and one of 29
		// fails.
		if(mNameOfPayment.length() > 28){
			return true;
		} else {
			return false;
		}
	}




	/*
	 * Name of payment exists, either without company or with the company's name suffix and company id
	 */
	public boolean isNameDuplicate(){
		long rowCount = 0;
		if(this.mPCompany == null){
			rowCount = daoPaymentsession.getRowCount(
					Restrictions.eq("name", this.mNameOfPayment));
		} else {
			// With a company, the given name plus a fixed run of spaces and '0' must equal the
			// stored name, and the row must also carry the company's object id.
			rowCount = daoPaymentsession.getRowCount(
					Restrictions.and(
							Restrictions.eq("name", this.mNameOfPayment+"          0"),
							Restrictions.eq("oidcompany", this.mPCompany.getObjectid())
					)
			);
		}
		if(rowCount > 0){
			return true;
		} else {
			return false;
		}

	}

}
