package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVEmployee;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;
import com.dravodor.personnel.domain.deuv.deuvtrigger.TypeOfDeuvTriggerEnum;
import java.util.Date;

/**
 * Turns a DEUV trigger of an employee into accounts (DEUVAdvice.make asks each class of
 * DEUVAdvice.ADVICEABLES in turn; the first that takes the trigger type makes the accounts). By
 * default a class takes no trigger.
 */
public class Adviceable {
	/**
	 * By default nothing is made; only subclasses that accept a trigger type override this.
	 */
	public void makeAccount(DEUVEmployee dEUVEmployee, DEUVTrigger dEUVTrigger) throws BusinessDomainException {
	}

	public boolean isAdviceable(Object aobject) {
		return false;
	}

	protected static boolean isType(Object aobject, TypeOfDeuvTriggerEnum... types) {
		for (TypeOfDeuvTriggerEnum each : types) {
			// This compares identity with the enum constants, so the caller must pass the
			// trigger's type, not the trigger.
			if (each == aobject) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A message up to the day (de-registration, interruption, annual message): from the payment
	 * start of the current state (makeAdvicePeriod) up to the day, with the reasons; the caller
	 * hands a de-registration to makeLeave.
	 */
	protected static DEUVAccount newLeave(DEUVEmployee de, Date day, String longReason, int reason) throws BusinessDomainException {
		DEUVAccount account = new DEUVAccount();
		// The day is both the start and the end here; makeAdvicePeriod then moves the start back
		// to the payment start of the current state.
		account.init(de, day, day);
		de.makeAdvicePeriod(account);
		account.setLongReasonOfDeliv(longReason);
		account.setReasonOfDelivery(reason);
		return account;
	}

	/**
	 * A registration from the trigger day with the reasons, made the current state; none without a
	 * DEUV-reportable insurance with a health fund on the day.
	 */
	protected static void addRegistration(DEUVEmployee de, DEUVTrigger trigger, String longReason, int reason)
			throws BusinessDomainException {
		DEUVAccount account = new DEUVAccount();
		account.init(de, trigger);
		// Without a reportable insurance the unused account is made read-only and not made
		// current.
		if (!account.create()) {
			account.makeReadOnly();
			return;
		}
		addRegistration(de, account, longReason, reason);
	}

	/**
	 * A registration from an account already made (init, create) for the day: the reasons (the DSME
	 * takes its reason from the account, its KV marker needs the person group create() read), made
	 * the current state.
	 */
	protected static void addRegistration(DEUVEmployee de, DEUVAccount account, String longReason, int reason)
			throws BusinessDomainException {
		account.setLongReasonOfDeliv(longReason);
		account.setReasonOfDelivery(reason);
		// This runs after both reasons are set, so the DSME record sees them.
		account.updateReasonOfDelivery();
		de.addCurrent(account);
	}

	/**
	 * The registration reason by what differs (DEUVEmployee.reasonBy, not 0): 11 health fund,
	 * 12 dues groups, 13 other.
	 */
	protected static String registrationReasonBy(int difference) {
		// Any value other than 1 or 2 gives 13, 0 included, so callers must return before calling
		// with 0.
		return difference == 1 ? DEUVAccount._11 : difference == 2 ? DEUVAccount._12 : DEUVAccount._13;
	}

	/** The de-registration reason by what differs (DEUVEmployee.reasonBy, not 0): 31, 32, 33 as registrationReasonBy. */
	protected static String leaveReasonBy(int difference) {
		return difference == 1 ? DEUVAccount._31 : difference == 2 ? DEUVAccount._32 : DEUVAccount._33;
	}

	/**
	 * The state from the trigger day made the current state without a message, for an employment
	 * that goes on without a registration: fixed as DEUVAccount.setStateAtDeuvBegin fixes the state
	 * at the DEUV start (13.99, taken as transmitted; addCurrent only takes it as the current state),
	 * so that the later messages (withdrawal, annual message) find their payment start. None
	 * without a DEUV-reportable insurance with a health fund on the day.
	 */
	protected static void addState(DEUVEmployee de, DEUVTrigger trigger) throws BusinessDomainException {
		DEUVAccount account = new DEUVAccount();
		account.init(de, trigger);
		if (!account.create()) {
			account.makeReadOnly();
			return;
		}
		// The state is fixed before addCurrent, which only takes it as the current state.
		account.setStateAtDeuvBegin();
		de.addCurrent(account);
	}
}
