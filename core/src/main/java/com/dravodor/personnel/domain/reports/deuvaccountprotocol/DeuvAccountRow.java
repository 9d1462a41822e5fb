/*
 * Builds report lines as maps keyed by the constants below. One overload takes an account and one
 * takes a DSBD record; the private constructor leaves only the static methods. The two overloads
 * fill different key sets, and the DSBD line puts other data under the same keys, so a template
 * column shows account or DSBD content according to RECORDTYPE.
 */
package com.dravodor.personnel.domain.reports.deuvaccountprotocol;

import java.util.HashMap;
import java.util.Map;

import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvdsbd.DEUVDsbd;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;

/**
 * One printed line of a DEUV protocol: the report fields of an account (DSME) or an employer
 * record (DSBD), by the field names the protocol templates declare.
 */
public final class DeuvAccountRow {
	/**
	 * Each key must equal a field name of the report template, because the data sources look
	 * fields up by name.
	 */
	public static final String RECORDTYPE = "RECORDTYPE";
	public static final String PERSONNELNUMBER = "PERSONNELNUMBER";
	public static final String NAME = "NAME";
	public static final String INSURANCENO = "INSURANCENO";
	public static final String REASONOFDELIVERY = "REASONOFDELIVERY";
	public static final String VALIDFROM = "VALIDFROM";
	public static final String VALIDUNTIL = "VALIDUNTIL";
	public static final String PERSONGROUP = "PERSONGROUP";
	public static final String DUESGROUPS = "DUESGROUPS";
	public static final String PAYMENT = "PAYMENT";
	public static final String CANCELED = "CANCELED";
	public static final String RECIPIENT = "RECIPIENT";
	public static final String ADVICESTATE = "ADVICESTATE";
	public static final String ERRORMESSAGE = "ERRORMESSAGE";

	private DeuvAccountRow() {
	}

	public static Map<String, Object> of(DEUVAccount account) {
		Map<String, Object> row = new HashMap<>();
		row.put(RECORDTYPE, "DSME");
		// An account without an employee gets an empty personnel number rather than null.
		row.put(PERSONNELNUMBER, account.getEmployee() == null ? "" : String.valueOf(account.getEmployee().getPersonnelnumber()));
		row.put(NAME, account.getDEUVDbna() == null ? ""
				: join(account.getDEUVDbna().getFamilienname(), account.getDEUVDbna().getVorname()));
		row.put(INSURANCENO, account.getInsuranceNo());
		// Codes are zero-padded: a reason of 1 prints as "01", and a person group of 9 prints as
		// "009".
		row.put(REASONOFDELIVERY, String.format("%02d", account.getReasonOfDelivery()));
		row.put(VALIDFROM, account.getValidFrom());
		row.put(VALIDUNTIL, account.getValidUntil());
		row.put(PERSONGROUP, String.format("%03d", account.getPersongroup()));
		row.put(DUESGROUPS, account.getDuesgroups());
		row.put(PAYMENT, account.getPayment());
		row.put(CANCELED, account.getCanceled());
		row.put(RECIPIENT, recipientName(account.getDEUVRecipient()));
		row.put(ADVICESTATE, state(account.getAdviceState()));
		row.put(ERRORMESSAGE, account.getErrorMessage());
		return row;
	}

	public static Map<String, Object> of(DEUVDsbd dsbd) {
		Map<String, Object> row = new HashMap<>();
		// A DSBD line sets only six keys; INSURANCENO, VALIDFROM, PAYMENT and the others stay
		// absent and read as null.
		row.put(RECORDTYPE, "DSBD");
		// Here PERSONNELNUMBER carries the getBbnrBeschBetrieb value and RECIPIENT carries
		// getBbnrEmpfaenger, and REASONOFDELIVERY goes in unpadded.
		row.put(PERSONNELNUMBER, dsbd.getBbnrBeschBetrieb());
		row.put(NAME, join(dsbd.getName1(), dsbd.getName2()));
		row.put(REASONOFDELIVERY, dsbd.getAbgabegrund());
		row.put(RECIPIENT, dsbd.getBbnrEmpfaenger());
		row.put(ADVICESTATE, state(dsbd.getAdviceState()));
		return row;
	}

	private static String recipientName(DEUVRecipient recipient) {
		return recipient == null || recipient.getCurrentDEUVRecipientTP() == null ? ""
				: recipient.getCurrentDEUVRecipientTP().getName();
	}

	private static String state(AdviceStateEnum state) {
		return state == null ? "" : state.name();
	}

	/**
	 * Trims both parts and drops an empty one: ("X ", "Y") gives "X, Y", (null, "Y") gives "Y",
	 * and two empty parts give "".
	 */
	private static String join(String a, String b) {
		String first = a == null ? "" : a.trim();
		String second = b == null ? "" : b.trim();
		return first.isEmpty() ? second : second.isEmpty() ? first : first + ", " + second;
	}
}
