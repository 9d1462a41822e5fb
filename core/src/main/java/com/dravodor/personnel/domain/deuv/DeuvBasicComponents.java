package com.dravodor.personnel.domain.deuv;

import java.util.regex.Pattern;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.deuvdban.DEUVDban;
import com.dravodor.personnel.domain.deuv.deuvdbgb.DEUVDbgb;
import com.dravodor.personnel.domain.deuv.deuvdbna.DEUVDbna;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakTransfer;
import com.dravodor.personnel.domain.deuvmessaging.BasicTransfer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes the fixed-width fields of DEUV records: alphanumeric fields left-aligned and padded with
 * blanks, numeric fields right-aligned and padded with zeros, dates as JJJJMMTT, amounts without
 * decimal separator; and the common records VOSZ, DSKO, NCSZ and the blocks DBNA, DBAN, DBGB.
 */
public class DeuvBasicComponents {
	/** Received DBAN block: LDKZ(3) PLZ(10) ORT(34) STR(33) NR(9) ADRZU(40), then the rest of the record. */
	public static final Pattern DBAN = Pattern.compile("DBAN(.{3})(.{10})(.{34})(.{33})(.{9})(.{40})(.*)", Pattern.DOTALL);
	/** Received DBGB block: GBNA(30) VSWG(20) NZUG(20) GBDT(8) GE(1) GBOT(34) GBLD(3), then the rest. */
	public static final Pattern DBGB = Pattern.compile("DBGB(.{30})(.{20})(.{20})(.{8})(.)(.{34})(.{3})(.*)", Pattern.DOTALL);
	/** Received DBNA block: FMNA(30) VONA(30) VSWO(20) NAZU(20) TITEL(20), a reserved character, then the rest. */
	public static final Pattern DBNA = Pattern.compile("DBNA(.{30})(.{30})(.{20})(.{20})(.{20})(.)(.*)", Pattern.DOTALL);

	/** Alphanumeric field: left-aligned, blank-padded, cut to the length. */
	public static StringBuilder append(StringBuilder sb, String value, int length) {
		String v = value == null ? "" : value;
		if (v.length() > length) {
			v = v.substring(0, length);
		}
		sb.append(v);
		for (int i = v.length(); i < length; i++) {
			sb.append(' ');
		}
		return sb;
	}

	public static StringBuilder append(StringBuilder sb, Object value, int length) {
		return append(sb, value == null ? null : value.toString(), length);
	}

	/** Numeric field: right-aligned, zero-padded; a longer value keeps its last digits. */
	public static void appNum(StringBuilder sb, String value, int length) {
		String v = value == null ? "" : value.trim();
		boolean negative = v.startsWith("-");
		if (negative) {
			v = v.substring(1);
		}
		int width = negative ? length - 1 : length;
		if (v.length() > width) {
			v = v.substring(v.length() - width);
		}
		if (negative) {
			sb.append('-');
		}
		for (int i = v.length(); i < width; i++) {
			sb.append('0');
		}
		sb.append(v);
	}

	public static void appNum(StringBuilder sb, int value, int length) {
		appNum(sb, Integer.toString(value), length);
	}

	public static void appNum(StringBuilder sb, long value, int length) {
		appNum(sb, Long.toString(value), length);
	}

	/** Date field JJJJMMTT (with length 8); no date gives zeros. */
	public static void appDate(StringBuilder sb, Date date, int length) {
		if (date == null) {
			appNum(sb, "", length);
		} else {
			append(sb, new SimpleDateFormat(length >= 14 ? "yyyyMMddHHmmss" : "yyyyMMdd").format(date), length);
		}
	}

	/** Amount with n decimal places, written without separator; null counts as zero. */
	private static void appNk(StringBuilder sb, BigDecimal value, int decimals, int length) {
		BigDecimal v = value == null ? BigDecimal.ZERO : value.setScale(decimals, RoundingMode.HALF_UP);
		appNum(sb, v.unscaledValue().toString(), length);
	}

	public static void appNk0(StringBuilder sb, BigDecimal value, int length) {
		appNk(sb, value, 0, length);
	}

	public static void appNk1(StringBuilder sb, BigDecimal value, int length) {
		appNk(sb, value, 1, length);
	}

	public static void appNk2(StringBuilder sb, BigDecimal value, int length) {
		appNk(sb, value, 2, length);
	}

	public static void appNk3(StringBuilder sb, BigDecimal value, int length) {
		appNk(sb, value, 3, length);
	}

	/** Amount in cents (two decimal places, no separator). */
	public static void appCents(StringBuilder sb, BigDecimal value, int length) {
		appNk(sb, value, 2, length);
	}

	/** Flag field "J"/"N". */
	public static void appBool(StringBuilder sb, boolean value) {
		sb.append(value ? 'J' : 'N');
	}

	/** VOSZ: first record of a file (procedure, sender, recipient, creation time, file number). */
	public static String getVosz(BasicTransfer<?> transfer) throws BusinessDomainException {
		return getVorlauf("VOSZ", transfer);
	}

	public static String getVosz(DeuvDsakTransfer transfer) throws BusinessDomainException {
		return getVorlauf("VOSZ", transfer);
	}

	private static String getVorlauf(String ke, BasicTransfer<?> transfer) {
		StringBuilder sb = new StringBuilder();
		append(sb, ke, 4);
		append(sb, transfer.getDeuvFeature(), 5);
		append(sb, transfer.getSenderStdCompNo(), 15);
		append(sb, transfer.getRecipientStdCompNo(), 15);
		appNum(sb, 1, 2);
		appNum(sb, transfer.getCreatedOnString(), 20);
		appNum(sb, 0, 1);
		appNum(sb, 0, 1);
		appNum(sb, transfer.getFileNumber(), 6);
		return sb.toString();
	}

	/** DSKO: the communication record with the sender's address and contact person. */
	public static String getDsko(BasicTransfer<?> transfer) throws BusinessDomainException {
		StringBuilder sb = new StringBuilder();
		append(sb, "DSKO", 4);
		append(sb, transfer.getDeuvFeature(), 5);
		append(sb, transfer.getSenderStdCompNo(), 15);
		append(sb, transfer.getRecipientStdCompNo(), 15);
		appNum(sb, 3, 2);
		appNum(sb, transfer.getCreatedOnString(), 20);
		appNum(sb, 0, 1);
		appNum(sb, 0, 1);
		append(sb, transfer.getSenderStdCompNo(), 15);
		append(sb, transfer.getSenderNameLong(), 90);
		append(sb, transfer.getSenderPostalcode(), 10);
		append(sb, transfer.getSenderCity(), 34);
		append(sb, transfer.getSenderStreet(), 33);
		append(sb, transfer.getPersonSex(), 1);
		append(sb, transfer.getPersonName(), 30);
		append(sb, transfer.getPersonTel(), 20);
		append(sb, transfer.getPersonFax(), 20);
		append(sb, transfer.getPersonEmail(), 70);
		return sb.toString();
	}

	/** NCSZ: last record of a file with the count of records. */
	public static String getNcsz(BasicTransfer<?> transfer) throws BusinessDomainException {
		StringBuilder sb = new StringBuilder(getVorlauf("NCSZ", transfer));
		appNum(sb, transfer.getCountOfRecords(), 9);
		return sb.toString();
	}

	/** DBNA: name of the insured person (124 characters). */
	public static String getContentDbna(DEUVDbna dbna) {
		return contentDbna(dbna.getFamilienname(), dbna.getVorname(), dbna.getVorsatzwort(), dbna.getNamenszusatz(),
				dbna.getTitel());
	}

	/** DBNA from the plain name block of a message (BEA, EEL ...). */
	public static String getContentDbna(com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbna dbna) {
		return contentDbna(dbna.getFamilienname(), dbna.getVorname(), dbna.getVorsatzwort(), dbna.getNamenszusatz(),
				dbna.getTitel());
	}

	private static String contentDbna(String familienname, String vorname, String vorsatzwort, String namenszusatz,
			String titel) {
		StringBuilder sb = new StringBuilder();
		append(sb, "DBNA", 4);
		append(sb, familienname, 30);
		append(sb, vorname, 30);
		append(sb, vorsatzwort, 20);
		append(sb, namenszusatz, 20);
		append(sb, titel, 20);
		return sb.toString();
	}

	/** DBGB: birth data of the insured person. */
	public static String getContentDbgb(DEUVDbgb dbgb) {
		StringBuilder sb = new StringBuilder();
		append(sb, "DBGB", 4);
		append(sb, dbgb.getGebname(), 30);
		append(sb, dbgb.getGebvorsatzwort(), 20);
		append(sb, dbgb.getGebnamenszusatz(), 20);
		appDate(sb, dbgb.getGebdatum(), 8);
		append(sb, dbgb.getGeschlecht(), 1);
		append(sb, dbgb.getGebort(), 34);
		append(sb, dbgb.getGebland(), 3);
		return sb.toString();
	}

	/** DBAN: address of the insured person. */
	public static String getContentDban(DEUVDban dban) {
		return contentDban(dban.getLaenderkennz(), dban.getPostleitzahl(), dban.getWohnort(), dban.getStrasse(),
				dban.getHausnummer(), dban.getAnschriftenzusatz());
	}

	/** DBAN from the plain address block of a message (BEA, EEL ...). */
	public static String getContentDban(com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dban dban) {
		return contentDban(dban.getLaenderkennz(), dban.getPostleitzahl(), dban.getWohnort(), dban.getStrasse(),
				dban.getHausnummer(), dban.getAnschriftenzusatz());
	}

	private static String contentDban(String laenderkennz, String postleitzahl, String wohnort, String strasse,
			String hausnummer, String anschriftenzusatz) {
		StringBuilder sb = new StringBuilder();
		append(sb, "DBAN", 4);
		append(sb, laenderkennz, 3);
		append(sb, postleitzahl, 10);
		append(sb, wohnort, 34);
		append(sb, strasse, 33);
		append(sb, hausnummer, 9);
		append(sb, anschriftenzusatz, 40);
		return sb.toString();
	}
}
