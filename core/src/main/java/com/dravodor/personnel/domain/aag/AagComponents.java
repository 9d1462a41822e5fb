/*
 * Builds the fixed-width text of an AAG record. getContentAagAccount writes the DSER header fields
 * of the account in their transmitted order and widths, then appends getContentBlocks.
 * getContentBlocks writes each data block the DSER holds, always in the order DBAU, DBBT, DBZU,
 * DBBV, DBAA, DBNA. getContentVoszForCheck builds a VOSZ preamble from the same sender, recipient
 * and creation date. Padding and number and date formatting come from the static append helpers of
 * DeuvBasicComponents. Because fields are simply concatenated, a wrong width shifts every later
 * field.
 */
package com.dravodor.personnel.domain.aag;

import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.appDate;
import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.appNk2;
import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.appNum;
import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.append;

import com.dravodor.personnel.domain.aag.account.AagAccount;
import com.dravodor.personnel.domain.aag.dbaa.AagDbaa;
import com.dravodor.personnel.domain.aag.dbau.AagDbau;
import com.dravodor.personnel.domain.aag.dbbt.AagDbbt;
import com.dravodor.personnel.domain.aag.dbbv.AagDbbv;
import com.dravodor.personnel.domain.aag.dbzu.AagDbzu;
import com.dravodor.personnel.domain.aag.dser.AagDser;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbna;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Writes the DSER record of an AAG account with its data blocks, and the VOSZ for the core check. */
public class AagComponents {
	/**
	 * Procedure code written into the VOSZ; its five characters fill the five-wide field exactly.
	 */
	public static final String FEATURE = "AAGER";

	/** The DSER record followed by the data blocks, as it is transmitted. */
	public static String getContentAagAccount(AagAccount account) {
		AagDser d = account.getAagDser();
		StringBuilder sb = new StringBuilder();
		append(sb, "DSER", 4);
		append(sb, d.getBnrAbsender(), 15);
		append(sb, d.getBnrEmpfaenger(), 15);
		appNum(sb, d.getVersionsNr(), 2);
		// The timestamp pattern gives 17 digits inside a 20-wide numeric field; a missing creation
		// date writes an empty value.
		appNum(sb, d.getErstellungsDatum() == null ? "" : new SimpleDateFormat("yyyyMMddHHmmssSSS").format(d.getErstellungsDatum()), 20);
		append(sb, d.getFehlerKennz(), 1);
		appNum(sb, d.getFehlerAnz(), 1);
		append(sb, d.getVersicherungsNr(), 12);
		appDate(sb, d.getGeburtsdatum(), 8);
		append(sb, d.getGeschlecht(), 1);
		append(sb, d.getBnrVerursacher(), 15);
		append(sb, d.getAzVerursacher(), 20);
		append(sb, d.getDatensatzId(), 32);
		append(sb, d.getDatensatzIdUrsprung(), 32);
		appNum(sb, d.getAbgabeGrund(), 2);
		append(sb, d.getKennzStorno(), 1);
		appNum(sb, d.getArtVersicherung(), 1);
		append(sb, d.getBnrKK(), 15);
		appDate(sb, d.getBeschSeit(), 8);
		appNum(sb, d.getArtAbrechnungsProg(), 1);
		append(sb, d.getProdId(), 7);
		append(sb, d.getModId(), 7);
		// The blocks follow the header directly, with no separator.
		sb.append(getContentBlocks(account));
		return sb.toString();
	}

	/** The data blocks only: the content compared between a created and a transmitted account. */
	public static String getContentBlocks(AagAccount account) {
		// Leaving out the header keeps creation time and record IDs out of the comparison.
		AagDser d = account.getAagDser();
		StringBuilder sb = new StringBuilder();
		// Each block is written only when the DSER has it.
		if (d.hasMDbau()) {
			AagDbau b = d.getAagDbau();
			append(sb, "DBAU", 4);
			appDate(sb, b.getEzeitVom(), 8);
			appDate(sb, b.getEzeitBis(), 8);
			appNum(sb, b.getKennzv(), 1);
			appNum(sb, b.getArtEntgelt(), 1);
			appNk2(sb, b.getEntgelt(), 10);
			appNum(sb, b.getArtAusfallzeit(), 1);
			appNk2(sb, b.getAzwoechentlich(), 4);
			appNk2(sb, b.getAztaeglich(), 4);
			appNk2(sb, b.getAusfallzeit(), 5);
			appNk2(sb, b.getErstattungsSatz(), 5);
			appNk2(sb, b.getFortBruttoAE(), 10);
			appNk2(sb, b.getFortAgAnteile(), 10);
			appNk2(sb, b.getSvae(), 10);
			appNk2(sb, b.getErstattungsBetrag(), 10);
			appNk2(sb, b.getEzb(), 10);
			appNum(sb, b.getUrsacheAU(), 1);
			append(sb, b.getAbtretung(), 1);
			append(sb, b.getAutag(), 1);
			appDate(sb, b.getLetzterArbeitstag(), 8);
		}
		if (d.hasMDbbt()) {
			AagDbbt b = d.getAagDbbt();
			append(sb, "DBBT", 4);
			appDate(sb, b.getEzeitVom(), 8);
			appDate(sb, b.getEzeitBis(), 8);
			appNum(sb, b.getKennStorno(), 1);
			appNum(sb, b.getArtVerbot(), 1);
			appDate(sb, b.getMutEntbindung(), 8);
			appNk2(sb, b.getErstattungsSatz(), 5);
			appNk2(sb, b.getFortBruttoAE(), 10);
			appNk2(sb, b.getFortAgAnteile(), 10);
			appNk2(sb, b.getSvae(), 10);
			appNk2(sb, b.getErstattungsBetrag(), 10);
			appNk2(sb, b.getEzb(), 10);
		}
		if (d.hasMDbzu()) {
			AagDbzu b = d.getAagDbzu();
			append(sb, "DBZU", 4);
			appDate(sb, b.getEzeitVom(), 8);
			appDate(sb, b.getEzeitBis(), 8);
			appDate(sb, b.getSfristVom(), 8);
			appDate(sb, b.getSfristBis(), 8);
			appNum(sb, b.getKennzv(), 1);
			appDate(sb, b.getMutEntbindung(), 8);
			appNk2(sb, b.getBruttoMtl(), 10);
			appNk2(sb, b.getNettoMtl(), 10);
			appNk2(sb, b.getNettoTgl(), 10);
			appNk2(sb, b.getNettoAndereBesch(), 10);
			appNk2(sb, b.getZuschussMug(), 10);
		}
		if (d.hasMDbbv()) {
			AagDbbv b = d.getAagDbbv();
			append(sb, "DBBV", 4);
			appNum(sb, b.getUebver(), 1);
			appDate(sb, b.getVerMonat(), 8);
			append(sb, b.getIban(), 34);
			append(sb, b.getBic(), 11);
			append(sb, b.getKtoinhaber(), 50);
			append(sb, b.getVerwzweck(), 140);
		}
		if (d.hasMDbaa()) {
			AagDbaa b = d.getAagDbaa();
			append(sb, "DBAA", 4);
			append(sb, b.getNabe1(), 30);
			append(sb, b.getNabe2(), 30);
			append(sb, b.getNabe3(), 30);
			append(sb, b.getGeschlecht(), 1);
			// A missing address still writes 77 blank characters (10 + 34 + 33), so the later
			// fields keep their positions.
			if (b.getAdresse() != null) {
				append(sb, b.getAdresse().getPostalCode(), 10);
				append(sb, b.getAdresse().getCity(), 34);
				append(sb, b.getAdresse().getStreet(), 33);
			} else {
				append(sb, "", 10);
				append(sb, "", 34);
				append(sb, "", 33);
			}
			if (b.getCommunicationAag() != null) {
				append(sb, b.getCommunicationAag().getContactPerson(), 30);
				append(sb, b.getCommunicationAag().getTelephoneNumber(), 20);
				append(sb, b.getCommunicationAag().getFaxNumber(), 20);
				append(sb, b.getCommunicationAag().getEMailAddress(), 70);
			}
		}
		// DBNA is written only when the block exists and also holds name data.
		if (d.hasMDbna() && d.getAagDbna().getDbnaData() != null) {
			Dbna n = d.getAagDbna().getDbnaData();
			append(sb, "DBNA", 4);
			append(sb, n.getFamilienname(), 30);
			append(sb, n.getVorname(), 30);
			append(sb, n.getVorsatzwort(), 20);
			append(sb, n.getNamenszusatz(), 20);
			append(sb, n.getTitel(), 20);
		}
		return sb.toString();
	}

	/** The VOSZ the core check expects before the record (sender, recipient, creation date). */
	public static String getContentVoszForCheck(AagAccount account) {
		AagDser d = account.getAagDser();
		StringBuilder sb = new StringBuilder();
		append(sb, "VOSZ", 4);
		append(sb, FEATURE, 5);
		append(sb, d.getBnrAbsender(), 15);
		append(sb, d.getBnrEmpfaenger(), 15);
		// Fixed values: version 1 in two digits here, then two single-digit zeros after the
		// timestamp.
		appNum(sb, 1, 2);
		// Without a creation date the current time is used, so two calls can give different VOSZ
		// text.
		Date created = d.getErstellungsDatum() == null ? new Date() : d.getErstellungsDatum();
		appNum(sb, new SimpleDateFormat("yyyyMMddHHmmssSSS").format(created), 20);
		appNum(sb, 0, 1);
		appNum(sb, 0, 1);
		// The account's file number, in six digits.
		appNum(sb, account.getFileNumber(), 6);
		return sb.toString();
	}

	/**
	 * Null becomes BigDecimal.ZERO; any other value is returned unchanged.
	 */
	static BigDecimal zero(BigDecimal v) {
		return v == null ? BigDecimal.ZERO : v;
	}
}
