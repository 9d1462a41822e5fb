package com.dravodor.personnel.domain.reports.statementofcontributionpaid;

import com.dravodor.base.configuration.Settings;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.reports.statementofcontributionkvdr.PaymentCompHealthFundBean;
import com.dravodor.serverbase.mapper.DateMapper;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes the payment orders of the contributions to the health funds (bean
 * {@code healthfundsPayment}, one run per report): one line per payment with the company account,
 * the health fund's bank data, the amount and the reference, as a semicolon separated file in the
 * output folder that the payment program of the company imports. Only amounts above zero are paid.
 */
public class HealthfundsPayment {
	private Date mForValidDate;
	private String mOidPCompany;
	private String mName;
	private Map<String, Object[]> mPayments;
	private File mCreatedFile;

	public void setForValidDate(Date forValidDate) {
		mForValidDate = forValidDate;
	}

	public void setOidPCompany(String oidPCompany) {
		mOidPCompany = oidPCompany;
	}

	public void setName(String name) {
		mName = name;
	}

	/** Per key the payment bean (slot 0) and the amount (slot 1). */
	public void setCompHealthFundAllPaymentHashMap(Map<String, Object[]> payments) {
		mPayments = payments;
	}

	public File getCreatedFile() {
		return mCreatedFile;
	}

	public void startWorking() throws BusinessDomainException {
		// yyyyMMdd cut to its first six characters, year and month, so every day of one month
		// gives the same file name.
		String period = DateMapper.toYYYYMMDDString(mForValidDate).substring(0, 6);
		// Opening an existing file empties it, so a repeat run for the same name, month and
		// company replaces the earlier file.
		File file = new File(Settings.getOutputDir(), "SV_Zahlung_" + mName + "_" + period + "_" + mOidPCompany + ".csv");
		// Only opening the file can throw IOException here; PrintWriter hides later write and
		// close errors instead of throwing.
		try (PrintWriter out = new PrintWriter(file, StandardCharsets.UTF_8.name())) {
			out.println("Konto Auftraggeber;Krankenkasse;IBAN;Kontonummer;Bank;Betrag;Verwendungszweck;Zahlungsart;Arbeitgeber");
			// A sorted copy, so the lines come in key order on every run. The map must be set and
			// must not hold a null key.
			for (Object[] payment : new TreeMap<String, Object[]>(mPayments).values()) {
				PaymentCompHealthFundBean bean = (PaymentCompHealthFundBean) payment[0];
				BigDecimal amount = (BigDecimal) payment[1];
				// A missing amount is skipped like zero.
				if (amount == null || amount.signum() <= 0) {
					continue;
				}
				// Rounded half up to cents, with a comma as separator: 1234.565 gives 1234,57.
				// Description, account id and employer key are written unguarded, so null prints
				// as "null".
				out.println(bean.getOidCompAccount() + ";" + bean.getHealthFundDescription() + ";" + nn(bean.getIban()) + ";"
						+ nn(bean.getAccountNumber()) + ";" + nn(bean.getOidBank()) + ";"
						+ amount.setScale(2, RoundingMode.HALF_UP).toPlainString().replace('.', ',') + ";"
						+ reference(bean) + ";" + (bean.getModeOfPayment() == null ? "" : bean.getModeOfPayment().name()) + ";"
						+ bean.getEmployerKey());
			}
		} catch (IOException e) {
			throw new IllegalStateException("Zahlungsdatei " + file + " kann nicht geschrieben werden", e);
		}
		// Reached only after the file was closed without exception; when opening fails, the
		// previous value stays.
		mCreatedFile = file;
	}

	/** The reference: the fund's own text if set, else contribution account and month. */
	private String reference(PaymentCompHealthFundBean bean) {
		if (bean.getReasonForTransfer() != null && !bean.getReasonForTransfer().isEmpty()) {
			// Without a Zusatz the reference ends in a space.
			return bean.getReasonForTransfer() + " " + nn(bean.getGfbZusatz());
		}
		return "Beitragskonto " + nn(bean.getContributionAccountNumber()) + " "
				+ DateMapper.toMMYYYYPointSeparationString(mForValidDate) + " " + nn(bean.getGfbZusatz());
	}

	private static String nn(String value) {
		return value == null ? "" : value.trim();
	}
}
