package com.dravodor.personnel.domain.reports.wagetax;

import com.dravodor.personnel.domain.pcompany.account.CompanyAccountTP;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.serverbase.mapper.DateMapper;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Builds the payment of a wage tax return (bean {@code wageTaxHelper}).
 */
public class WageTaxHelper {

	/**
	 * The payment of one employer group to its tax office, debited from the company's standard
	 * bank account; null when the company has no standard bank account, since nothing can be paid
	 * then. The reference names tax number, period and kind of tax as tax offices expect it.
	 */
	public WageTaxPaymentBean getWageTaxPaymentBean(WageTaxEmployeeBean ewt, CompanyAccountTP standardBankAccountTP,
			Date forEffectiveDate, Date forValidDate, BigDecimal lst, BigDecimal solz, BigDecimal kist,
			BigDecimal gesamt, ReportValues reportValues) {
		if (standardBankAccountTP == null) {
			return null;
		}
		// Drops the day from the DDMMYYYY text and keeps MMYYYY, so 15032024 becomes 032024.
		String period = DateMapper.toDDMMYYYYString(forValidDate).substring(2);
		// Month and year are split by a slash, so 032024 gives "LSt 03/2024" between the tax
		// number and the employer key.
		String reason = "StNr " + ewt.getEmployerTaxNumber() + " LSt " + period.substring(0, 2) + "/"
				+ period.substring(2) + " " + ewt.getEmployerKey();
		return new WageTaxPaymentBean(ewt.getEmployerTaxNumber(), ewt.getEmployerTaxOfficeNumber(),
				ewt.getEmployerTaxOfficeLongDescription(), String.valueOf(standardBankAccountTP.getIban()),
				standardBankAccountTP.getAccountHolder(), reason, gesamt, lst, solz, kist);
	}
}
