package com.dravodor.personnel.framework.checkrun;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.servantimpl.employee.SpecialAccessPrintCommand;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.query.PutDataException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Print command of the check run: checks the master data of the given employees of a personnel
 * company ({@link CheckRun}), records the day of the check on each checked employee (journalizing
 * needs a check run not older than the month journalized) and hands back the messages through the
 * callback, one line each: "personnel number;area;error or hint;valid from;text".
 */
public class CheckRunReport extends SpecialAccessPrintCommand<ReportFileStructCallback> {

	private final String mOidPCompany;
	private final String[] mOidEmployees;
	private final ScopeOfMessageEnum mScopeOfMessage;

	public CheckRunReport(AuthorizationToken token, ReportFileStructCallback callback, String oidPCompany, String[] oidEmployees,
			ScopeOfMessageEnum scopeOfMessage) {
		// UPDATE is needed because the day of the check is written and flushed at the end of
		// execute.
		super(token, callback, TransactionMode.UPDATE, true);
		mOidPCompany = oidPCompany;
		mOidEmployees = oidEmployees;
		mScopeOfMessage = scopeOfMessage;
	}

	@Override
	public void execute() throws BusinessDomainException, PutDataException {
		PCompany pCompany = PCompanyPersistencyManager.getPCompany(mOidPCompany);
		// read-only: the check run reloads each employee for its checks; only what it marks
		// saveable (the result of the check, the day of the check) is written
		Employee[] employees = new Employee[mOidEmployees.length];
		for (int i = 0; i < employees.length; i++) {
			// A missing employee stops the whole run before any check or write happens.
			Employee[] found = IEmployeePersistencyManager.getInstance().query(null, Restrictions.eq("objectid", mOidEmployees[i]), true);
			if (found.length == 0) {
				throw ExceptionMapper.makeDataNotFoundPersistencyException(mOidEmployees[i]);
			}
			employees[i] = found[0];
		}
		ProgressBarUpdater progressBar = new ProgressBarUpdater(getCallback(), 1, 1, "Prüflauf");
		progressBar.show();
		CheckRun checkRun = new CheckRun(progressBar, pCompany, mScopeOfMessage, employees, getContext());
		checkRun.check();
		// One time stamp serves all employees. It is taken after the check, so a check that throws
		// leaves every last-check day unchanged.
		Date today = new Date();
		for (Employee each : employees) {
			// This must come before setLastCheck, because the employees were loaded read-only and
			// otherwise the change would not be written.
			each.makeSaveable();
			each.setLastCheck(today);
		}
		// The flush comes before putData, so a failing flush hands out no messages.
		getContext().flush();
		List<String> lines = new ArrayList<>();
		for (ResultMessageBean each : checkRun.getResultMessageBeans()) {
			// Company-wide messages have no employee and get an empty personnel number. Module and
			// type are written by constant name, e.g. MA_SV_DATEN;FEHLER.
			lines.add((each.getEmployee() == null ? "" : String.valueOf(each.getEmployee().getPersonnelnumber())) + ";" + each.getModule()
					+ ";" + each.getType() + ";" + DateMapper.toString(each.getValidFrom()) + ";" + each.getMessage());
		}
		getCallback().putData(lines.toArray(new String[0]));
	}
}
