package com.dravodor.personnel.domain.reports.reportdatatransfer;

import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.global.healthfund.mapper.TypeOfHealthFundEnumMapper;
import com.dravodor.personnel.domain.reports.deuvstatementofcontribution.DEUVSOCDataTransferBean;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.framework.basictypes.PostalAddress;

import java.util.Date;

/**
 * Diese Klasse soll static methoden und finals enthalten, die in mehreren
 * SOCDataTransferHandlern gebraucht werden.
 */
public final class DEUVDataTransferHelper {
	/**
	 * Hauptkonstruktor
	 */
	private DEUVDataTransferHelper() {
	}
	 /**
     * Die ProduktID (Anbieter UNo)
     * Kennziffer in der Aufstellung der bekannten Softwarehersteller
     * (Anbieterschlüssel bei den Krankenkassen).
     */
    private static final String PROD_ID = "0379263";

    /**
     * Die Modul-Identifikation (DEÜV-Meldung).
     */
    private static final String MOD_ID = "82115280";

    /**
     * Die ProduktID (Anbieter UNo)
     * Kennziffer in der Aufstellung der bekannten Softwarehersteller
     * (Anbieterschlüssel bei den Krankenkassen).
     *
     * @return the ProduktID (Anbieter UNo)
     */
    public static String getProdId() {
        return PROD_ID;
    }

    /**
     * Die Modul-Identifikation (DEÜV-Meldung).
     *
     * @return the Module identity (reporting software result of DEÜV),
     */
    public static String getModId() {
        return MOD_ID;
    }

    /**
     * Bildet den Krankenkassenschlüssel auf den benötigten
     * DEÜV-Empfängerschlüssel ab.
     *
     * @param dEUVRecipientsKey wird hier übergeben
     *
     * @return der DEÜV-Empfängerschlüssel
     */
    public static String getNeededDEUVRecipientKey(String dEUVRecipientsKey) {
    	// Integer.parseInt throws NumberFormatException on null, empty or non-numeric keys, and
    	// leading or trailing blanks are not accepted, so callers must pass a trimmed numeric
    	// string.
    	int dEUVRecipientKeyint = Integer.parseInt(dEUVRecipientsKey);
        final TypeOfHealthFundEnum tOHFEnum =
        	TypeOfHealthFundEnumMapper.toTypeOfHealthFundEnum(dEUVRecipientKeyint);
        // Remaps the enum's ordinal-style value to the DEÜV recipient key, for example value 1
        // becomes key 3 and value 3 becomes key 7. The results 1 to 9 are exactly the keys that
        // getNeededDEUVRecipientName resolves to a name.
        switch (tOHFEnum.value()) {
        	case 0 :
        		dEUVRecipientKeyint = 1;
        		break;
        	case 1 :
        		dEUVRecipientKeyint = 3;
        		break;
        	case 2 :
        		dEUVRecipientKeyint = 2;
        		break;
        	case 3 :
        		 dEUVRecipientKeyint = 7;
        		 break;
        	case 4 :
        		 dEUVRecipientKeyint = 4;
        		 break;
        	case 5 :
        		dEUVRecipientKeyint = 5;
       			break;
        	case 6 :
        		dEUVRecipientKeyint = 6;
       			break;
        	case 7 :
        		dEUVRecipientKeyint = 9;
       			break;
        	case 8 :
        		dEUVRecipientKeyint = 8;
        		 break;
        	// Any enum value outside 0 to 8 aborts with an exception rather than returning a
        	// default key, so a new enum value needs a case here.
        	default :
        		throw new IllegalStateException(
        			"Unknown type of healthfund enum: " + tOHFEnum);
        }
        // The key is returned without padding, so a single digit such as "3" comes back as a
        // one-character string.
        return Integer.toString(dEUVRecipientKeyint);
    }
    /**
     * Liefert den Namen des DEÜV-Empfängers zum Empfängerschlüssel.
     *
     * @param dEUVRecipientsKey wird hier übergeben
     *
     * @return the Name der Krankenkasse bzw. "Keine Angaben" bei
     * unbekanntem Schlüssel
     */
    public static String getNeededDEUVRecipientName(String dEUVRecipientsKey) {
    	// The key must be the already mapped recipient key from getNeededDEUVRecipientKey, not the
    	// raw health fund value. A non-numeric string throws NumberFormatException instead of
    	// reaching the fallback.
    	int dEUVRecipientKeyint = Integer.parseInt(dEUVRecipientsKey);
        switch (dEUVRecipientKeyint) {
        	case 1 :
                return "AOK";
            case 2:
                return "BKK";
            case 3:
                return "IKK";
            case 4:
                return "See-Kasse";
            case 5:
                return "LKK";
            case 6:
                return "Knappschaft";
            case 7:
                return "AEV/VdAK";
            case 8:
            	return "Berufs. Versorg.";
            case 9:
            	return "Rentenversicherung";
        }
        // Unknown numeric keys, including 0 and negatives, fall through to this text instead of
        // throwing.
        return "Keine Angaben";
    }
    /**
     * Wandelt einen KBL-Enum-Wert der Krankenkassenart in den
     * entsprechenden VWE-Enum-Wert um.
     *
     * @param KBLinteger wird hier übergeben
     *
     * @return der VWE-Enum-Wert als String bzw. "Keine Angaben" bei
     * unbekanntem Wert
     */
    public static String convertKBLTypeOfHealthFundEnumIntValueToVWE(
    		String KBLinteger) {
    	// A non-numeric input throws NumberFormatException. Only numeric values outside 1 to 7
    	// reach the "Keine Angaben" fallback.
    	int dEUVRecipientKeyint = Integer.parseInt(KBLinteger);

        //Hier wird tatsächlich kein  NULL_ENUM usw. zurückgegeben!
    	switch (dEUVRecipientKeyint) {
    		// Keys 2, 4, 5 and 6 map to themselves, while 1, 3 and 7 become 0, 1 and 3. For
    		// example, "7" yields "3".
    		case 1 :
        		return "0";
        	case 2 :
        		return "2";
        	case 3 :
        		return "1";
        	case 4 :
        		return "4";
        	case 5 :
        		return "5";
        	case 6 :
        		return "6";
        	case 7 :
        		return "3";
       }
       // The fallback is text, not a number, so callers that parse the result must handle this
       // string.
       return "Keine Angaben";
    }
    /**
     * Wandelt einen VWE-Enum-Wert der Krankenkassenart in den
     * entsprechenden KBL-Enum-Wert um.
     *
     * @param VWEinteger wird hier übergeben
     *
     * @return der KBL-Enum-Wert als String bzw. "Keine Angaben" bei
     * unbekanntem Wert
     */
    public static String convertVWETypeOfHealthFundEnumIntValueToKBL(
    		int VWEinteger) {
    	// This is the inverse of the KBL-to-VWE table. For example, 3 yields "7", so applying the
    	// two methods one after the other gives back the
    	// input.
    	switch (VWEinteger) {
    		case 0 :
        		return "1";
        	case 2 :
        		return "2";
        	case 1 :
        		return "3";
        	case 4 :
        		return "4";
        	case 5 :
        		return "5";
        	case 6 :
        		return "6";
        	case 3 :
        		return "7";
       }
       return "Keine Angaben";
    }


    /**
     * appendDSKOSatz
     *
     * @param sBuffer StringBuilder
     * @param verfahren String
     * @param dBean DEUVSOCDataTransferBean
     * @param dEUVSenderTP DEUVSenderTP
     */
    public static void appendDSKOSatz(
            StringBuilder sBuffer, String verfahren,
            DEUVSOCDataTransferBean dBean, DEUVSenderTP dEUVSenderTP) {
        // The field order and widths here fix the layout of the DSKO record. Reordering, adding or
        // resizing any field shifts every later position in the record.
        sBuffer.append("DSKO");

        sBuffer.append(verfahren); //Verfahren

        // Alphanumeric fields are padded to a fixed width by makeToNeededAlphanumericLeftLength,
        // so the record length does not depend on how long the input is.
        sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(dBean.getVAbsenderNr(), 15));
        sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(dBean.getVEmpfaengerNr(), 15));

        sBuffer.append("04");

        // The timestamp is taken at call time, so two calls produce different records even with
        // identical input.
        String dSKODatum = DeuvBasics
                .formatDEUVTimestamp(new Date());
        sBuffer.append(ReportDataTransfer.makeToNeededNumberLengthPEM(dSKODatum, 20));

        //Das Flag zur Übertragung der Abrechnungsparameter
        sBuffer.append('0');
        //Das Flag zur Übertragung der monatlichen Beiträge
        sBuffer.append('0');
        //die Absendernummer 8-stellig, gefolgt von 7 Leerzeichen
        sBuffer.append(
                ReportDataTransfer.makeToNeededNumberLength(dBean.getVAbsenderNr(), 8) + "       ");
        //die ProdukIt Nummer
        sBuffer.append(getProdId());
        //die Modul-Identifikation
        sBuffer.append(getModId());
        // Name2 and Name3 are written as blank fixed-width fields so that the address fields stay
        // at their positions.
        sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(dEUVSenderTP.getName(), 30));
        //Name2
        sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 30));
        //Name3
        sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 30));

        // getAddress must not return null, because the postal code, city and street are read from
        // it with no check.
        PostalAddress postalAdress = dEUVSenderTP.getAddress();
        sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(postalAdress.getPostalCode(), 10));
        sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(postalAdress.getCity(), 34));
        sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(postalAdress.getStreet(), 33));
        // This blank 9-character field keeps the sex field at its fixed position after the street.
        sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 9));
        sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(dEUVSenderTP.getSex(), 1));

        Communication communication = dEUVSenderTP
                .getCommunication();

        // Without communication data, the person in charge fills the contact field and the
        // telephone, fax and e-mail fields are left blank at full width. Both branches therefore
        // write 30+20+20+70 = 140 characters.
        if (communication == null) {
        	sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(dEUVSenderTP
                    .getPersonInCharge(), 30));
          sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 20));
          sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 20));
          sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 70));
        }
        else {
            sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(communication
                    .getContactPerson(), 30));
            sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(communication
                    .getTelephoneNumber(), 20));
            sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(communication
                    .getFaxNumber(), 20));
            sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(communication
                    .getEMailAddress(), 70));
        }
        // The record ends with 5 blank characters of padding.
        sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 5));
    }

    /**
     *
     * @param sBuffer StringBuilder
     * @param dBean DEUVSOCDataTransferBean
     * @param fileNumber String
     * @param counterDatas int
     */
    public static void appendNachlaufSatz(
            StringBuilder sBuffer, DEUVSOCDataTransferBean dBean,
            String fileNumber, int counterDatas) {
        // The counter is passed to the overload as decimal text and is zero-padded there to 8
        // digits by makeToNeededNumberLengthPEM.
        String counterDatasString = Integer.toString(counterDatas);
        // All header values come from the bean's N-prefixed getters, not the V-prefixed ones used
        // for the Vorlaufsatz.
        appendNachlaufSatz(sBuffer, dBean.getNKennung(),
                dBean.getNVerfIntMerkmal(), dBean.getNAbsenderNr(),
                dBean.getNEmpfaengerNr(), dBean.getNErstDatDatei(), fileNumber,
                counterDatasString);
    }



     /**
     * appendNachlaufSatz
     *
     * @param sBuffer StringBuilder
     * @param kennung String
     * @param verfIntMerkmal String
     * @param absenderNr String
     * @param empfaengerNr String
     * @param erstDatDatei String
     * @param fileNumber String
     * @param counterDatasString String
     */
    public static void appendNachlaufSatz(
            StringBuilder sBuffer, String kennung, String verfIntMerkmal,
            String absenderNr, String empfaengerNr, String erstDatDatei,
            String fileNumber, String counterDatasString) {

        // The trailer repeats the Vorlaufsatz fields in the same widths (4, 5, 15, 15, 8, 6) and
        // then adds the 8-digit record count.
        sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(kennung, 4));

        sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(verfIntMerkmal, 5));

        sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(absenderNr, 15));
        sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(empfaengerNr, 15));

        //Datum der ersten Datei
        sBuffer.append(ReportDataTransfer.makeToNeededNumberLengthPEM(erstDatDatei, 8));

        sBuffer.append(ReportDataTransfer.makeToNeededNumberLengthPEM(fileNumber, 6));

        sBuffer.append(ReportDataTransfer.makeToNeededNumberLengthPEM(counterDatasString, 8));

    }




    /**
     * Methode, die in sBuffer den Vorlaufsatz baut.
     *
     * @param sBuffer StringBuilder
     * @param dBean DEUVSOCDataTransferBean
     * @param fileNumber String
     */
    public static void appendVorlaufSatz(
            StringBuilder sBuffer, DEUVSOCDataTransferBean dBean,
            String fileNumber) {
        // This delegates to appenVorlaufSatz; the missing "d" in that method's name is part of the
        // public API.
        appenVorlaufSatz(sBuffer, dBean.getVKennung(),
                dBean.getVVverfIntMerkmal(), dBean.getVAbsenderNr(),
                dBean.getVEmpfaengerNr(), dBean.getVErstDatumDati(),
                fileNumber);
    }

    /**
     * appenVorlaufSatz
     *
     * @param sBuffer StringBuilder
     * @param vKennung String
     * @param verfIntMerkmal String
     * @param vAbsenderNr String
     * @param vEmpfaendernr String
     * @param vErstDatumDatei String
     * @param fileNumber String
     */
    public static void appenVorlaufSatz(
            StringBuilder sBuffer, String vKennung, String verfIntMerkmal,
            String vAbsenderNr, String vEmpfaendernr, String vErstDatumDatei,
            String fileNumber) {

        // Tranportfeld1 Dateikennung
        sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(vKennung, 4));

        sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(verfIntMerkmal, 5));

        sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(vAbsenderNr, 15));

        sBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(vEmpfaendernr, 15));

        //Datum der ersten Datei
        sBuffer.append(ReportDataTransfer.makeToNeededNumberLengthPEM(vErstDatumDatei, 8));

        // The Vorlaufsatz ends after the 6-digit file number, while the trailer adds a record
        // count after it.
        sBuffer.append(ReportDataTransfer.makeToNeededNumberLengthPEM(fileNumber, 6));
    }


}
