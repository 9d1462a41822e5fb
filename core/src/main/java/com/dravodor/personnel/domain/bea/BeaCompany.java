package com.dravodor.personnel.domain.bea;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.pcompany.PCompany;

/**
 * The company side of a BEA advice: the personnel company and its DEUV sender (looked up once).
 */
public class BeaCompany {

	private final PCompany mPCompany;
	private DEUVSender mDeuvSender;

	public BeaCompany(PCompany pCompany) {
		mPCompany = pCompany;
	}

	public PCompany getPCompany() {
		return mPCompany;
	}

	public DEUVSender getDeuvSender() throws BusinessDomainException {
		// The sender is looked up on the first call and cached. A null result is not cached, so
		// the lookup then repeats on every call.
		if (mDeuvSender == null) {
			mDeuvSender = DeuvHelper.getDeuvSender(mPCompany);
		}
		return mDeuvSender;
	}
}
