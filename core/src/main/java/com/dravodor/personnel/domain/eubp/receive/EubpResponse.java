package com.dravodor.personnel.domain.eubp.receive;

import com.dravodor.personnel.domain.eubp.receive.dsgm.EubpDsgm;
import com.dravodor.personnel.domain.eubp.receive.dssm.EubpDssm;
import com.dravodor.personnel.domain.eubp.receive.ncsz.EubpNcsz;
import com.dravodor.personnel.domain.eubp.receive.vosz.EubpVosz;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import java.util.List;

public class EubpResponse {
	private DEUVRecipient mDEUVRecipient;
	private EubpDssm mDssm;
	private boolean mNcsz;
	private boolean mVosz;

	public EubpResponse() {
	}

	public EubpResponse(String string) {
	}

	public Object check() {
		return null;
	}

	public EubpDssm getDssm() {
		return mDssm;
	}

	public boolean getVosz() {
		return mVosz;
	}

	public void setVosz(EubpVosz eubpVosz) {
		throw new UnsupportedOperationException("setVosz(EubpVosz)");
	}

	public void setDssm(EubpDssm eubpDssm) {
		mDssm = eubpDssm;
	}

	public void addDsgm(EubpDsgm eubpDsgm) {
	}

	public List<EubpDsgm> getDsgms() {
		return null;
	}

	public boolean getNcsz() {
		return mNcsz;
	}

	public void setNcsz(EubpNcsz eubpNcsz) {
		throw new UnsupportedOperationException("setNcsz(EubpNcsz)");
	}

	public void setDEUVRecipient(DEUVRecipient dEUVRecipient) {
		mDEUVRecipient = dEUVRecipient;
	}
}
