package com.dravodor.personnel.domain.deuv.dsak.dbgd;

import com.dravodor.personnel.domain.deuv.dsak.dsak.DeuvDsak;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.NameAddress;
import java.util.Date;

public class DsakDbgd {
	private Object mEmailAP;
	private Object mGueltigAb;
	private Object mNameAP;
	private Object mNameAddressAG;
	private Object mTelAP;

	public DsakDbgd() {
	}

	public DsakDbgd(DeuvDsak deuvDsak) {
	}

	public void makeReadOnly() {
	}

	public void makeSaveable() {
	}

	public Object getGueltigAb() {
		return mGueltigAb;
	}

	public void setGueltigAb(Date date) {
		mGueltigAb = date;
	}

	public void setNameAP(String string) {
		mNameAP = string;
	}

	public void setTelAP(String string) {
		mTelAP = string;
	}

	public void setEmailAP(String string) {
		mEmailAP = string;
	}

	public void setNameAddressAG(NameAddress nameAddress) {
		mNameAddressAG = nameAddress;
	}

	public Object getNameAP() {
		return mNameAP;
	}

	public Object getTelAP() {
		return mTelAP;
	}

	public Object getEmailAP() {
		return mEmailAP;
	}

	public Object getNameAddressAG() {
		return mNameAddressAG;
	}
}
