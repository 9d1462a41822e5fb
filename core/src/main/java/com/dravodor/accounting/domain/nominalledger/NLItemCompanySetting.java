package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.base.security.AuthorizationToken;

public class NLItemCompanySetting extends NLAccountCompanySetting {
	private String mNote;
	private Object mPostingStop;
	private String mPostingStopNote;
	private Object mPrivate;
	private String mSettingShortName;


	public String getNote() {
		return mNote;
	}

	public Object getPostingStop() {
		return mPostingStop;
	}

	public String getPostingStopNote() {
		return mPostingStopNote;
	}

	public Object getPrivate() {
		return mPrivate;
	}

	public String getSettingShortName() {
		return mSettingShortName;
	}

	public void setNoNetBalance(Object object, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NLItemCompanySetting.setNoNetBalance");
	}

	public void setNote(Object object, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NLItemCompanySetting.setNote");
	}

	public void setPostingStop(Object object, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NLItemCompanySetting.setPostingStop");
	}

	public void setPostingStopDate(Object object, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NLItemCompanySetting.setPostingStopDate");
	}

	public void setPostingStopNote(String string, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NLItemCompanySetting.setPostingStopNote");
	}

	public void setPrivate(Object object, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NLItemCompanySetting.setPrivate");
	}

	public void setQuantityTypeIsFix(boolean bValue, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NLItemCompanySetting.setQuantityTypeIsFix");
	}

	public void setQuantityUnit(Object object, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NLItemCompanySetting.setQuantityUnit");
	}

	public void setShortName(Object object, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NLItemCompanySetting.setShortName");
	}
}
