package com.dravodor.personnel.domain.zahls;

import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import java.util.Date;

public class DueDate {
	public DueDate() {
	}

	public DueDate(Date date, HealthFund healthFund, String string, String string2) {
	}

	public Object getMonth() {
		return null;
	}

	public boolean getCounter() {
		return false;
	}

	public String getZahlNummer() {
		return null;
	}

	public HealthFund getHealthFund() {
		return null;
	}
}
