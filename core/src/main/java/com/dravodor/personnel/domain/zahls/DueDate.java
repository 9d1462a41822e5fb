package com.dravodor.personnel.domain.zahls;

import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import java.util.Date;

/**
 * A due date of an inventory run: the month, the health fund and the payer number (Zahlstellennummer)
 * of the company; counts the accounts created for it.
 */
public class DueDate {
	private Date mMonth;
	private HealthFund mHealthFund;
	private String mZahlNummer;
	private String mOidPCompany;
	/**
	 * Starts at 0; ZahlsAdvice.create adds one per inventory account.
	 */
	private int mCounter;

	/**
	 * Leaves all fields null and the counter at 0.
	 */
	public DueDate() {
	}

	public DueDate(Date month, HealthFund healthFund, String zahlNummer, String oidPCompany) {
		mMonth = month;
		mHealthFund = healthFund;
		mZahlNummer = zahlNummer;
		mOidPCompany = oidPCompany;
	}

	public Date getMonth() {
		return mMonth;
	}

	/** the number of accounts created for this due date */
	public int getCounter() {
		return mCounter;
	}

	public void increment() {
		mCounter++;
	}

	public String getZahlNummer() {
		return mZahlNummer;
	}

	public HealthFund getHealthFund() {
		return mHealthFund;
	}

	public String getOidPCompany() {
		return mOidPCompany;
	}
}
