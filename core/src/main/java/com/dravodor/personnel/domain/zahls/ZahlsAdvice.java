package com.dravodor.personnel.domain.zahls;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.deuvstatementofcontribution.DEUVCompanyStruct;
import com.dravodor.personnel.domain.zahls.account.ZahlsAccount;
import com.dravodor.serverbase.query.PutDataException;
import java.util.Date;
import java.util.List;

public class ZahlsAdvice {
	public static final String INVENTORY_END = "inventory_end";

	public ZahlsAdvice() {
	}

	public ZahlsAdvice(DEUVSender dEUVSender, DEUVCompanyStruct dEUVCompanyStruct, ReportSecondFilterStruct[] reportSecondFilterStructs, DueDate dueDate, boolean bValue, Date date, boolean bValue2) {
	}

	public ZahlsAdvice(DEUVSender dEUVSender, DEUVCompanyStruct dEUVCompanyStruct) {
	}

	public boolean isDateOfStartZahlsMissed() {
		return false;
	}

	public List<ZahlsAccount> getUntransmitteds() {
		return null;
	}

	public List<ZahlsAdviceable> getAdviceables() {
		return null;
	}

	public void create(ZahlsAdviceable zahlsAdviceable) {
	}

	public boolean hasDuesDate() {
		return false;
	}

	public DueDate getDueDate() {
		return null;
	}

	public boolean isInventory(ZahlsAdviceable zahlsAdviceable) {
		return false;
	}

	public void makeCancelations() {
	}

	public boolean isEmpty() throws PutDataException {
		return false;
	}

	public ZahlsAccount[] getCreateds() {
		return null;
	}
}
