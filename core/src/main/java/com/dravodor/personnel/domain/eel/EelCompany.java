/*
 * Holds a company, looks up its DEUV sender on first use and caches it, and supplies the fixed
 * start date for electronic certificates.
 */
package com.dravodor.personnel.domain.eel;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.basictypes.VDate;
import java.util.Date;

/**
 * The company side of an EEL advice: the company and its DEUV sender.
 */
public class EelCompany {
	/** Electronic EEL certificates (DSLW) are reported from 1 January 2011 on. */
	private static final Date EEL_START = new VDate(2011, 1, 1).getDate();

	private PCompany mPCompany;
	private DEUVSender mDeuvSender;

	public EelCompany() {
	}

	public EelCompany(PCompany pCompany) {
		mPCompany = pCompany;
	}

	public Date getDateOfEelStart() {
		return EEL_START;
	}

	public PCompany getPCompany() {
		return mPCompany;
	}

	public DEUVSender getDeuvSender() throws BusinessDomainException {
		// A null result is not remembered, so the lookup runs again on the next call; a failure
		// propagates as BusinessDomainException.
		if (mDeuvSender == null) {
			mDeuvSender = DeuvHelper.getDeuvSender(mPCompany);
		}
		return mDeuvSender;
	}

	/**
	 * Returns the company key; a null company yields null, and any exception from the lookup is
	 * rethrown unchecked.
	 */
	public String getPCompanyName() {
		if (mPCompany == null) {
			return null;
		}
		try {
			return mPCompany.getPCompanyKey();
		} catch (Exception e) {
			throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(e);
		}
	}
}
