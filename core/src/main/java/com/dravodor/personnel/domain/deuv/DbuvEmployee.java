package com.dravodor.personnel.domain.deuv;

import java.util.Collection;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAdvice;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.carriedforward.system.accidentinsurancefund.EECarriedForwardSystemAI;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * The accident-insurance (DBUV, reason 92) accounts of an employee. The pairing of stored and new
 * reason-92 accounts (compareAccountsWithInsNo, makeCancellation) is real; building the accounts
 * themselves is not written yet and says so.
 */
public class DbuvEmployee {
	private final DEUVAdvice mDeuvAdvice;
	private final Employee mEmployee;

	public DbuvEmployee(DEUVAdvice deuvAdvice, Employee employee) {
		mDeuvAdvice = deuvAdvice;
		mEmployee = employee;
	}

	public void createAccounts() {
		throw new UnsupportedOperationException("DbuvEmployee.createAccounts (DBUV accounts) is not written yet, employee "
				+ mEmployee.getObjectid() + " of advice " + mDeuvAdvice.getCreatedOn());
	}

	public void makeResults() {
		throw new UnsupportedOperationException("DbuvEmployee.makeResults is not written yet");
	}

	public Collection<DEUVAccount> getResult() throws BusinessDomainException {
		throw new UnsupportedOperationException("DbuvEmployee.getResult is not written yet");
	}

	public static DEUVAccount createReason92(EECarriedForwardSystemAI carriedForward, DEUVAdvice deuvAdvice) {
		throw new UnsupportedOperationException("DbuvEmployee.createReason92 is not written yet");
	}

	public static boolean checkCfForErrors(DEUVAccount account, EECarriedForwardSystemAI carriedForward) {
		throw new UnsupportedOperationException("DbuvEmployee.checkCfForErrors is not written yet");
	}

	/**
	 * Merge order of reason-92 accounts: by insurance number, then begin and end of the period.
	 * Returns -1 when the stored account sorts first or has the same key but other contents (it
	 * must be cancelled), 0 when both report the same, 1 when the new account sorts first.
	 */
	public static int compareAccountsWithInsNo(DEUVAccount existent, DEUVAccount created) {
		int result = StringMapper.compareTo(existent.getInsuranceNo(), created.getInsuranceNo());
		if (result == 0) {
			result = DateHelper.compare(existent.getValidFrom(), created.getValidFrom());
		}
		if (result == 0) {
			result = DateHelper.compare(existent.getValidUntil(), created.getValidUntil());
		}
		if (result == 0) {
			return existent.compareToOld(created) ? -1 : 0;
		}
		return result < 0 ? -1 : 1;
	}

	/** the cancellation of a transmitted reason-92 account, numbered as the next message of the advice */
	public static DEUVAccount makeCancellation(DEUVAccount account, DEUVAdvice deuvAdvice) throws BusinessDomainException {
		DEUVAccount storno = account.makeCancellation(false, deuvAdvice);
		storno.setSerialNumber(deuvAdvice.incrementCounter());
		return storno;
	}
}
