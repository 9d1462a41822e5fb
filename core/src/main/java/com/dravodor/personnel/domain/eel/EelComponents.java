/*
 * Each record is assembled left to right with the DeuvBasicComponents helpers, every field at a
 * fixed width. A field's offset is therefore the sum of the widths before it, and changing any
 * width or the order of calls shifts everything after it. A block is written only when the DSLW
 * flags it through its hasMm check and also holds the block object, so flag and object must agree
 * for the block to appear. The VOSZ and DSKO reuse the DSLW's sender and receiver numbers, keeping
 * the three records consistent for the check.
 */
package com.dravodor.personnel.domain.eel;

import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.appDate;
import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.appNk2;
import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.appNum;
import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.append;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dban;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbna;
import com.dravodor.personnel.domain.eel.eelaccount.EelAccount;
import com.dravodor.personnel.domain.eel.eeldbvo.EelDbvo;
import com.dravodor.personnel.domain.eel.eeldbvo.EelDbvoPart;
import com.dravodor.personnel.domain.eel.eeldbfe.EelDbfe;
import com.dravodor.personnel.domain.eel.eeldslw.EelDslw;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.personnel.domain.eel.eeldbae.EelDbae;
import com.dravodor.personnel.domain.eel.eeldbal.EelDbal;
import com.dravodor.personnel.domain.eel.eeldbaw.EelDbaw;
import com.dravodor.personnel.domain.eel.eeldbbe.EelDbbe;
import com.dravodor.personnel.domain.eel.eeldbee.EelDbee;
import com.dravodor.personnel.domain.eel.eeldbfr.EelDbfr;
import com.dravodor.personnel.domain.eel.eeldbhe.EelDbhe;
import com.dravodor.personnel.domain.eel.eeldbid.EelDbid;
import com.dravodor.personnel.domain.eel.eeldblt.EelDblt;
import com.dravodor.personnel.domain.eel.eeldbmu.EelDbmu;
import com.dravodor.personnel.domain.eel.eeldbsd.EelDbsd;
import com.dravodor.personnel.domain.eel.eeldbun.EelDbun;
import com.dravodor.personnel.domain.eel.eeldbza.EelDbza;

/**
 * Writes the DSLW record of an EEL account (fixed width, with its data blocks in the order of the
 * record: DBNA, DBAN, DBAL ... DBSD, DBVO, DBAP, DBFE) and the VOSZ/DSKO for the core check.
 */
public class EelComponents {
	/** procedure feature (Verfahrensmerkmal) of the EEL files */
	public static final String FEATURE = "EEL";

	/**
	 * Only static methods; no instances.
	 */
	private EelComponents() {
	}

	/** The DSLW record with all data blocks, as it is transmitted. */
	public static String getContentEelDslw(EelDslw dslw) {
		StringBuilder sb = new StringBuilder();
		// The header takes 162 characters (4+15+15+2+20+1+1+12+8+15+32+7+8+15+1+2+2+1+1) before
		// the first block.
		append(sb, "DSLW", 4);
		append(sb, dslw.getBbnrAbsender(), 15);
		append(sb, dslw.getBbnrEmpfaenger(), 15);
		appNum(sb, dslw.getEelVersion(), 2);
		appNum(sb, dslw.getDatumErstellung(), 20);
		append(sb, dslw.getFehlerKennz(), 1);
		appNum(sb, dslw.getFehlerAnzahl(), 1);
		append(sb, dslw.getVersicherungsnr(), 12);
		appDate(sb, dslw.getGeburtsDat(), 8);
		append(sb, dslw.getBbnrVU(), 15);
		append(sb, dslw.getDatensatzId(), 32);
		append(sb, dslw.getProdId(), 7);
		append(sb, dslw.getModId(), 8);
		append(sb, dslw.getBbnrKK(), 15);
		append(sb, dslw.getRueckEntgeltErsatz(), 1);
		appNum(sb, dslw.getAbgabegrund(), 2);
		appNum(sb, dslw.getKorrabgabegrund(), 2);
		appNum(sb, dslw.getAbrechnungsprogramm(), 1);
		append(sb, dslw.getKennzStorno(), 1);
		// DBNA and DBAN are written inline from their data objects. The inner null check skips a
		// block object whose data were never filled, for example before EelEmployee.fillDbna ran.
		// DBNA is 124 characters (4+30+30+20+20+20).
		if (dslw.hasMmDbna() && dslw.getDbna() != null && dslw.getDbna().getDbnaData() != null) {
			Dbna n = dslw.getDbna().getDbnaData();
			append(sb, "DBNA", 4);
			append(sb, n.getFamilienname(), 30);
			append(sb, n.getVorname(), 30);
			append(sb, n.getVorsatzwort(), 20);
			append(sb, n.getNamenszusatz(), 20);
			append(sb, n.getTitel(), 20);
		}
		// DBAN is 133 characters (4+3+10+34+33+9+40).
		if (dslw.hasMmDban() && dslw.getDban() != null && dslw.getDban().getDbanData() != null) {
			Dban a = dslw.getDban().getDbanData();
			append(sb, "DBAN", 4);
			append(sb, a.getLaenderkennz(), 3);
			append(sb, a.getPostleitzahl(), 10);
			append(sb, a.getWohnort(), 34);
			append(sb, a.getStrasse(), 33);
			append(sb, a.getHausnummer(), 9);
			append(sb, a.getAnschriftenzusatz(), 40);
		}
		// Each remaining block is delegated to its own helper, called in the record's block order;
		// each helper writes its four-letter identifier before its fields.
		if (dslw.hasMmDbal() && dslw.getDbal() != null) {
			appendDbal(sb, dslw.getDbal());
		}
		if (dslw.hasMmDbae() && dslw.getDbae() != null) {
			appendDbae(sb, dslw.getDbae());
		}
		if (dslw.hasMmDbza() && dslw.getDbza() != null) {
			appendDbza(sb, dslw.getDbza());
		}
		if (dslw.hasMmDbee() && dslw.getDbee() != null) {
			appendDbee(sb, dslw.getDbee());
		}
		if (dslw.hasMmDbaw() && dslw.getDbaw() != null) {
			appendDbaw(sb, dslw.getDbaw());
		}
		if (dslw.hasMmDbfr() && dslw.getDbfr() != null) {
			appendDbfr(sb, dslw.getDbfr());
		}
		if (dslw.hasMmDbun() && dslw.getDbun() != null) {
			appendDbun(sb, dslw.getDbun());
		}
		if (dslw.hasMmDbmu() && dslw.getDbmu() != null) {
			appendDbmu(sb, dslw.getDbmu());
		}
		if (dslw.hasMmDbhe() && dslw.getDbhe() != null) {
			appendDbhe(sb, dslw.getDbhe());
		}
		if (dslw.hasMmDbbe() && dslw.getDbbe() != null) {
			appendDbbe(sb, dslw.getDbbe());
		}
		if (dslw.hasMmDblt() && dslw.getDblt() != null) {
			appendDblt(sb, dslw.getDblt());
		}
		if (dslw.hasMmDbid() && dslw.getDbid() != null) {
			appendDbid(sb, dslw.getDbid());
		}
		if (dslw.hasMmDbsd() && dslw.getDbsd() != null) {
			appendDbsd(sb, dslw.getDbsd());
		}
		if (dslw.hasMmDbvo() && dslw.getDbvo() != null) {
			appendDbvo(sb, dslw.getDbvo());
		}
		// DBAP content comes whole from toContent of its data object, so its width is decided
		// there rather than in this class.
		if (dslw.hasMmDbap() && dslw.getDbap() != null && dslw.getDbap().getDbapData() != null) {
			append(sb, "DBAP", 4);
			sb.append(dslw.getDbap().getDbapData().toContent());
		}
		// DBFE may repeat: one 84-character block (4+80) per error, in the order the DSLW returns
		// them.
		if (dslw.hasMmDbfe() && dslw.getDbfe() != null) {
			for (EelDbfe fe : dslw.getDbfe()) {
				append(sb, "DBFE", 4);
				append(sb, fe.getFehler(), 80);
			}
		}
		return sb.toString();
	}

	/** The VOSZ the core check expects before the record. */
	public static String getContentVoszForCheck(EelAccount account, EelCompany company) {
		// The VOSZ copies sender, receiver and creation time from the DSLW header and is 69
		// characters long (4+5+15+15+2+20+1+1+6).
		EelDslw dslw = account.getEelDslw();
		StringBuilder sb = new StringBuilder();
		append(sb, "VOSZ", 4);
		append(sb, FEATURE, 5);
		append(sb, dslw.getBbnrAbsender(), 15);
		append(sb, dslw.getBbnrEmpfaenger(), 15);
		appNum(sb, 1, 2);
		appNum(sb, dslw.getDatumErstellung(), 20);
		appNum(sb, 0, 1);
		appNum(sb, 0, 1);
		// The six-digit field carries the account's current file number, so the check sees the
		// number the account holds at this moment.
		appNum(sb, account.getCurrentFileNumber(), 6);
		return sb.toString();
	}

	/** The DSKO with the sender and its EEL contact person, created at the given time. */
	public static String getDskoForCheck(EelAccount account, EelCompany company, String createdOn) throws BusinessDomainException {
		EelDslw dslw = account.getEelDslw();
		// The sender state valid at the maximum date supplies the name, sex and EEL contact; a
		// failing sender lookup propagates as BusinessDomainException.
		DEUVSenderTP sender = company.getDeuvSender().getHistory().getItemOrNull(VDate.getDateMax());
		// Without a sender entry or EEL communication, the dependent fields are passed as null to
		// the helpers instead of failing.
		Communication communication = sender == null ? null : sender.getCommunicationEEL();
		StringBuilder sb = new StringBuilder();
		append(sb, "DSKO", 4);
		append(sb, FEATURE, 5);
		append(sb, dslw.getBbnrAbsender(), 15);
		append(sb, dslw.getBbnrEmpfaenger(), 15);
		appNum(sb, 3, 2);
		// Unlike the VOSZ, the creation time here is the caller's createdOn, not the DSLW's.
		appNum(sb, createdOn, 20);
		appNum(sb, 0, 1);
		appNum(sb, 0, 1);
		// The sender number is repeated as the first field of the contact part; the whole DSKO is
		// 309 characters (4+5+15+15+2+20+1+1+15+90+1+30+20+20+70).
		append(sb, dslw.getBbnrAbsender(), 15);
		append(sb, sender == null ? null : sender.getName(), 90);
		append(sb, sender == null ? null : sender.getSexEEL(), 1);
		append(sb, communication == null ? null : communication.getContactPerson(), 30);
		append(sb, communication == null ? null : communication.getTelephoneNumber(), 20);
		append(sb, communication == null ? null : communication.getFaxNumber(), 20);
		append(sb, communication == null ? null : communication.getEMailAddress(), 70);
		return sb.toString();
	}

	/**
	 * DBVO has a 32-character fixed part (4+1+8+8+1+8+2) and then 34 characters per part
	 * (8+8+1+8+8+1), so two parts give 32+68 = 100. The count field comes from getAnzahlAu, not
	 * from the array length, and nothing here keeps the two in step.
	 */
	private static void appendDbvo(StringBuilder sb, EelDbvo dbvo) {
		append(sb, "DBVO", 4);
		appNum(sb, dbvo.getGrundAv(), 1);
		appDate(sb, dbvo.getAuAbag(), 8);
		appDate(sb, dbvo.getAuAbsv(), 8);
		appNum(sb, dbvo.getKzAkau(), 1);
		appDate(sb, dbvo.getMonatsfristab(), 8);
		appNum(sb, dbvo.getAnzahlAu(), 2);
		EelDbvoPart[] parts = dbvo.getEelDbvoParts();
		// A null array writes only the fixed part.
		if (parts != null) {
			for (EelDbvoPart part : parts) {
				appDate(sb, part.getBeginnAu(), 8);
				appDate(sb, part.getEndeAu(), 8);
				appNum(sb, part.getKzNachweis(), 1);
				appDate(sb, part.getTeilNachweisAuBeginn(), 8);
				appDate(sb, part.getTeilNachweisAuEnde(), 8);
				appNum(sb, part.getKzAu(), 1);
			}
		}
	}

	/**
	 * DBAL is 61 characters (4+1+8+8+8+8+2+1+1+2+8+8+2).
	 */
	private static void appendDbal(StringBuilder sb, EelDbal b) {
		append(sb, "DBAL", 4);
		append(sb, b.getAeErstTag(), 1);
		appDate(sb, b.getDatumAb(), 8);
		appDate(sb, b.getDatumEgzBis(), 8);
		appDate(sb, b.getEndeBvAm(), 8);
		appDate(sb, b.getEndeBvZum(), 8);
		appNum(sb, b.getGrundBeend(), 2);
		append(sb, b.getPflZuschlag(), 1);
		append(sb, b.getArbzeitMod(), 1);
		appNum(sb, b.getMmKug(), 2);
		appDate(sb, b.getKugBeginn(), 8);
		appDate(sb, b.getKugEnde(), 8);
		appNum(sb, b.getKinderunter25(), 2);
	}

	/**
	 * DBAE is 192 characters: 24 for the identifier, first amount, date and type (4+10+8+2), then
	 * three earnings periods of 36 each (10+10+8+8), then six amounts of 10.
	 */
	private static void appendDbae(StringBuilder sb, EelDbae b) {
		append(sb, "DBAE", 4);
		appNk2(sb, b.getWaehrEelBrutto(), 10);
		appDate(sb, b.getDatumAeBis(), 8);
		appNum(sb, b.getEntgArt(), 2);
		appNk2(sb, b.getBrutto1(), 10);
		appNk2(sb, b.getNetto1(), 10);
		appDate(sb, b.getEazBeginn1(), 8);
		appDate(sb, b.getEazEnde1(), 8);
		appNk2(sb, b.getBrutto2(), 10);
		appNk2(sb, b.getNetto2(), 10);
		appDate(sb, b.getEazBeginn2(), 8);
		appDate(sb, b.getEazEnde2(), 8);
		appNk2(sb, b.getBrutto3(), 10);
		appNk2(sb, b.getNetto3(), 10);
		appDate(sb, b.getEazBeginn3(), 8);
		appDate(sb, b.getEazEnde3(), 8);
		appNk2(sb, b.getBruttoAe(), 10);
		appNk2(sb, b.getNettoAe(), 10);
		appNk2(sb, b.getEzkv(), 10);
		appNk2(sb, b.getEzrv(), 10);
		appNk2(sb, b.getEzalv(), 10);
		appNk2(sb, b.getUmgewae(), 10);
	}

	/**
	 * DBZA is 86 characters: 34 for the identifier and the first three amounts (4+10+10+10), then
	 * two groups of start, end and amount at 26 each (8+8+10).
	 */
	private static void appendDbza(StringBuilder sb, EelDbza b) {
		append(sb, "DBZA", 4);
		appNk2(sb, b.getRegAz(), 10);
		appNk2(sb, b.getAnzahlStd(), 10);
		appNk2(sb, b.getMazr1(), 10);
		appDate(sb, b.getAzBeginn2(), 8);
		appDate(sb, b.getAzEnde2(), 8);
		appNk2(sb, b.getMazr2(), 10);
		appDate(sb, b.getAzBeginn3(), 8);
		appDate(sb, b.getAzEnde3(), 8);
		appNk2(sb, b.getMazr3(), 10);
	}

	/**
	 * DBEE is 30 characters (4+8+8+8+2).
	 */
	private static void appendDbee(StringBuilder sb, EelDbee b) {
		append(sb, "DBEE", 4);
		appDate(sb, b.getEelAbAg(), 8);
		appDate(sb, b.getEelAbSv(), 8);
		appDate(sb, b.getEelEnde(), 8);
		appNum(sb, b.getEelEndeGrund(), 2);
	}

	/**
	 * DBAW is 10 characters: the identifier and three two-digit numbers.
	 */
	private static void appendDbaw(StringBuilder sb, EelDbaw b) {
		append(sb, "DBAW", 4);
		appNum(sb, b.getTage1(), 2);
		appNum(sb, b.getTage2(), 2);
		appNum(sb, b.getTage3(), 2);
	}

	/**
	 * DBFR is 78 characters (4+8+8+2+2+1+1+8+8+8+2+4+10+10+2).
	 */
	private static void appendDbfr(StringBuilder sb, EelDbfr b) {
		append(sb, "DBFR", 4);
		appDate(sb, b.getFreiStVom(), 8);
		appDate(sb, b.getFreiStBis(), 8);
		appNum(sb, b.getTage(), 2);
		appNum(sb, b.getKeineFreiSt(), 2);
		append(sb, b.getFreiStEz(), 1);
		append(sb, b.getVaeErstTag(), 1);
		appDate(sb, b.getEndeBvZum(), 8);
		appDate(sb, b.getBezFreiStVom(), 8);
		appDate(sb, b.getBezFreiStBis(), 8);
		appNum(sb, b.getBegrzFreiSt(), 2);
		appNum(sb, b.getBezFreiStJahr(), 4);
		appNk2(sb, b.getFreiStBrutto(), 10);
		appNk2(sb, b.getFreiStNetto(), 10);
		appNum(sb, b.getKinderunter25(), 2);
	}

	/**
	 * DBUN is 91 characters (4+20+9+8 plus five amounts of 10).
	 */
	private static void appendDbun(StringBuilder sb, EelDbun b) {
		append(sb, "DBUN", 4);
		append(sb, b.getUnfallAz(), 20);
		append(sb, b.getIkuv(), 9);
		appDate(sb, b.getVtag(), 8);
		appNk2(sb, b.getZuschl1(), 10);
		appNk2(sb, b.getZuschl2(), 10);
		appNk2(sb, b.getZuschl3(), 10);
		appNk2(sb, b.getEzuv(), 10);
		appNk2(sb, b.getFreistZuschl(), 10);
	}

	/**
	 * DBMU is 296 characters: an 86-character head (4+8+8+8+8+8+2+10+8+8+1+1+2+10), then three
	 * periods of 70 each (8+8+10+10+10+10+10+2+2) written in identical field order.
	 */
	private static void appendDbmu(StringBuilder sb, EelDbmu b) {
		append(sb, "DBMU", 4);
		appDate(sb, b.getSchutzfrBeginn(), 8);
		appDate(sb, b.getBvBeginn(), 8);
		appDate(sb, b.getLetztTag(), 8);
		appDate(sb, b.getEndebvAm(), 8);
		appDate(sb, b.getEndebvzUm(), 8);
		appNum(sb, b.getBvgeKuend(), 2);
		appNk2(sb, b.getWaehrEelNetto(), 10);
		appDate(sb, b.getDatumAeBis(), 8);
		appDate(sb, b.getFehlZeit(), 8);
		append(sb, b.getAeUeber(), 1);
		append(sb, b.getAeFest(), 1);
		appNum(sb, b.getEntgArt(), 2);
		appNk2(sb, b.getAzwWoech(), 10);
		appDate(sb, b.getBeginn1(), 8);
		appDate(sb, b.getEnde1(), 8);
		appNk2(sb, b.getNetto1(), 10);
		appNk2(sb, b.getBezAz1(), 10);
		appNk2(sb, b.getMaStd1(), 10);
		appNk2(sb, b.getAzunEntStd1(), 10);
		appNk2(sb, b.getAzEntschStd1(), 10);
		appNum(sb, b.getAzunEntTage1(), 2);
		appNum(sb, b.getAzEntschTage1(), 2);
		appDate(sb, b.getBeginn2(), 8);
		appDate(sb, b.getEnde2(), 8);
		appNk2(sb, b.getNetto2(), 10);
		appNk2(sb, b.getBezAz2(), 10);
		appNk2(sb, b.getMaStd2(), 10);
		appNk2(sb, b.getAzunEntStd2(), 10);
		appNk2(sb, b.getAzEntschStd2(), 10);
		appNum(sb, b.getAzunEntTage2(), 2);
		appNum(sb, b.getAzEntschTage2(), 2);
		appDate(sb, b.getBeginn3(), 8);
		appDate(sb, b.getEnde3(), 8);
		appNk2(sb, b.getNetto3(), 10);
		appNk2(sb, b.getBezAz3(), 10);
		appNk2(sb, b.getMaStd3(), 10);
		appNk2(sb, b.getAzunEntStd3(), 10);
		appNk2(sb, b.getAzEntschStd3(), 10);
		appNum(sb, b.getAzunEntTage3(), 2);
		appNum(sb, b.getAzEntschTage3(), 2);
	}

	/**
	 * DBHE is 32 characters (4+8+10+10), the same length as DBBE below, but with the date first
	 * instead of last.
	 */
	private static void appendDbhe(StringBuilder sb, EelDbhe b) {
		append(sb, "DBHE", 4);
		appDate(sb, b.getZahlBeginn(), 8);
		appNk2(sb, b.getEelBrutto(), 10);
		appNk2(sb, b.getEelNetto(), 10);
	}

	private static void appendDbbe(StringBuilder sb, EelDbbe b) {
		append(sb, "DBBE", 4);
		appNk2(sb, b.getBeitrPflBrutto(), 10);
		appNk2(sb, b.getBeitrPflNetto(), 10);
		appDate(sb, b.getZahlBeginn(), 8);
	}

	/**
	 * DBLT is 164 characters (4+8+8+40+1+1, then four dates of 8, three amounts of 10 and two text
	 * fields of 20).
	 */
	private static void appendDblt(StringBuilder sb, EelDblt b) {
		append(sb, "DBLT", 4);
		appDate(sb, b.getBvSeit(), 8);
		appDate(sb, b.getBvBis(), 8);
		append(sb, b.getBvAls(), 40);
		append(sb, b.getAusbVerh(), 1);
		append(sb, b.getVorer(), 1);
		appDate(sb, b.getVorerBeginn1(), 8);
		appDate(sb, b.getVorerEnde1(), 8);
		appDate(sb, b.getVorerBeginn2(), 8);
		appDate(sb, b.getVorerEnde2(), 8);
		appNk2(sb, b.getVwl(), 10);
		appNk2(sb, b.getBruttoSb(), 10);
		appNk2(sb, b.getNettoSb(), 10);
		append(sb, b.getMmVerzichtBeitrags(), 20);
		append(sb, b.getAeUebergangsbereich(), 20);
	}

	/**
	 * DBID is 64 characters: the identifier plus three 20-character texts.
	 */
	private static void appendDbid(StringBuilder sb, EelDbid b) {
		append(sb, "DBID", 4);
		append(sb, b.getAktenzeichenSv(), 20);
		append(sb, b.getAktenzeichenVu(), 20);
		append(sb, b.getReferenzId(), 20);
	}

	/**
	 * DBSD is 84 characters: the identifier plus four 20-character texts.
	 */
	private static void appendDbsd(StringBuilder sb, EelDbsd b) {
		append(sb, "DBSD", 4);
		append(sb, b.getDatensatzidursprung(), 20);
		append(sb, b.getVorname(), 20);
		append(sb, b.getFamilienname(), 20);
		append(sb, b.getAktenzeichenVu(), 20);
	}
}
