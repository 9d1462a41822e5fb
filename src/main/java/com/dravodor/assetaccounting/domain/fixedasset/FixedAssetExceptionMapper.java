/*
 * Builds the BusinessDomainException objects that fixed-asset checks report, for example missing
 * fields, bad number ranges, wrong accounts, depreciation rates above a limit, and assets that
 * cannot be deleted. A single static ErrorList pairs each numeric error code with a default
 * message text. Each static factory picks one code, reads that code's text from the list and
 * passes it on to ExceptionMapper.makeDomainException, together with the class name, the operation
 * and the asset code. The factories only build and return the exception, so the caller decides
 * whether to throw it. There is no instance state, and the methods do not depend on each other or
 * on call order.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorListManager;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Translates all exceptions of classe FixedAsset.
 */
public class FixedAssetExceptionMapper {
    
    /**
     * CLASS_GENERAL is both the name the ErrorList is built with and the first argument of every
     * makeDomainException call below. Changing it therefore changes the list's name and the class
     * name carried by every exception at once.
     */
    private static final String CLASS_GENERAL = "FixedAsset";
    
    /**
     * Error numbers run consecutively from 2350 to 2414, and every constant has exactly one
     * ErrorMessage in mErrorList. Adding an error takes three steps: a fresh number here, a
     * matching ErrorMessage in the list, and a factory that passes that number both to
     * getDefaultString and to makeDomainException. Reusing a number would put two texts under one
     * key.
     */
    private static final int NOCODE = 2350;
    private static final int NAME = 2351;
    private static final int AUTOMATICCODE = 2352;
    private static final int NEXTAUTOMATICCODE = 2353;
    private static final int SHORTNAME = 2354;
    private static final int NAMEOFASSET = 2355;
    private static final int TONUMBER = 2356;
    private static final int TONUMBERLAST = 2357;
    /**
     * The ten-character limit exists only in this code's message text. Nothing in this class
     * measures a prefix; makePrefixSizeException just builds the exception once a caller has found
     * the prefix too long.
     */
    private static final int PREFIXSIZE = 2358;
    private static final int MINNUMOFDIGITS = 2359;
    /**
     * This is the only message text with a "$1" placeholder, and makeMaxNumOfDigitsException fills
     * it in. Any other factory would pass that placeholder through unchanged.
     */
    private static final int MAXNUMOFDIGITS = 2360;
    private static final int MININCREMENT = 2361;
    private static final int MAXINCREMENT = 2362;
    private static final int ACQUISITIONDATE = 2363;
    private static final int COMMISSIONINGDATE = 2364;
    private static final int ASSETACCOUNT = 2365;
    private static final int MAINORSUB = 2366;
    private static final int MAINOFSUB = 2367;
    /**
     * NOUSEFULLLIFE is the one code whose text is looked up per locale, in
     * makeUsefullLifeException. Every other code always uses the default text from mErrorList.
     */
    private static final int NOUSEFULLLIFE = 2368;
    private static final int NOVALUATIONACCOUNT = 2369;
    private static final int VALUATIONACCOUNTTYPE = 2370;
    private static final int NONEWADDOFFSETACCOUNT = 2371;
    private static final int NODISPOSALOFFSETACCOUNT = 2372;
    private static final int NOMAINASSET = 2373;
    private static final int RETIREMENTDATE = 2374;
    private static final int ADDITIONINTERMEDIATEACCOUNTEXISTENCE = 2375;
    private static final int ASSETACCOUNTWRONG = 2376;
    private static final int ADDITIONINTERMEDIATEACCOUNTWRONG = 2377;
    private static final int DISPOSALINTERMEDIATEACCOUNTEXISTENCE = 2378;
    private static final int DISPOSALINTERMEDIATEACCOUNTWRONG = 2379;
    private static final int SUBFIXEDASSETSEXISTS = 2380;
    private static final int FIXEDASSETSFORGROUPEXISTS = 2381;
    private static final int DECLININGBALANCEPERCENT20WRONG = 2382;
    private static final int DECLININGBALANCEPERCENT30WRONG = 2383;
    private static final int LINEARPERCENTWRONG = 2384;
    private static final int NOPREVIEW = 2385;
    private static final int NOCOSTCENTRE = 2386;
    private static final int ASSETCODENOTCHANGABLE = 2387;
    private static final int INSURANCEVALUENEGATIVE = 2388;
    private static final int CALCMETHODINVALID = 2389;
    private static final int CALCMETHODINVALIDFROM = 2390;
    private static final int ASSETACTIVATED = 2391;
    private static final int CALCMETHODMISSING = 2392;
    private static final int CALCMETHODWRONG = 2393;
    private static final int USEFULLLIFENOTOFFICIAL = 2394;
    private static final int NODELETE = 2395;
    private static final int HALFYEARRULEWRONG = 2396;
    private static final int DECLININGBALANCEPERCENT25WRONG = 2397;
    private static final int DEPRSTARTDATENOTFILLED = 2398;
    private static final int DEGRMETHODNOTVALID = 2399;
    private static final int NODEPAREABYCREATEASSETGROUP = 2400;
    private static final int COSTCENTRENOTVALID = 2401;
    private static final int COSTCENTRENOTVALIDDATELASTAFA = 2402;
    private static final int FIXEDASSETALREADYEXISTS = 2403;
    private static final int FIXDEPRAMOUNTNOTFILLED = 2404;
    private static final int FIXDEPRAMOUNTTOHIGH = 2405;
    private static final int NODISPOSALINTERMEDIATEACCOUNT = 2406;
    private static final int SAMECODE = 2407;
    private static final int LOWVALUEASSETTOHIGH = 2408;
    private static final int NOCALCMETHODFORBELOWZERO = 2409;
    private static final int DECLININGBALANCEPERCENT25WRONG_COVID19 = 2410;
    private static final int COSTCENTRENOTVALIDDEPRUNTILDATE = 2411;
	private static final int DECLININGBALANCEPERCENT20WRONG_2024 = 2412;
    private static final int NODELETEFOREXISTINGADDITIONS = 2413;
    private static final int DECLININGBALANCEPERCENT30WRONG_2025 = 2414;

    /**
     * The list is built once, when the class is initialised, and is read by every factory here.
     * Most default texts are German, while NOCOSTCENTRE, ASSETCODENOTCHANGABLE,
     * USEFULLLIFENOTOFFICIAL and ASSETACTIVATED have English texts. Entry order does not follow
     * the numbers; for example, USEFULLLIFENOTOFFICIAL (2394) comes before INSURANCEVALUENEGATIVE
     * (2388). That is harmless because getDefaultString is always called with an error number,
     * never with a position.
     */
    @Translatable(type = Translatable.Type.ERRORLIST)
    @Errors()
    private static final ErrorList mErrorList =
            new ErrorList(CLASS_GENERAL, new ErrorMessage[] { 
                    new ErrorMessage(NOCODE,
                            "Das Feld CODE muß gefüllt sein !"),
                    new ErrorMessage(NAME,
                            "Das Feld NAME muß gefüllt sein !"),
                    new ErrorMessage(AUTOMATICCODE,
                            "Die automatische Vergabe der Anlagennummer überschreitet den BIS-Wert ! Bitte überprüfen Sie die Einstellungen in der Anlagengruppe."),
                    new ErrorMessage(NEXTAUTOMATICCODE,
                            "Die nächste automatisch vergebene Anlagennummer wird den BIS-Wert überschreiten ! Bitte überprüfen Sie die Einstellungen in der Anlagengruppe."),
                    new ErrorMessage(SHORTNAME,
                            "Das Feld KURZNAME muß gefüllt sein !"),
                    new ErrorMessage(NAMEOFASSET,
                            "Das Feld BEZEICHNUNG DES ANLAGEGUTS muß gefüllt sein !"),
                    new ErrorMessage(TONUMBER,
                            "Der Wert in Feld TO ASSET NUMBER muss größer sein als der Wert in Feld START ASSET NUMBER !"),
                    new ErrorMessage(TONUMBERLAST,
                            "Der Wert in Feld TO ASSET NUMBER muss größer sein als der Wert in Feld LAST ASSIGNED ASSET NUMBER !"),
                    new ErrorMessage(PREFIXSIZE,
                            "Das Prefix darf maximal 10 Zeichen lang sein !"),
                    new ErrorMessage(MINNUMOFDIGITS,
                            "Der Wert in Feld NUMBER OF DIGITS darf nicht kleiner als 1 sein !"),
                    new ErrorMessage(MAXNUMOFDIGITS,
                            "NUMBER OF DIGITS darf zusammen mit der Länge des Prefix 15 nicht überschreiten ! \nBei dem derzeitigen Prefix darf NUMBER OF DIGITS nicht kleiner als 1 und nicht größer als $1 sein."),
                    new ErrorMessage(MININCREMENT,
                            "Der Wert in Feld INCREMENT darf nicht kleiner als 1 sein !"),
                    new ErrorMessage(MAXINCREMENT,
                            "Der Wert in Feld INCREMENT ist zu groß ! Damit würde bei der nächsten Neuanlage der Grenzwert in TO ASSET NUMBER überschritten."),
                    new ErrorMessage(ACQUISITIONDATE,
                            "Bitte geben Sie das Anschaffungsdatum ein !"),
                    new ErrorMessage(COMMISSIONINGDATE,
                            "Das Inbetriebnahmedatum darf nicht kleiner als das Anschaffungsdatum sein !"),
                    new ErrorMessage(ASSETACCOUNT,
                            "Das Feld ASSET ACCOUNT muß gefüllt sein !"),
                    new ErrorMessage(MAINORSUB,
                            "Zu diesem Anlagegut existieren Unteranlagen. Es darf deshalb selbst keine Unteranlage sein !"),
                    new ErrorMessage(MAINOFSUB,
                            "Das Haupt-Anlagegut zu dieser Unteranlage darf selbst keine Unteranlage sein !"),
                    new ErrorMessage(NOUSEFULLLIFE,
                            "Die Nutzungsdauer muss mindestens einen Monat betragen !"),
                    new ErrorMessage(NOVALUATIONACCOUNT,
                            "Das Feld WERTBERICHTIGUNGSKONTO AFA muß gefüllt sein !"),
                    new ErrorMessage(VALUATIONACCOUNTTYPE,
                            "Das VALUATION ACCOUNT muß ein Aktiv- oder Passivkonto sein !"),
                    new ErrorMessage(NONEWADDOFFSETACCOUNT,
                            "Das Feld VERRECHNUNGSKTO. ZUGANG muß gefüllt sein !"),
                    new ErrorMessage(NODISPOSALOFFSETACCOUNT,
                            "Das Feld VERRECHNUNGSKTO. ABGANG muß gefüllt sein !"),
                    new ErrorMessage(NOMAINASSET,
                            "Das Feld VON ANLAGE muss gefüllt sein, da es sich bei diesem Anlagegut um eine Unteranlage handelt !"),
                    new ErrorMessage(RETIREMENTDATE,
                            "Das Abgangsdatum darf nicht kleiner als das Anschaffungsdatum sein !"),
                    new ErrorMessage(ADDITIONINTERMEDIATEACCOUNTEXISTENCE,
                            "Das Zugangs-Verrechnungskonto aus der Wiedervorlage ist in EINSTELLUNGEN ANLAGENBUCHFÜHRUNG nicht vorhanden !"),
                    new ErrorMessage(ASSETACCOUNTWRONG,
                            "Das im Anlagenstamm eingegebene ANLAGENKONTO stimmt nicht mit dem aus der Wiedervorlage überein !"),
                    new ErrorMessage(ADDITIONINTERMEDIATEACCOUNTWRONG,
                            "Das im Anlagenstamm eingegebene VERRECHNUNGSKONTO ZUGANG stimmt nicht mit dem aus der Wiedervorlage überein !"),
                    new ErrorMessage(DISPOSALINTERMEDIATEACCOUNTEXISTENCE,
                            "Das Abgangs-Verrechnungskonto aus der Wiedervorlage ist in EINSTELLUNGEN ANLAGENBUCHFÜHRUNG nicht vorhanden !"),
                    new ErrorMessage(DISPOSALINTERMEDIATEACCOUNTWRONG,
                            "Das im Anlagenstamm eingegebene VERRECHNUNGSKONTO ABGANG stimmt nicht mit dem aus der Wiedervorlage überein !"),
                    new ErrorMessage(SUBFIXEDASSETSEXISTS,
                            "Zu der Anlage existieren noch Unteranlagen, sie kann deshalb nicht gelöscht werden !"),
                    new ErrorMessage(FIXEDASSETSFORGROUPEXISTS,
                            "Es existieren noch zu der Gruppe gehörige Anlagegüter, sie kann deshalb nicht gelöscht werden !"),
                    new ErrorMessage(DECLININGBALANCEPERCENT20WRONG,
                            "Vom 01.01.2001 bis zum 31.12.2005 darf der Afa-Satz bei degressiver Abschreibung max. 20 % betragen !"),
                    new ErrorMessage(DECLININGBALANCEPERCENT30WRONG,
                            "Vor dem 01.01.2001 und in den Jahren 2006 und 2007 darf der Afa-Satz bei degressiver Abschreibung max. 30 % betragen !"),
                    new ErrorMessage(LINEARPERCENTWRONG,
                            "Der Abschreibungs-Satz der linearen Abschreibung ist größer als der gesetzlich zulässige !"),
                    new ErrorMessage(NOPREVIEW,
                            "Für diese Anlagenart kann keine Abschreibungsvorschau erstellt werden !"),
                    new ErrorMessage(NOCOSTCENTRE,
                            "No cost centres defined."),
                    new ErrorMessage(ASSETCODENOTCHANGABLE,
							"The asset code cannot be changed."),
					new ErrorMessage(USEFULLLIFENOTOFFICIAL,
								"The fixed asset has to refer to an entry in the official table of the average useful lives."),
                    new ErrorMessage(INSURANCEVALUENEGATIVE,
					    						"Der Versicherungswert darf nicht negativ sein !"),
					new ErrorMessage(CALCMETHODINVALID,
							"Die Abschreibungsart darf gemäß ihres Gültigkeitszeitraumes nicht mehr benutzt werden !"),
					new ErrorMessage(CALCMETHODINVALIDFROM,
							"Die Abschreibungsart darf gemäß ihres Gültigkeitszeitraumes noch nicht benutzt werden !"),
					new ErrorMessage(ASSETACTIVATED,
							"Fixed Asset is already activated !"),
					new ErrorMessage(CALCMETHODMISSING,
							"Für diese Anlagenart muss eine Berechnungsmethode vom Typ Abschreibungsart hinterlegt werden !"),
					new ErrorMessage(CALCMETHODWRONG,
							"Die Abschreibungsart für diesen Anlagentyp muss LINEAR sein, die Abschreibungsbasis muss der Anschaffungswert "
							+ "sein, der Prozentsatz muss 20,00 sein und der Zeitraum 5 Jahre"),
					new ErrorMessage(NODELETE,
									"Das Anlagegut kann nicht gelöscht werden, weil Bewegungen vom Typ Umbuchung vorhanden sind, "
									+ "und somit ein korrespondierendes Anlagegut mit einer korrespondierenden Bewegung existiert!"),
					new ErrorMessage(HALFYEARRULEWRONG,
						   "Die Halbjahresregelung beim Abschreibungsbeginn ist in Deutschland nicht mehr zulässig !"),
					new ErrorMessage(DECLININGBALANCEPERCENT25WRONG,
							"Vom 01.01.2009 bis zum 31.12.2010 darf der Afa-Satz bei degressiver Abschreibung max. 25 % betragen !"),
					new ErrorMessage(DEPRSTARTDATENOTFILLED,
								"Das Datum des Abschreibungsbeginns muss gefüllt sein !"),
					new ErrorMessage(DEGRMETHODNOTVALID,
									"Die degressive Abschreibung darf in diesem Jahr nicht verwendet werden !"),
					new ErrorMessage(NODEPAREABYCREATEASSETGROUP,
							  "Für diese Firma existiert kein Bewertungsbereich."),
					new ErrorMessage(COSTCENTRENOTVALID,
									"Die Kostenstelle ist zum aktuellen Verarbeitungsdatum des Anlagegutes nicht gültig! Bitte die Gültigkeit der Kostenstelle überprüfen."),
					new ErrorMessage(COSTCENTRENOTVALIDDATELASTAFA,
									"Die Kostenstelle ist zum Datum der letzten AfA des Anlagegutes nicht gültig! Bitte die Gültigkeit der Kostenstelle überprüfen."),
					new ErrorMessage(FIXEDASSETALREADYEXISTS,
									"Es existiert bereits ein Anlagegut bzw. eine Anlagengruppe mit dem selben Code!"),
					new ErrorMessage(FIXDEPRAMOUNTNOTFILLED,
									"Für diese Abschreibungsart muss im Feld FESTER ABSCHREIBUNGSBETRAG ein gültiger Wert hinterlegt werden!"),
					new ErrorMessage(FIXDEPRAMOUNTTOHIGH,
									"Der hinterlegte, fixe Abschreibungsbetrag darf nicht höher als der Anschaffungswert sein!"),
					new ErrorMessage(NODISPOSALINTERMEDIATEACCOUNT,
							"Bei Voll- oder Teilabgängen aus der Wiedervorlage MUSS in den EINSTELLUNGEN ANLAGENBUCHFÜHRUNG die Option VERRECHNUNGSKONTO ABGÄNGE ausgewählt werden. "
							+ "Die genutzten Verrechnungskonten müssen dann tabellarisch erfasst werden!"),
					new ErrorMessage(SAMECODE,
							"Der neue Code (Anlagennummer) ist identisch mit dem vorherigen!"),
					new ErrorMessage(LOWVALUEASSETTOHIGH,
									"Die GWG-Grenze wurde ab dem 01.01.2018 auf 800 Euro angehoben. Der Anschaffungswert pro GWG ist deshalb zu hoch! "
                                   + "Für Sammelposten (-> 800 Euro) muss eine Mengeneinheit für Stück und die entspr. Menge verwendet werden!"),
                    new ErrorMessage(NOCALCMETHODFORBELOWZERO,
                        			"Die Abschreibungsart bei kalkulatorischer Abschreibung unter Null muss als Basis den Anschaffungs- oder "
                        			+ "Wiederbeschaffungswert haben. Nicht aber den Restbuchwert, da dieser negativ sein kann."),
                    new ErrorMessage(DECLININGBALANCEPERCENT25WRONG_COVID19,
                            "Gemäß Corona Steuerhilfegesetz ist für die Jahre 2020 und 2021 die degressive Abschreibung wieder "
                          + "zulässig. Der Prozentsatz ist auf 25 begrenzt. Maximal jedoch darf Dieser nur dem 2,5 fachen des "
                          + "linearen %-Satzes entsprechen ! "),
                    new ErrorMessage(COSTCENTRENOTVALIDDEPRUNTILDATE,
                                "Die Kostenstelle des Anlagegutes ist zum 'Bis'Datum der Abschreibung nicht gültig! Bitte die Gültigkeit der Kostenstelle überprüfen."),
					new ErrorMessage(DECLININGBALANCEPERCENT20WRONG_2024,
							"Gemäß Wachstumschancengesetz 2024 ist vom 01.04.2024 bis zum 31.12.2024 die degressive Abschreibung wieder "
						  + "zulässig. Der Prozentsatz ist auf 20 begrenzt. Maximal jedoch darf Dieser nur dem 2-fachen des "
						  + "linearen %-Satzes entsprechen ! "),
					new ErrorMessage(NODELETEFOREXISTINGADDITIONS,
							"Das Anlagegut kann nicht gelöscht werden, weil es als Altzugang übernommen wurde. Das Löschen muss mit der Bewegungsart Vollabgang erfolgen!"),
                new ErrorMessage(DECLININGBALANCEPERCENT30WRONG_2025,
                        "Gemäß Investitionssofortprogramm 2025 ist vom 01.07.2025 bis zum 31.12.2027 die degressive Abschreibung wieder "
                        + "zulässig. Der Prozentsatz ist auf 30 begrenzt. Maximal jedoch darf Dieser nur dem 3-fachen des "
                        + "linearen %-Satzes entsprechen ! ")
		});

    /**
     * Like every factory in this class, this one only returns the exception and the caller must
     * throw it. The signature takes the asset code first and the operation second, but
     * makeDomainException receives class name, operation, asset code, error number and text, in
     * that order.
     */
    public static BusinessDomainException makeNameException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, NAME,
        		mErrorList.getDefaultString(NAME));
    	}
    
	/**
	 * This is raised when the CODE field itself is empty, so there is no asset code to report. An
	 * empty string goes into the code position of makeDomainException instead.
	 */
	public static BusinessDomainException makeNoCodeException(String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, "", NOCODE, 
				mErrorList.getDefaultString(NOCODE));
	}
	
    /**
     * Used when the asset number being assigned automatically has already passed the group's upper
     * ("BIS") limit, going by the message text. Compare makeNextAutomaticNumberException, which
     * covers the following number.
     */
    public static BusinessDomainException makeAutomaticNumberAllocationException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, AUTOMATICCODE,
                mErrorList.getDefaultString(AUTOMATICCODE));
    }
    
    /**
     * This is the look-ahead counterpart of makeAutomaticNumberAllocationException. It uses
     * NEXTAUTOMATICCODE, whose text says the next automatically assigned number will pass the
     * limit, so it can report the problem one allocation early.
     */
    public static BusinessDomainException makeNextAutomaticNumberException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, NEXTAUTOMATICCODE,
                mErrorList.getDefaultString(NEXTAUTOMATICCODE));
    }    

    /**
     * Reports an empty short-name field. It takes the same two arguments, and builds the exception
     * the same way, as makeNameException.
     */
    public static BusinessDomainException makeShortNameException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, SHORTNAME,
        		mErrorList.getDefaultString(SHORTNAME));
    	}
    
    /**
     * Reports an empty asset-description field, under the NAMEOFASSET code rather than NAME.
     * Callers can therefore tell the asset description apart from the general name field.
     */
    public static BusinessDomainException makeNameOfAssetException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, NAMEOFASSET,
        		mErrorList.getDefaultString(NAMEOFASSET));
    	}

    /**
     * TONUMBER states that the end of the number range must be greater than its start. It is kept
     * separate from TONUMBERLAST, which compares the end with the last number already assigned.
     */
    public static BusinessDomainException makeToNumberException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, TONUMBER,
        		mErrorList.getDefaultString(TONUMBER));
    	}

    /**
     * Used when the range end is not greater than the last assigned number. The message text is
     * fixed and carries no values, so the actual numbers are not included in the exception.
     */
    public static BusinessDomainException makeToNumberWithLastNumberException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, TONUMBERLAST,
        		mErrorList.getDefaultString(TONUMBERLAST));
    	}

	/**
	 * This only builds the prefix-length exception. The length test itself happens in the caller.
	 */
	public static BusinessDomainException makePrefixSizeException(String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, PREFIXSIZE,
				mErrorList.getDefaultString(PREFIXSIZE));
	}
	
    /**
     * The lower bound for the digit count is written as 1 in the message text. This method takes
     * no value, so the text cannot report the digit count that was actually entered.
     */
    public static BusinessDomainException makeMinNumOfDigitsException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, MINNUMOFDIGITS,
        		mErrorList.getDefaultString(MINNUMOFDIGITS));
    	}
    
    /**
     * This factory fills the upper bound into the message text. replaceSubString receives the
     * default text, the placeholder "$1" and the decimal form of pMaxValue. For pMaxValue 12, the
     * text ends "nicht kleiner als 1 und nicht größer als 12 sein." A negative value would appear
     * with its minus sign, because Integer.toString keeps it.
     */
    public static BusinessDomainException makeMaxNumOfDigitsException(String pFixedAssetCode, String pOperation, int pMaxValue) {
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, MAXNUMOFDIGITS,
    			StringMapper.replaceSubString(mErrorList.getDefaultString(MAXNUMOFDIGITS), "$1", Integer.valueOf(pMaxValue).toString()));
		}

    /**
     * This is paired with makeMaxIncrementException. This one reports an increment below 1, the
     * other one an increment so large that the next new asset would pass the range end.
     */
    public static BusinessDomainException makeMinIncrementException(String pFixedAssetCode, String pOperation) {
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, MININCREMENT,
    			mErrorList.getDefaultString(MININCREMENT));
	}

	/**
	 * The message text refers to the next new asset passing TO ASSET NUMBER. No numbers are put
	 * into the text, so the caller must reach this conclusion before calling.
	 */
	public static BusinessDomainException makeMaxIncrementException(String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, MAXINCREMENT,
				mErrorList.getDefaultString(MAXINCREMENT));
	}

    /**
     * Reports a missing acquisition date. The commissioning-date and retirement-date factories
     * below compare against this date.
     */
    public static BusinessDomainException makeAcquisitionDateException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, ACQUISITIONDATE,
        		mErrorList.getDefaultString(ACQUISITIONDATE));
    	}    
    
    /**
     * COMMISSIONINGDATE covers a commissioning date earlier than the acquisition date. A missing
     * acquisition date has its own code, ACQUISITIONDATE.
     */
    public static BusinessDomainException makeCommissioningDateException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, COMMISSIONINGDATE,
        		mErrorList.getDefaultString(COMMISSIONINGDATE));
    	}    

    /**
     * Reports an empty asset account field. A filled account that does not match the resubmission
     * record uses ASSETACCOUNTWRONG instead, via makeAssetAccountWrongDomainException.
     */
    public static BusinessDomainException makeAssetAccountException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, ASSETACCOUNT,
        		mErrorList.getDefaultString(ASSETACCOUNT));
    	}
    
    /**
     * MAINORSUB is used for an asset that has sub-assets but is itself marked as a sub-asset.
     * Together with MAINOFSUB, these two codes reject any hierarchy deeper than main asset plus
     * sub-asset.
     */
    public static BusinessDomainException makeMainOrSubException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, MAINORSUB,
        		mErrorList.getDefaultString(MAINORSUB));
    	}
    
    /**
     * MAINOFSUB is the other half of that rule: the main asset chosen for a sub-asset must not
     * itself be a sub-asset.
     */
    public static BusinessDomainException makeMainOfSubException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, MAINOFSUB,
        		mErrorList.getDefaultString(MAINOFSUB));
    	}
    
    /**
     * This is the only factory that can return a localised text. It starts from the default text
     * and tries to replace it with the text for pLanguage's locale. It always returns an
     * exception, whatever happens during the lookup.
     */
    public static BusinessDomainException makeUsefullLifeException(String pFixedAssetCode, String pOperation, Language pLanguage) {
    	// The default is assigned first, so reason already holds a usable text when pLanguage is
    	// null or when the lookup below throws.
    	String reason = mErrorList.getDefaultString(NOUSEFULLLIFE);
    	try {
    		// With a null language no bean lookup happens at all, and the default text is used.
    		if (pLanguage != null) {
    			// The manager is fetched by bean name and type on each call, not stored in a
    			// field, so the class does not need that bean in order to load.
    			ErrorListManager errorListManager = UtilitiesManager.getBean("errorListManager", ErrorListManager.class);
    			// The lookup key is the locale, the list's module and the same NOUSEFULLLIFE
    			// number. This keeps the localised text tied to the entry whose default text was
    			// assigned above.
    			reason = errorListManager.getErrorMessage(pLanguage.getLocale(), mErrorList.getModule(), NOUSEFULLLIFE);
    			}
    		}
    	catch (Exception e) {
    		// dann bleibt es beim Default-Text aus der Fehlerliste
    		}
    	
        // At this point reason holds either the localised text or the default text. The error
        // number passed is NOUSEFULLLIFE in both cases.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, NOUSEFULLLIFE, reason);
	}

	/**
	 * Reports an empty valuation account for depreciation. An account that is filled but of the
	 * wrong kind is reported with VALUATIONACCOUNTTYPE instead.
	 */
	public static BusinessDomainException makeNoValuationAccountException(String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, NOVALUATIONACCOUNT,
				mErrorList.getDefaultString(NOVALUATIONACCOUNT));
	}

	/**
	 * Used when the valuation account is neither an asset nor a liability account, going by the
	 * text. This class only reports the result; the account type is checked elsewhere.
	 */
	public static BusinessDomainException makeValuationAccountTypeException(String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, VALUATIONACCOUNTTYPE,
				mErrorList.getDefaultString(VALUATIONACCOUNTTYPE));
	}

	/**
	 * Reports the missing offset account for additions. Its disposal counterpart is
	 * makeNoDisposalOffsetAccountException.
	 */
	public static BusinessDomainException makeNoNewAddOffsetAccountException(String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, NONEWADDOFFSETACCOUNT,
				mErrorList.getDefaultString(NONEWADDOFFSETACCOUNT));
	}

	/**
	 * Reports the missing offset account for disposals, under its own code so that it is not
	 * confused with the additions case.
	 */
	public static BusinessDomainException makeNoDisposalOffsetAccountException(String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, NODISPOSALOFFSETACCOUNT,
				mErrorList.getDefaultString(NODISPOSALOFFSETACCOUNT));
	}

	/**
	 * Used for a sub-asset whose main-asset field is empty. A main asset that is filled but is
	 * itself a sub-asset goes through makeMainOfSubException instead.
	 */
	public static BusinessDomainException makeNoMainAssetException(String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, NOMAINASSET,
				mErrorList.getDefaultString(NOMAINASSET));
	}

	/**
	 * RETIREMENTDATE applies the same ordering rule as COMMISSIONINGDATE, but to the retirement
	 * date: it must not be earlier than the acquisition date.
	 */
	public static BusinessDomainException makeRetirementDateException(String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, RETIREMENTDATE,
				mErrorList.getDefaultString(RETIREMENTDATE));
	}	

	/**
	 * Reports that the additions offset account from a resubmission record does not exist in the
	 * accounting settings. A value that exists but differs from the one entered on the asset uses
	 * makeAdditionIntermediateAccountWrongDomainException.
	 */
	public static BusinessDomainException makeAdditionIntermediateAccountDomainException(
			String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, 
				ADDITIONINTERMEDIATEACCOUNTEXISTENCE, 
				mErrorList.getDefaultString(ADDITIONINTERMEDIATEACCOUNTEXISTENCE));
	}

	/**
	 * There is no asset-code parameter here, so an empty string fills that position. The message
	 * compares the asset account on the asset master with the one from the resubmission record.
	 */
	public static BusinessDomainException makeAssetAccountWrongDomainException(String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, "", 
				ASSETACCOUNTWRONG, 
				mErrorList.getDefaultString(ASSETACCOUNTWRONG));
	}

	/**
	 * This is the additions offset-account mismatch. Like makeAssetAccountWrongDomainException, it
	 * carries no asset code.
	 */
	public static BusinessDomainException makeAdditionIntermediateAccountWrongDomainException(String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, "", 
				ADDITIONINTERMEDIATEACCOUNTWRONG, 
				mErrorList.getDefaultString(ADDITIONINTERMEDIATEACCOUNTWRONG));
	}

	/**
	 * Despite the 2001 in its name, this builds DECLININGBALANCEPERCENT20WRONG, the 20 percent cap
	 * for declining-balance depreciation. This class holds no dates, so the caller must choose the
	 * factory that matches the period.
	 */
	public static BusinessDomainException makeDecliningBalanceMethodPerc2001WrongDomainException(
			String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, 
				DECLININGBALANCEPERCENT20WRONG, mErrorList.getDefaultString(
						DECLININGBALANCEPERCENT20WRONG));
	}

	/**
	 * Builds DECLININGBALANCEPERCENT30WRONG, the 30 percent cap named in its text. The method name
	 * gives no period, so the number constant is the only reliable way to tell it apart from the
	 * other declining-balance factories.
	 */
	public static BusinessDomainException makeDecliningBalanceMethodPercWrongDomainException(
			String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, 
				DECLININGBALANCEPERCENT30WRONG, mErrorList.getDefaultString(
						DECLININGBALANCEPERCENT30WRONG));
	}

	/**
	 * Reports a straight-line depreciation rate above the permitted one. The permitted rate is not
	 * passed in, so the message names no figure.
	 */
	public static BusinessDomainException makeLinearDeprPercentageWrongDomainException(
			String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, 
				LINEARPERCENTWRONG, mErrorList.getDefaultString(
						LINEARPERCENTWRONG));
	}

	/**
	 * This is the disposal counterpart of makeAdditionIntermediateAccountDomainException. The
	 * disposal offset account from the resubmission record is missing from the settings.
	 */
	public static BusinessDomainException makeDisposalIntermediateAccountDomainException(
			String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, 
				DISPOSALINTERMEDIATEACCOUNTEXISTENCE, 
				mErrorList.getDefaultString(DISPOSALINTERMEDIATEACCOUNTEXISTENCE));
	}

	/**
	 * The disposal offset-account mismatch. Like the other mismatch factories, it puts an empty
	 * string where the asset code goes.
	 */
	public static BusinessDomainException makeDisposalIntermediateAccountWrongDomainException(String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, "", 
				DISPOSALINTERMEDIATEACCOUNTWRONG, 
				mErrorList.getDefaultString(DISPOSALINTERMEDIATEACCOUNTWRONG));
	}

	/**
	 * Blocks deletion of an asset that still has sub-assets. It is separate from
	 * makeMainOrSubException, which concerns saving the asset rather than deleting it.
	 */
	public static BusinessDomainException makeExistingSubFixedAssetsDomainException(String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, 
				SUBFIXEDASSETSEXISTS, mErrorList.getDefaultString(SUBFIXEDASSETSEXISTS));
	}

	/**
	 * This blocks deletion of an asset group that still has assets, even though its parameter is
	 * named pFixedAssetCode. Whatever code the caller passes is carried as the asset code.
	 */
	public static BusinessDomainException makeExistingFixedAssetsForGroupDomainException(String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, 
				FIXEDASSETSFORGROUPEXISTS, mErrorList.getDefaultString(FIXEDASSETSFORGROUPEXISTS));
	}

	/**
	 * There is no asset code here, and an empty string takes that place. The text says no
	 * depreciation preview can be made for this asset type.
	 */
	public static BusinessDomainException makeNoPreviewPossibleDomainException(String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, "", 
				NOPREVIEW, mErrorList.getDefaultString(NOPREVIEW));
	}

	/**
	 * Used when no cost centres are defined at all. The three COSTCENTRENOTVALID factories cover a
	 * cost centre that exists but is not valid at a given date.
	 */
	public static BusinessDomainException makeNoCostCentreDomainException(String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, 
				NOCOSTCENTRE, mErrorList.getDefaultString(NOCOSTCENTRE));
	}

	/**
	 * Reports an attempt to change an asset code where that is not allowed. SAMECODE handles the
	 * separate case of a new code equal to the old one.
	 */
	public static BusinessDomainException makeAssetCodeNotChangableDomainException(String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
				ASSETCODENOTCHANGABLE, mErrorList.getDefaultString(ASSETCODENOTCHANGABLE));
	}

	/**
	 * This factory takes no operation, so an empty string goes into the operation position and
	 * only the asset code identifies the case.
	 */
	public static BusinessDomainException makeInsuranceValueIsNegativeDomainException(String pFixedAssetCode) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", pFixedAssetCode,
				INSURANCEVALUENEGATIVE, mErrorList.getDefaultString(INSURANCEVALUENEGATIVE));
	}

	/**
	 * Requires the asset to refer to an entry in the official useful-life table. It uses the
	 * default English text even though NOUSEFULLLIFE can be localised.
	 */
	public static BusinessDomainException makeUsefullLifeNotOfficialException(String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
				USEFULLLIFENOTOFFICIAL, mErrorList.getDefaultString(USEFULLLIFENOTOFFICIAL));
	}

	/**
	 * Reports a depreciation method whose validity period has already ended. Its counterpart
	 * makeCalcMethodInvalidFromDomainException covers a method whose validity period has not
	 * started yet.
	 */
	public static BusinessDomainException makeCalcMethodInvalidDomainException(String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
				CALCMETHODINVALID, mErrorList.getDefaultString(CALCMETHODINVALID));
	}

	/**
	 * Reports a depreciation method that is not yet valid. Callers must choose between this
	 * factory and makeCalcMethodInvalidDomainException themselves, depending on which end of the
	 * period was missed.
	 */
	public static BusinessDomainException makeCalcMethodInvalidFromDomainException(String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
				CALCMETHODINVALIDFROM, mErrorList.getDefaultString(CALCMETHODINVALIDFROM));
	}

	/**
	 * Reports that the asset has already been activated. The text is English, like NOCOSTCENTRE.
	 */
	public static BusinessDomainException makeAssetAlreadyActivatedException(String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
				ASSETACTIVATED, mErrorList.getDefaultString(ASSETACTIVATED));
	}

	/**
	 * No asset code is taken, so an empty string fills that position. The text requires a
	 * calculation method of the depreciation-type kind for this asset type.
	 */
	public static BusinessDomainException makeCalcMethodMissingDomainException(String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, "",
				CALCMETHODMISSING, mErrorList.getDefaultString(CALCMETHODMISSING));
	}

	/**
	 * Unlike most factories, this one takes the operation first and the asset code second.
	 * Swapping the arguments in a call would put the code in the operation position without any
	 * compile error, since both are Strings.
	 */
	public static BusinessDomainException makeCalcMethodWrongDomainException(String pOperation, String pFixedAssetCode) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
				CALCMETHODWRONG, mErrorList.getDefaultString(CALCMETHODWRONG));
	}

	/**
	 * Blocks deletion because transfer movements exist; per the message, a corresponding asset
	 * with its own movement would be left behind. Deletion of assets taken over as existing
	 * additions has a separate code, NODELETEFOREXISTINGADDITIONS.
	 */
	public static BusinessDomainException makeFixedAssetNotDeletable(String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
				NODELETE, mErrorList.getDefaultString(NODELETE));
	}

	/**
	 * This also takes the operation first and the asset code second, and it is the only factory
	 * here without the make prefix. Both facts matter when searching for callers.
	 */
	public static BusinessDomainException halfYearRuleWrongDomainException(String pOperation, String pFixedAssetCode) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
				HALFYEARRULEWRONG, mErrorList.getDefaultString(HALFYEARRULEWRONG));
	}

	/**
	 * Builds DECLININGBALANCEPERCENT25WRONG, the 25 percent cap. Compare
	 * makeDecliningBalanceMethod25PercCovid19WrongDomainException, which uses a different number
	 * and text for the same cap.
	 */
	public static BusinessDomainException makeDecliningBalanceMethod25PercWrongDomainException(
			String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, 
				DECLININGBALANCEPERCENT25WRONG, mErrorList.getDefaultString(
						DECLININGBALANCEPERCENT25WRONG));
	}

	/**
	 * Reports an empty depreciation start date. The check for this date being present is the
	 * caller's job.
	 */
	public static BusinessDomainException makeDeprStartDateNotFilledException(
			String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, 
				DEPRSTARTDATENOTFILLED, mErrorList.getDefaultString(
						DEPRSTARTDATENOTFILLED));
	}

	/**
	 * Reports that declining-balance depreciation is not allowed in the year in question. No year
	 * is passed in, so the text stays generic.
	 */
	public static BusinessDomainException makeDegrMethodNotValidException(
			String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, 
				DEGRMETHODNOTVALID, mErrorList.getDefaultString(
						DEGRMETHODNOTVALID));
	}

	/**
	 * The constant's name refers to creating an asset group, but the text says no valuation area
	 * exists for the company. The asset code is passed through as given.
	 */
	public static BusinessDomainException makeNoDeprAreaException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
        		NODEPAREABYCREATEASSETGROUP, mErrorList.getDefaultString(NODEPAREABYCREATEASSETGROUP));
	}

	/**
	 * COSTCENTRENOTVALID checks the cost centre against the asset's current processing date.
	 * makeCostCentreNotValidDateLastAfADomainException and
	 * makeCostCentreNotValidDeprUntilDateDomainException do the same check against other dates.
	 */
	public static BusinessDomainException makeCostCentreNotValidDomainException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
        		COSTCENTRENOTVALID, mErrorList.getDefaultString(COSTCENTRENOTVALID));
	}

	/**
	 * Same rule as makeCostCentreNotValidDomainException, but checked at the date of the asset's
	 * last depreciation run.
	 */
	public static BusinessDomainException makeCostCentreNotValidDateLastAfADomainException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
        		COSTCENTRENOTVALIDDATELASTAFA, mErrorList.getDefaultString(COSTCENTRENOTVALIDDATELASTAFA));
	}

	/**
	 * This covers a duplicate code shared by an asset and an asset group as well as by two assets,
	 * going by the text. Callers that check uniqueness across both kinds report it here.
	 */
	public static BusinessDomainException makeFixedAssetAlreadyExistsDomainException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
        		FIXEDASSETALREADYEXISTS, mErrorList.getDefaultString(FIXEDASSETALREADYEXISTS));
	}

	/**
	 * Reports a missing or invalid fixed depreciation amount for a method that needs one. Its
	 * pair, makeFixDeprAmountToHighException, covers an amount that is present but too large.
	 */
	public static BusinessDomainException makeFixDeprAmountNotFilledException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
        		FIXDEPRAMOUNTNOTFILLED, mErrorList.getDefaultString(FIXDEPRAMOUNTNOTFILLED));
	}

	/**
	 * Reports a fixed depreciation amount that is higher than the acquisition value. Neither
	 * amount is passed in, so the message shows no figures.
	 */
	public static BusinessDomainException makeFixDeprAmountToHighException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
        		FIXDEPRAMOUNTTOHIGH, mErrorList.getDefaultString(FIXDEPRAMOUNTTOHIGH));
	}

	/**
	 * Reports that a full or partial disposal from a resubmission record needs the disposal
	 * offset-account option switched on in the settings. This differs from
	 * makeDisposalIntermediateAccountDomainException, which reports one specific account missing.
	 */
	public static BusinessDomainException makeNoDisposalIntermediateAccountDomainException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
        		NODISPOSALINTERMEDIATEACCOUNT, mErrorList.getDefaultString(NODISPOSALINTERMEDIATEACCOUNT));
	}

	/**
	 * Used when a code change supplies the same code again. The asset code is passed on as
	 * received.
	 */
	public static BusinessDomainException makeSameCodeException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
        		SAMECODE, mErrorList.getDefaultString(SAMECODE));
	}

	/**
	 * Like makeInsuranceValueIsNegativeDomainException, this takes no operation and passes an
	 * empty string in that position. The 800 limit and its start date appear only in the message
	 * text.
	 */
	public static BusinessDomainException makeLowValueAssetToHighException(String pFixedAssetCode) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", pFixedAssetCode,
        		LOWVALUEASSETTOHIGH, mErrorList.getDefaultString(LOWVALUEASSETTOHIGH));
	}

	/**
	 * Reports calculated depreciation below zero based on book value. Per the text, the base must
	 * be the acquisition or replacement value instead.
	 */
	public static BusinessDomainException makeDeprMethodNotValidForBelowZeroException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
        		NOCALCMETHODFORBELOWZERO, mErrorList.getDefaultString(NOCALCMETHODFORBELOWZERO));
	}
	
    /**
     * This declining-balance factory uses its own number, DECLININGBALANCEPERCENT25WRONG_COVID19.
     * Its text combines the 25 percent cap with a limit of 2.5 times the straight-line rate, so
     * the message covers both limits at once.
     */
    public static BusinessDomainException makeDecliningBalanceMethod25PercCovid19WrongDomainException(
              String pFixedAssetCode, String pOperation) {
           return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, 
                   DECLININGBALANCEPERCENT25WRONG_COVID19, mErrorList.getDefaultString(
                		   DECLININGBALANCEPERCENT25WRONG_COVID19));
       }

    /**
     * Same cost-centre validity rule as the other two, checked at the asset's depreciation end
     * date. Each of the three dates has its own code, so callers can report which date failed.
     */
    public static BusinessDomainException makeCostCentreNotValidDeprUntilDateDomainException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
        		COSTCENTRENOTVALIDDEPRUNTILDATE, mErrorList.getDefaultString(COSTCENTRENOTVALIDDEPRUNTILDATE));
	}

	/**
	 * Uses DECLININGBALANCEPERCENT20WRONG_2024, which is separate from
	 * DECLININGBALANCEPERCENT20WRONG. Its text caps the rate at 20 percent and at twice the
	 * straight-line rate, so the message states both limits.
	 */
	public static BusinessDomainException makeDecliningBalanceMethod20Percent2024WrongDomainException(String pFixedAssetCode, String pOperation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode, 
				DECLININGBALANCEPERCENT20WRONG_2024, mErrorList.getDefaultString(
						DECLININGBALANCEPERCENT20WRONG_2024));
	}

    /**
     * Reports that an asset taken over as an existing addition cannot be deleted. Per the text,
     * the asset must be removed with a full-disposal movement instead, and this is kept apart from
     * NODELETE's transfer-movement case.
     */
    public static BusinessDomainException makeNoDeleteOfExistingAdditionsDomainException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
        		NODELETEFOREXISTINGADDITIONS, mErrorList.getDefaultString(NODELETEFOREXISTINGADDITIONS));
	}

    /**
     * Uses DECLININGBALANCEPERCENT30WRONG_2025, whose text sets both a 30 percent cap and a limit
     * of three times the straight-line rate. Like the other declining-balance factories, it only
     * returns the exception, and choosing the factory that fits the period is up to the caller.
     */
    public static BusinessDomainException makeDecliningBalanceMethod30Percent2025WrongDomainException(String pFixedAssetCode, String pOperation) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, pOperation, pFixedAssetCode,
                DECLININGBALANCEPERCENT30WRONG_2025, mErrorList.getDefaultString(DECLININGBALANCEPERCENT30WRONG_2025));
    }

}
