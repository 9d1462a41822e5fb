/*
 * Maps the sort and filter attribute names of the personal account reports to their labels and
 * builds the analysis code condition for a query. The name constants are reached only through
 * static getters, and the LABELS table is filled once in the static block.
 * getFilterSortAttributeName upper-cases an attribute before looking it up in that table, so the
 * match ignores case. createAnalysisCodeFilter does not use the labels; it joins equality
 * restrictions into one conjunction from the criterion library.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.domain.language.Language;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The sort and filter attributes of the personal account reports: their names (the columns of
 * the report rows they stand for) and their labels in the report language.
 */
public final class PersonalAccountReportFilterMapper {

	/**
	 * Each constant is both the attribute name that callers pass around and its key in LABELS, so
	 * the values must stay upper case, because lookups upper-case the attribute before matching.
	 */
	private static final String FIELD_ACCOUNTBALANCE_DESC = "ACCOUNTBALANCE";
	private static final String FIELD_TURNOVER = "TURNOVER";
	private static final String FIELD_CONTROLACCOUNT = "OIDNOMINALACC";
	private static final String FIELD_CURRENCY = "OIDENTEREDCURRENCY";
	private static final String FIELD_DOCUMENTDATE = "DOCUMENTDATE";
	private static final String FIELD_DUEDATE = "DUEDATE";
	private static final String FIELD_REFERENCENUMBER = "REFERENCENUMBER";
	private static final String FIELD_NLACCOUNT_CODE = "NOMINALLEDGERITEMCODE";
	private static final String FIELD_NLACCOUNT_SHORTNAME = "NLSHORTNAME";
	private static final String FIELD_COSTCENTER_CODE = "COSTCENTRECODE";
	private static final String FIELD_COSTCENTER_SHORTNAME = "COSTCENTRESHORTNAME";
	private static final String FIELD_COSTUNIT_CODE = "COSTUNITCODE";
	private static final String FIELD_COSTUNIT_SHORTNAME = "COSTUNITSHORTNAME";

	/** German and English label per attribute */
	private static final Map<String, String[]> LABELS = new HashMap<>();

	static {
		// Index 0 holds the German label and index 1 the English one; getFilterSortAttributeName
		// relies on that order for every entry.
		LABELS.put(FIELD_ACCOUNTBALANCE_DESC, new String[] { "Kontosaldo", "Account balance" });
		LABELS.put(FIELD_TURNOVER, new String[] { "Umsatz", "Turnover" });
		LABELS.put(FIELD_CONTROLACCOUNT, new String[] { "Sammelkonto", "Control account" });
		LABELS.put(FIELD_CURRENCY, new String[] { "Währung", "Currency" });
		LABELS.put(FIELD_DOCUMENTDATE, new String[] { "Belegdatum", "Document date" });
		LABELS.put(FIELD_DUEDATE, new String[] { "Fälligkeit", "Due date" });
		LABELS.put(FIELD_REFERENCENUMBER, new String[] { "Referenznummer", "Reference number" });
		LABELS.put(FIELD_NLACCOUNT_CODE, new String[] { "Sachkonto", "Nominal ledger account" });
		LABELS.put(FIELD_NLACCOUNT_SHORTNAME, new String[] { "Sachkonto Kurzname", "Nominal ledger account short name" });
		LABELS.put(FIELD_COSTCENTER_CODE, new String[] { "Kostenstelle", "Cost centre" });
		LABELS.put(FIELD_COSTCENTER_SHORTNAME, new String[] { "Kostenstelle Kurzname", "Cost centre short name" });
		LABELS.put(FIELD_COSTUNIT_CODE, new String[] { "Kostenträger", "Cost unit" });
		LABELS.put(FIELD_COSTUNIT_SHORTNAME, new String[] { "Kostenträger Kurzname", "Cost unit short name" });
		// CODE and SHORTADDRESS have labels but no constant or getter, so they are found only when
		// a caller passes that literal name.
		LABELS.put("CODE", new String[] { "Kontonummer", "Account code" });
		LABELS.put("SHORTADDRESS", new String[] { "Kurzanschrift", "Short address" });
	}

	/**
	 * Private, so the class is used only through its static members.
	 */
	private PersonalAccountReportFilterMapper() {
	}

	public static String getFIELD_ACCOUNTBALANCE_DESC() {
		return FIELD_ACCOUNTBALANCE_DESC;
	}

	public static String getFIELD_TURNOVER() {
		return FIELD_TURNOVER;
	}

	public static String getFIELD_CONTROLACCOUNT() {
		return FIELD_CONTROLACCOUNT;
	}

	public static String getFIELD_CURRENCY() {
		return FIELD_CURRENCY;
	}

	public static String getFIELD_DOCUMENTDATE() {
		return FIELD_DOCUMENTDATE;
	}

	public static String getFIELD_DUEDATE() {
		return FIELD_DUEDATE;
	}

	public static String getFIELD_REFERENCENUMBER() {
		return FIELD_REFERENCENUMBER;
	}

	public static String getFIELD_NLACCOUNT_CODE() {
		return FIELD_NLACCOUNT_CODE;
	}

	public static String getFIELD_NLACCOUNT_SHORTNAME() {
		return FIELD_NLACCOUNT_SHORTNAME;
	}

	public static String getFIELD_COSTCENTER_CODE() {
		return FIELD_COSTCENTER_CODE;
	}

	public static String getFIELD_COSTCENTER_SHORTNAME() {
		return FIELD_COSTCENTER_SHORTNAME;
	}

	public static String getFIELD_COSTUNIT_CODE() {
		return FIELD_COSTUNIT_CODE;
	}

	public static String getFIELD_COSTUNIT_SHORTNAME() {
		return FIELD_COSTUNIT_SHORTNAME;
	}

	/** the label of the attribute in the language (German or English); the attribute itself if it has none */
	public static String getFilterSortAttributeName(Language language, String attribute, AccountingCompany company,
			PersonalAccountTypeEnum accountType) {
		// Upper-casing with Locale.ROOT keeps the lookup independent of the default locale; for
		// example "duedate" finds the DUEDATE entry. A null attribute skips the lookup, and the
		// next line returns it unchanged as null.
		String[] labels = attribute == null ? null : LABELS.get(attribute.toUpperCase(Locale.ROOT));
		if (labels == null) {
			return attribute;
		}
		// A missing language, a missing locale and every language other than German all get the
		// English label. For example, a locale with language "de" gives "Fälligkeit" for DUEDATE,
		// and any other locale gives "Due date".
		Locale locale = language == null || language.getLocale() == null ? null : language.getLocale().getJavaLocale();
		return locale != null && "de".equals(locale.getLanguage()) ? labels[0] : labels[1];
	}

	/**
	 * The condition that the entries carry the analysis codes chosen per category (position i:
	 * column ac{i}); categories without a code are not restricted. Null if no code is chosen.
	 */
	public static Criterion createAnalysisCodeFilter(String[] analysisCodes) {
		// A null array means no analysis code condition at all.
		if (analysisCodes == null) {
			return null;
		}
		Junction filter = Restrictions.conjunction();
		boolean any = false;
		// Only the first ten positions are read, so entries from index 10 on are ignored; a
		// shorter array simply ends the loop sooner. For example, {null, "A", " "} adds only ac1 =
		// "A".
		for (int i = 0; i < analysisCodes.length && i < 10; i++) {
			// Blank codes count as not chosen. A code that is not blank is compared exactly as
			// given, without trimming.
			if (analysisCodes[i] != null && !analysisCodes[i].trim().isEmpty()) {
				filter.add(Restrictions.eq("ac" + i, analysisCodes[i]));
				any = true;
			}
		}
		// When every position is blank the result is null rather than an empty conjunction, so
		// callers can leave the condition out.
		return any ? filter : null;
	}
}
