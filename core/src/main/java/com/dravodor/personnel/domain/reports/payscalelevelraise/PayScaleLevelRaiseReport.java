package com.dravodor.personnel.domain.reports.payscalelevelraise;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.servantimpl.employee.SpecialAccessPrintCommand;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.query.PutDataException;

import java.util.ArrayList;
import java.util.List;

/**
 * Print command of a pay scale level raise: runs it ({@link PayScaleLevelRaiseExecute}, in a
 * transaction of its own, provisionally when asked) for the employees of the filters and hands
 * back its execution report through the callback, one line per raised and per rejected scale
 * payment ("personnel number;name;pay scale group;old level;old amount;date;new level;new
 * amount", rejected ones "personnel number;name;reason").
 */
public class PayScaleLevelRaiseReport extends SpecialAccessPrintCommand<ReportFileStructCallback> {

	private final PayScaleLevelRaiseExecuteInformation mInformation;

	public PayScaleLevelRaiseReport(AuthorizationToken token, ReportFileStructCallback callback,
			PayScaleLevelRaiseExecuteInformation information) {
		// TransactionMode.NONE means this command opens no transaction. The raise runs in a
		// transaction of its own inside PayScaleLevelRaiseExecute.
		super(token, callback, TransactionMode.NONE, true);
		mInformation = information;
	}

	@Override
	public void execute() throws BusinessDomainException, PutDataException {
		PayScaleLevelRaiseExecute execute = new PayScaleLevelRaiseExecute(getSpecialAccess(), mInformation, getCallback());
		execute.execute();
		List<String> lines = new ArrayList<>();
		// Raised payments come first and rejected ones after them, each group in the order the run
		// produced it.
		for (PayScaleLevelRaiseExecute.ExecutedPayScaleLevelRaise each : execute.getExecutedPayScaleLevelRaises()) {
			lines.add(each.getPersonalNummer() + ";" + each.getNameUndVorname() + ";" + each.getTarifgruppe() + ";"
					+ each.getTarifstufeAlt() + ";" + each.getBetragAlt() + ";" + DateMapper.toString(each.getDatumDerErhoehung()) + ";"
					+ each.getTarifstufeNeu() + ";" + each.getBetragNeu());
		}
		for (PayScaleLevelRaiseRejectedDataSets.RejectedDataSet each : execute.getRejectedDataSets().getDataSets()) {
			lines.add(each.getPersonnelNumber() + ";" + each.getName() + ";" + each.getReason());
		}
		// All lines go out in one putData call after the run, so nothing reaches the callback if
		// execute throws.
		getCallback().putData(lines.toArray(new String[0]));
	}
}
