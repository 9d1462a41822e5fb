/*
 * Builds the protocol lines of a payment-analysis run as label/value containers, in a fixed order.
 * The preset's company, year, period, account selections, recalculation and options come first.
 * The counts passed in by the caller follow, then one line per run message. Labels and the yes/no
 * and "all" texts are German when the language's Java locale has language code "de", and English
 * otherwise. The same language test names the report in getReportName.
 */
package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.paanalysis.RecalculationEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportContainer;

public class PaAnalysisProtocolHelper {

	/**
	 * The lines of the protocol of a payment analysis run: the preset (company, year, period, accounts, options),
	 * the counts of what was analysed and the messages of the run, labelled in German for a German language,
	 * otherwise in English.
	 */
	public static PresetProtocolReportContainer[] buildPresetProtocolContainers(PaAnalysisPresetData preset, Language language,
			String[] messages, int customers, int customerPeriods, int suppliers, int supplierPeriods, int associations,
			int accountsInAssociations, int payments, int openItemForecasts, boolean companySummations) {
		// The language is decided once, and each label and value text below picks its wording from
		// that flag.
		boolean de = isGerman(language);
		List<PresetProtocolReportContainer> lines = new ArrayList<>();
		// The company line appears only when a company is set. The year and period lines are
		// always present, with an empty value when unset.
		if (preset.getAccountingCompany() != null) {
			lines.add(line(de ? "Firma" : "Company", preset.getAccountingCompany().getCode()));
		}
		lines.add(line(de ? "Geschäftsjahr" : "Financial year", preset.getFinancialYear() == null ? "" : preset.getFinancialYear().getCode()));
		lines.add(line(de ? "Periode" : "Period", preset.getFinancialPeriod() == null ? "" : preset.getFinancialPeriod().getCode()));
		lines.add(line(de ? "Kunden" : "Customers", codes(preset.getCustomers(), de)));
		lines.add(line(de ? "Lieferanten" : "Suppliers", codes(preset.getSuppliers(), de)));
		lines.add(line(de ? "Konzernkonten" : "Group accounts", associationCodes(preset.getPaAssociations(), de)));
		lines.add(line(de ? "Neuberechnung" : "Recalculation", recalculation(preset.getRecalculation(), de)));
		lines.add(line(de ? "Gesperrte Konten einschließen" : "Include locked accounts", yesNo(preset.getInclLockedAccounts(), de)));
		lines.add(line(de ? "Anzahlungen einschließen" : "Include down payments", yesNo(preset.getInclDownPayments(), de)));
		lines.add(line(de ? "Überfällige Rechnungen einschließen" : "Include overdue invoices", yesNo(preset.getInclOverdueInvoices(), de)));
		lines.add(line(de ? "Analysierte Kunden" : "Analysed customers", String.valueOf(customers)));
		lines.add(line(de ? "Analysierte Kundenperioden" : "Analysed customer periods", String.valueOf(customerPeriods)));
		lines.add(line(de ? "Analysierte Lieferanten" : "Analysed suppliers", String.valueOf(suppliers)));
		lines.add(line(de ? "Analysierte Lieferantenperioden" : "Analysed supplier periods", String.valueOf(supplierPeriods)));
		lines.add(line(de ? "Analysierte Konzernkonten" : "Analysed group accounts", String.valueOf(associations)));
		lines.add(line(de ? "Personenkonten in Konzernkonten" : "Personal accounts in group accounts", String.valueOf(accountsInAssociations)));
		lines.add(line(de ? "Analysierte Zahlungen" : "Analysed payments", String.valueOf(payments)));
		lines.add(line(de ? "Zahlungsprognosen offener Posten" : "Payment forecasts of open items", String.valueOf(openItemForecasts)));
		lines.add(line(de ? "Firmensummen" : "Company totals", yesNo(companySummations, de)));
		// A null message array adds no lines; each message, including duplicates, becomes its own
		// line.
		if (messages != null) {
			for (String message : messages) {
				lines.add(line(de ? "Meldung" : "Message", message));
			}
		}
		// The list order is the order in which the lines appear.
		return lines.toArray(new PresetProtocolReportContainer[0]);
	}

	private static PresetProtocolReportContainer line(String label, String value) {
		// Null values become empty strings, so no container carries a null value.
		return new PresetProtocolReportContainer(label, value == null ? "" : value);
	}

	/**
	 * A null language or locale gives English. Only the language code is compared, so any "de"
	 * locale, whatever its country, gives German.
	 */
	private static boolean isGerman(Language language) {
		Locale locale = language == null || language.getLocale() == null ? null : language.getLocale().getJavaLocale();
		return locale != null && "de".equals(locale.getLanguage());
	}

	private static String yesNo(boolean value, boolean de) {
		return value ? (de ? "Ja" : "Yes") : (de ? "Nein" : "No");
	}

	/** the codes of the accounts, comma separated; none selected means all */
	private static String codes(PersonalAccount[] accounts, boolean de) {
		// Example: accounts with codes A1 and B2 give "A1, B2"; null or empty gives "all" or
		// "alle".
		if (accounts == null || accounts.length == 0) {
			return de ? "alle" : "all";
		}
		StringBuilder b = new StringBuilder();
		for (PersonalAccount account : accounts) {
			b.append(b.length() == 0 ? "" : ", ").append(account.getCode());
		}
		return b.toString();
	}

	/**
	 * Joins the association codes the same way as codes.
	 */
	private static String associationCodes(PersonalAccountAssociation[] associations, boolean de) {
		if (associations == null || associations.length == 0) {
			return de ? "alle" : "all";
		}
		StringBuilder b = new StringBuilder();
		for (PersonalAccountAssociation association : associations) {
			b.append(b.length() == 0 ? "" : ", ").append(association.getCode());
		}
		return b.toString();
	}

	/**
	 * Null and RECE_NO both read as none, and RECE_PERIODONLY reads as period only. Every other
	 * value falls through to "up to and including the period".
	 */
	private static String recalculation(RecalculationEnum value, boolean de) {
		if (value == null || value == RecalculationEnum.RECE_NO) {
			return de ? "Keine" : "None";
		}
		if (value == RecalculationEnum.RECE_PERIODONLY) {
			return de ? "Nur Periode" : "Period only";
		}
		return de ? "Bis einschließlich Periode" : "Up to and including the period";
	}

	/** the name of the payment analysis in the language (German for German, otherwise English) */
	public static String getReportName(Language language) {
		return isGerman(language) ? "Zahlungsverhaltensanalyse" : "Payment analysis";
	}
}
