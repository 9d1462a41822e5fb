package com.dravodor.personnel.domain.reports.wagetax;

import com.dravodor.base.configuration.Settings;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.DateMapper;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

/**
 * Writes the payment orders of a wage tax return (bean {@code wageTaxPayment}, one run per
 * return): one line per tax office payment with debit account, amount, the split into wage
 * tax, solidarity surcharge and church tax and the reference, as a semicolon separated file
 * in the output folder that the payment program of the company imports.
 */
public class WageTaxPayment {
	private Date mForValidDate;
	private Date mMonatJahr;
	private String mOidPCompany;
	private String mName;
	private List<WageTaxPaymentBean> mWageTaxPaymentList;
	private File mCreatedFile;

	public void setForValidDate(Date forValidDate) {
		mForValidDate = forValidDate;
	}

	public void setMonatJahr(Date monatJahr) {
		mMonatJahr = monatJahr;
	}

	public void setOidPCompany(String oidPCompany) {
		mOidPCompany = oidPCompany;
	}

	public void setName(String name) {
		mName = name;
	}

	public void setWageTaxPaymenList(List<WageTaxPaymentBean> wageTaxPaymentList) {
		mWageTaxPaymentList = wageTaxPaymentList;
	}

	public File getCreatedFile() {
		return mCreatedFile;
	}

	public void startWorking() throws BusinessDomainException {
		// Keeps YYYYMM of the YYYYMMDD text, so 20240315 gives 202403 in the file name.
		String period = DateMapper.toYYYYMMDDString(mMonatJahr).substring(0, 6);
		File file = new File(Settings.getOutputDir(), "LStA_Zahlung_" + mName + "_" + period + "_" + mOidPCompany + ".csv");
		// This PrintWriter constructor empties an existing file. A second run for the same name,
		// month and company therefore replaces the earlier file. The file is written as UTF-8, so
		// the importing program must read it as UTF-8.
		try (PrintWriter out = new PrintWriter(file, StandardCharsets.UTF_8.name())) {
			// The column order of this header must match the order of the values written for each
			// payment below.
			out.println("Finanzamt;Bezeichnung;Steuernummer;IBAN Auftraggeber;Kontoinhaber;Betrag;LSt;SolZ;KiSt;Verwendungszweck;Faellig");
			for (WageTaxPaymentBean bean : mWageTaxPaymentList) {
				// Every line gets the same due date, because it depends only on the return's
				// period.
				out.println(bean.getTaxOfficeNumber() + ";" + bean.getTaxOfficeDescription() + ";" + bean.getTaxNumber()
						+ ";" + bean.getDebitIban() + ";" + bean.getDebitAccountHolder() + ";" + amount(bean.getPaymentAmount())
						+ ";" + amount(bean.getPaymentLSt()) + ";" + amount(bean.getPaymentSolZ()) + ";"
						+ amount(bean.getPaymentKiSt()) + ";" + bean.getReasonForTransfer() + ";"
						+ DateMapper.toDDMMYYYYPointSeparationString(dueDate()));
			}
		} catch (IOException e) {
			// The checked IOException is rethrown unchecked. mCreatedFile then keeps its earlier
			// value.
			throw new IllegalStateException("Zahlungsdatei " + file + " kann nicht geschrieben werden", e);
		}
		// Set only after the writer has closed without error, so getCreatedFile returns null until
		// a run succeeds.
		mCreatedFile = file;
	}

	/** Wage tax is due on the tenth day after the end of the return period (§ 41a EStG). */
	private Date dueDate() {
		// A period ending 31.03. is due on 10.04.
		return com.dravodor.base.types.date.DateHelper.add(
				com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(mForValidDate), 10);
	}

	private static String amount(BigDecimal value) {
		// Rounds half up to two places and uses a decimal comma with no thousands separator, so
		// 1234.565 becomes "1234,57". toPlainString keeps exponent notation out of the file.
		return value.setScale(2, RoundingMode.HALF_UP).toPlainString().replace('.', ',');
	}
}
