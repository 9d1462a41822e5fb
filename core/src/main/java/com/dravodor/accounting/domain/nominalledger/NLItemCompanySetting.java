package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.domain.quantityunit.QuantityUnit;
import java.util.Date;

/**
 * The settings of a nominal ledger item (account or group) in a company as the item maintenance
 * edits them: short name, note, private access, posting stop, quantity and net balance. The
 * values are kept in NLITEMCOMPANYSET_T with the account settings.
 */
public class NLItemCompanySetting extends NLAccountCompanySetting {

	/**
	 * Reads and writes the same row as the account setting; item values go through the item
	 * accessors.
	 */
	public NLItemCompanySetting(String objectid) {
		super(objectid);
	}

	public String getNote() {
		return getItemNote();
	}

	/**
	 * A stop holds while a stop date is set or the flag is on, so clearing the flag alone does not
	 * lift a dated stop.
	 */
	public boolean getPostingStop() {
		return getPostingStopDate() != null || getItemPostingStop();
	}

	public String getPostingStopNote() {
		return getItemPostingStopNote();
	}

	public boolean getPrivate() {
		return getItemPrivate();
	}

	public String getSettingShortName() {
		return getShortName();
	}

	public void setNoNetBalance(boolean value, AuthorizationToken authorizationToken) {
		setItemNoNetBalance(value);
	}

	public void setNote(String note, AuthorizationToken authorizationToken) {
		setItemNote(note);
	}

	public void setPostingStop(boolean value, AuthorizationToken authorizationToken) {
		setItemPostingStop(value);
	}

	/**
	 * A non-null date stops posting whatever the flag says; null leaves the decision to the flag.
	 */
	public void setPostingStopDate(Date date, AuthorizationToken authorizationToken) {
		setItemPostingStopDate(date);
	}

	public void setPostingStopNote(String note, AuthorizationToken authorizationToken) {
		setItemPostingStopNote(note);
	}

	public void setPrivate(boolean value, AuthorizationToken authorizationToken) {
		setItemPrivate(value);
	}

	public void setQuantityTypeIsFix(boolean value, AuthorizationToken authorizationToken) {
		setItemQuantityTypeIsFix(value);
	}

	public void setQuantityUnit(QuantityUnit unit, AuthorizationToken authorizationToken) {
		setItemQuantityUnit(unit);
	}

	public void setShortName(String shortName, AuthorizationToken authorizationToken) {
		setItemShortName(shortName);
	}
}
