/*
 * Defines the numeric error codes for the BEA domain, ties each code to a German default text in
 * one static ErrorList under the group key "PYBea", and builds BusinessDomainException objects
 * from them. Each factory method passes the same five things to
 * ExceptionMapper.makeDomainException: the group key, the caller location from StacktraceUtils, a
 * detail string, a code, and the default text that mErrorList.getDefaultString returns for that
 * code. The list is built once, when the class is initialized, and within this class it is only
 * read, by the factories. A code's text exists only in that array, so a new code needs both a
 * constant and an ErrorMessage entry with the same number. Some factories append caller-supplied
 * detail to the text, and one passes it separately.
 */
package com.dravodor.personnel.domain.bea.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * All members are static. No constructor is declared, so Java adds a public no-argument one, but
 * no method here uses an instance. The integer code is the key that links three things: the
 * constant, its ErrorMessage entry, and the code argument given to makeDomainException. A factory
 * must pass the same constant to both makeDomainException and getDefaultString. If it passes two
 * different constants, the exception reports one number with another number's text.
 */
public class BeaExceptionMapper {
	
	/**
     * General constant
     */
    private static final String CLASS_GENERAL   = "PYBea";

    /**
     * Error constants
     */
    private final static int MISSING_DATE_OF_ADMISSION = 1;
    /**
     * Codes 1 to 6 are private, so outside this class they can only be met through the factory
     * methods below. From 7 upward the constants are public and other classes can name them. The
     * default texts for codes 2, 3 and 4 end in a comma and spaces because their factories append
     * a caller message directly after that text. For example, a message of "X" yields the code-2
     * text, then ",  ", then "X".
     */
    private final static int CONDITION_DSAB_NOT_FULFILLED = 2;
    
    /**
     * Error constants
     */
    private final static int CONDITION_DSEU_NOT_FULFILLED = 3;
    
    /**
     * Error constants
     */
    private final static int CONDITION_DSNE_NOT_FULFILLED = 4;

    /**
     * Error constants
     */
    private final static int NO_MESSAGES_FOR_TRANSFER = 5;
    
    /**
     * Error constants
     */
    private final static int NO_DELETE_ALLOWED = 6;
    
    /**
     * Error constants
     */
    public final static int INVALID_COMBINATION = 7;    
    
    /**
     * Error constants
     */
    public final static int DBAZ_WORKINGTIME_CHANGE = 8;
    
    /**
     * Error constants
     */
    public final static int NO_DBEN = 9;
    
    /**
     * Error constants
     */
    public final static int NO_REASON_FICT = 10;
    
    /**
     * Error constants
     */
    public final static int NO_INSURANCE_DATA = 11;
    
    /**
     * Error constants
     */
    public final static int AP_IS_MISSING = 100;
    
    /**
     * Error constants
     */
    public final static int TELAP_IS_MISSING = 101;
    
    /**
     * Error constants
     */
    public final static int AVBFSCHR_FALSE = 103;
    
    /**
     * Error constants
     */
    public final static int AVBFURSP_FALSE = 104; 
    
    /**
     * Error constants
     */
    public final static int AVBFABSCHL_FALSE= 105;
    
    /**
     * Error constants
     */
    public final static int VLBAV_FALSE = 106;
    
    /**
     * Error constants
     */
    public final static int AVBFABVL_FALSE= 107;
    
    /**
     * Error constants
     */
    public final static int AVBFRL_FALSE= 108;
    
    /**
     * Error constants
     */
    public final static int BFHG_FALSE= 109;
    
    /**
     * Error constants
     */
    public final static int AVKUEAM_FALSE= 110;

    /**
     * Error constants
     */
    public final static int AVUWFWZBEG_FALSE= 111;
    
    /**
     * Error constants
     */
    public final static int AVKUEDU_FALSE= 112;

    /**
     * Error constants
     */
    public final static int AVKUESCH_FALSE= 113;
    
    /**
     * Error constants
     */
    public final static int AVKUEBETR_FALSE= 114;
    
    /**
     * Error constants
     */
    public final static int AVKUESCHUKL_FALSE= 115;
    
    /**
     * Error constants
     */
    public final static int AVKUEZUST_FALSE= 116;
    
    /**
     * Error constants
     */
    public final static int AVKUEAL_FALSE= 117;
    
    /**
     * Error constants
     */
    public final static int AVKUEALAM_FALSE= 118;
    
    /**
     * Error constants
     */
    public final static int AVAMDAT_FALSE= 119;
    
    /**
     * Error constants
     */
    public final static int AVKUEZVB_FALSE= 120;
    
    /**
     * Error constants
     */
    public final static int SAW_FALSE= 121;
    
    /**
     * Error constants
     */
    public final static int SAWPRSC_FALSE= 122;
    
    /**
     * Error constants
     */
    public final static int AGKUEAM_FALSE= 123;
    
    /**
     * Error constants
     */
    public final static int AGKUEZU_FALSE= 124;
    
    /**
     * Error constants
     */
    public final static int KFZE_FALSE= 125;
    
    /**
     * Error constants
     */
    public final static int KF_FALSE= 126;
    
    /**
     * Error constants
     */
    public final static int KF_FALSE_1= 127;
    
    /**
     * Error constants
     */
    public final static int KFBZ_FALSE= 128;
    
    /**
     * Error constants
     */
    public final static int KA_FALSE= 129;
    
    /**
     * Error constants
     */
    public final static int KAU_FALSE= 130;
    
    /**
     * Error constants
     */
    public final static int KAUAUG_FALSE= 131;
    
    /**
     * Error constants
     */
    public final static int OKGL_FALSE= 132;
    
    /**
     * Error constants
     */
    public final static int OKGLFG_FALSE= 133;
    
    /**
     * Error constants
     */
    public final static int AVENLZ_FALSE= 134;
    
    /**
     * Error constants
     */
    public final static int AVENLZG_FALSE= 135;
    
    /**
     * Error constants
     */
    public final static int ABF_FALSE= 136;
    
    /**
     * Error constants
     */
    public final static int ABFHOE_FALSE= 137;
    
    /**
     * Error constants
     */
    public final static int ABFHOE_FALSE_1= 138;
    
    /**
     * Error constants
     */
    public final static int BETZU_FALSE= 139;
    
    /**
     * Error constants
     */
    public final static int ABFGEZ_FALSE= 140;
    
    /**
     * Error constants
     */
    public final static int BVEGEN_FALSE= 141;
    
    /**
     * Error constants
     */
    public final static int BVEGENB_FALSE_1= 142;
    
    /**
     * Error constants
     */
    public final static int AVENUAG_FALSE= 143;
    
    /**
     * Error constants
     */
    public final static int BVENUR_FALSE_1= 144;
    
    /**
     * Error constants
     */
    public final static int AVENVL_FALSE= 145;
    
    /**
     * Error constants
     */
    public final static int AVENVGB_FALSE= 146;
    
    /**
     * Error constants
     */
    public final static int AVENVG_FALSE= 147;
    
    /**
     * Error constants
     */
    public final static int DBFZ_FEHLEND_FALSE= 148;
   
    /**
     * Error constants
     */
    public final static int AVLETZTRL_FALSE= 149;
 
    /**
     * Error constants
     */
    public final static int NAME1AG_IS_MISSING= 150;
    
    /**
     * Error constants
     */
    public final static int DBAZ1_IS_MISSING= 151;

    /**
     * Error constants
     */
    public final static int BVEGENB_FALSE_2= 152; 
    
    /**
     * Error constants
     */
    public final static int BVENUR_FALSE_2= 153;
    
    /**
     * Error constants
     */
    public final static int DBEN_IS_MISSING= 154;
    
    /**
     * Error constants
     */
    public final static int DBNE_AZWOECH_FALSE= 155;
    
    /**
     * Error constants
     */
    public final static int DBAZ_AZWOECH_FALSE= 156;
    
    /**
     * Error constants
     */
    public final static int KENNZRK_FALSE= 157;
    
    /**
     * Error constants
     */
    public final static int DBEN_BEGIN_AND_END_FALSE= 158;
    
    /**
     * Error constants
     */
    public final static int DBEZ_AZWOECH_FALSE= 159;
    
    /**
     * Error constants
     */
    public final static int DBEZ_AZAEGR_FALSE= 160;
    
    /**
     * Error constants
     */
    public final static int DBEZ_AZAEGR_FALSE_VALUE= 161;
    
    /**
     * Error constants
     */
    public final static int DBEZ_AZDUWOECH_OR_ATDUWOE_FALSE= 162;
    
    /**
     * Error constants
     */
    public final static int DBEZ_ATDUWOE_FALSE= 163;
    
    /**
     * Error constants
     */
    public final static int DBEZ1_IS_MISSING= 164;
    
    /**
     * Error constants
     */
    public final static int ONLY_ONE_AZDUWOECH= 165;
    
    /**
     * Error constants
     */
    public final static int FEHLEND_FALSE= 166;
    
    /**
     * Error constants
     */
    public final static int FEHLEND_NULL= 167;
    
    /**
     * Error constants
     */
    public final static int DBKU_AVKUEAM_FALSE= 168;
    
    /**
     * Error constants
     */
    public final static int DBKU_AVKUEDU_FALSE= 169;
    
    /**
     * Error constants
     */
    public final static int DBKU_AVKUEBETR_FALSE= 170;
    
    /**
     * Error constants
     */
    public final static int DBKU_AVKUESCHUKL_FALSE= 171;

    
    /**
     * Error constants
     */
    public final static int DBKU_AVKUEAL_FALSE= 172;
    
    /**
     * Error constants
     */
    public final static int DBKU_AVENLZG_FALSE= 173;
    
    /**
     * Error constants
     */
    public final static int DBKU_ABFHOE_FALSE= 174;
     
    /**
     * Error constants
     */
    public final static int DBKU_BETZU_FALSE= 175;
    
    /**
     * Error constants
     */
    public final static int DBKU_URLTAGEAV_FALSE= 176;
    
    /**
     * Error constants
     */
    public final static int DBKU_AVENUR_FALSE_1= 177;
    
    /**
     * Error constants
     */
    public final static int DBKU_AVENUR_FALSE_2= 178;
    
    /**
     * Error constants
     */
    public final static int DBKU_UAGHOE_FALSE= 179;
    
    /**
     * Error constants
     */
    public final static int DBKU_KF_FALSE= 180;

    /**
     * Error constants
     */
    public final static int DBEN_MIABEG_FALSE= 181;
    
    /**
     * Error constants
     */
    public final static int DBEN_MIABEG_AND_MIAEND_FALSE_1= 182;
    
    /**
     * Error constants
     */
    public final static int DBEN_MIABEG_AND_MIAEND_FALSE_2= 183;

    /**
     * Error constants
     */
    public final static int DBAB_PLZ_FALSE= 186;
    
    /**
     * From here on the constants have no javadoc, but each one still has an ErrorMessage entry in
     * mErrorList. Code 187 is the counterpart of 181. The text for 181 (rule DBEN730) applies when
     * the Pflegezeit reduction flag is J and the begin date is empty. The text for 187 applies
     * when the flag is N and a begin or end date of the reduction is filled. Unlike 181 to 183,
     * its text has no rule prefix.
     */
    public final static int DBEN_MIA_FALSE= 187;
    
    /**
     * Codes 188 and 189 form a pair under rules DBAG228 and DBAG230. Each rejects an empty
     * telephone field when the matching contact name, 'Ansprechpartner Entgelt' or
     * 'Ansprechpartner Personal', is filled. They are narrower than 101, whose text only says that
     * a contact's telephone number is absent. No factory in this class raises either code. A
     * caller would pass the constant and mErrorList.getDefaultString of that same constant to
     * ExceptionMapper.makeDomainException, as the factories below do.
     */
    public final static int AGTELE_IS_MISSING= 188;
    
    /**
     * Applies the 188 rule to the 'Ansprechpartner Personal' contact, under prefix DBAG230. The
     * two codes are adjacent and differ only in which contact they name. A check that covers both
     * contacts needs to raise 188 for one contact and 189 for the other. If it raises the same
     * code for both, the user cannot tell which telephone field is empty.
     */
    public final static int AGTELP_IS_MISSING= 189;
    
    /**
     * Code 190 (DBKE092) reports that the date of the last complete payroll run is absent. Code
     * 149 (DBKE096) covers a different case: that date is present but later than 'Ende BV am'. The
     * separate numbers let a caller tell whether the value is absent or present but out of order,
     * which the two texts also state.
     */
    public final static int AVLETZTRL_IS_MISSING= 190;
    
    /**
     * Code 191 and code 186 share the rule prefix DBAB020 and both concern the postcode field of
     * the DBAB address. Code 191 says the value is absent and 186 says it is wrong. Because the
     * prefix alone does not separate them, only the numeric code shows which case applied.
     */
    public final static int DBAB_PLZ_IS_MISSING= 191;
    
    /**
     * Code 192 (DBKE025) reports that the DBKE date 'BV Ende am' is absent. Several other texts
     * compare their dates against this end date, for example 149 under DBKE096 and 152 under
     * DBKE315, so their messages assume that the date has a value.
     */
    public final static int BVEND_IS_MISSING= 192;
    
    /**
     * Code 193 (DBAG232) concerns the 'Ansprechpartner Entgelt' contact: its text rejects a filled
     * E-Mail field when that contact's name is empty. It is the e-mail counterpart of 188, which
     * ties the telephone field to the same name. Code 195 is a different case, because it rejects
     * the form of the address itself.
     */
    public final static int AGEMAILE_IS_NOT_ALLOWED= 193;
    
    /**
     * Applies the 193 pairing to the 'Ansprechpartner Personal' contact, under prefix DBAG234. It
     * has the same relationship to 189 that 193 has to 188, so each contact has its own telephone
     * and e-mail codes.
     */
    public final static int AGEMAILP_IS_NOT_ALLOWED= 194;
    
    /**
     * Code 195 (DBAG205) marks the e-mail address of the 'Ansprechpartner Entgelt' contact as
     * invalid. It is kept apart from 193, which concerns whether the field may be filled at all,
     * so one number reports presence and the other reports the value's form.
     */
    public final static int AGEMAILE_IS_FALSE= 195;
    
    /**
     * Code 196 (DBAG215) is the invalid-address code for the 'Ansprechpartner Personal' contact
     * and matches 195 for the other contact. The texts name the contact, so a caller has to choose
     * the code that belongs to the contact that failed.
     */
    public final static int AGEMAILP_IS_FALSE= 196;
    
    /**
     * Code 197 (DBEN625) reports a DBEN block whose 'Ende des Meldemonats' falls after 'Ende AV
     * am'. Its text tells the user to correct 'Ende AV am' or to rebuild after correcting the exit
     * date. The text is two literals joined with +, which form one message string. Code 148 has a
     * similar shape for an absence period that ends after the employment end.
     */
    public final static int DBEN_MONATEND_FALSE= 197;
    
    /**
     * Code 210 has no rule prefix in its text. It is the last entry in the array, and like the
     * other codes it is looked up by its number through getDefaultString.
     */
    public final static int VSNR_IS_MISSING= 210;
    
    /**
     * Error list
     */
    public static final ErrorList mErrorList = new ErrorList(
                CLASS_GENERAL,
                new ErrorMessage[] {
                    new ErrorMessage(
                        MISSING_DATE_OF_ADMISSION, 
                        "Im DEÜV-Absender fehlt das Startdatum BEA."),
                    new ErrorMessage(
                        CONDITION_DSAB_NOT_FULFILLED, 
                        "Voraussetzungen zur maschinellen Erstellung der Arbeitsbescheinigung DSAB nicht erfüllt,  "),
                    new ErrorMessage(
                        CONDITION_DSEU_NOT_FULFILLED, 
                        "Voraussetzungen zur maschinellen Erstellung der Arbeitsbescheinigung DSEU nicht erfüllt,  "),
                    new ErrorMessage(
                        CONDITION_DSNE_NOT_FULFILLED, 
                        "Voraussetzungen zur maschinellen Erstellung der Arbeitsbescheinigung DSNE nicht erfüllt,  "),
                    new ErrorMessage(
                        NO_MESSAGES_FOR_TRANSFER, 
                        "Keine ungesendeten Meldungen vorhanden"),
                    new ErrorMessage(
                        NO_DELETE_ALLOWED, 
                        "Diese Meldung kann nicht gelöscht werden, da sie bereits übermittelt wurde"),
                    new ErrorMessage(
                        NO_INSURANCE_DATA, 
                        "Voraussetzungen zur maschinellen Erstellung der Arbeitsbescheinigung nicht erfüllt, es sind keine Sozialversicherungsdaten mit einem DEÜV-relevanten PGS vorhanden."),
                    new ErrorMessage(
                    	NAME1AG_IS_MISSING, 
                        "DBAG010, Name des Arbeitgebers fehlt."),	
                   new ErrorMessage(
                       AP_IS_MISSING, 
                       "DBAG, Name eines Ansprechpartners fehlt."),
                   new ErrorMessage(
                        TELAP_IS_MISSING, 
                        "DBAG, Tel.Nr. eines Ansprechpartners fehlt."),
                    new ErrorMessage(
                        DBAZ_WORKINGTIME_CHANGE, 
                        "Bei einer Änderung der Arbeitszeit, muss die wöchentliche AZ bei Vollzeitbeschäftigung und ein Grund angegeben werden."),
                   new ErrorMessage(
                        DBAZ1_IS_MISSING, 
                        "DBAZ217 Es muss genau einen Datenbaustein DBAZ geben, für den das Datum 'Änderung ab', die 'Arb.zeit wöchentl. bei Vollbeschäftigung' und 'Grund der Änderung' leer ist."),
                   new ErrorMessage(
                       DBEN_IS_MISSING, 
                       "Es muss mindestens einen Datenbaustein DBEN geben."),
                   new ErrorMessage(
                        AVBFSCHR_FALSE, 
                        "DBKE011 Bei einem 'befristeten AV' ist für 'schriftl.' nur J oder N und ohne Befristung ist nur leer erlaubt."),
                   new ErrorMessage(
                        AVBFURSP_FALSE,
                        "DBKE042, DBKU012 Bei einem 'befristeten AV' muss für 'ursprüngliche Befristung zum' ein Datum erfasst werden und ohne Befristung ist nur leer erlaubt."),
                   new ErrorMessage(
                        AVBFABSCHL_FALSE, 
                        "DBKE052 Bei einem 'befristeten AV' muss für 'Abschluss befr. AV am' ein Datum erfasst werden und ohne Befristung ist nur leer erlaubt."),
                   new ErrorMessage(
                        VLBAV_FALSE, 
                        "DBKE054 Bei einem 'befristeten AV' ist für 'verlängert' nur J oder N und ohne Befristung ist nur leer erlaubt."),
                   new ErrorMessage(
                        AVBFRL_FALSE, 
                        "DBKE070 Bei einem 'befristeten AV' ist für '> 2 Monate' nur J oder N und ohne Befristung ist nur leer erlaubt."),
                   new ErrorMessage(
                        AVBFABVL_FALSE, 
                        "DBKE065 Bei verlängert = J muss für verlängert am ein Datum erfasst werden und ohne Verlängerung ist nur leer erlaubt."),
                   new ErrorMessage(
                        BFHG_FALSE, 
                        "DBKE357 Wenn 'verlängert am' ein Datum enthält, dann ist 'Befristung hätte geendet am' = leer nicht erlaubt."),
                   new ErrorMessage(
                        AVKUEAM_FALSE, 
                        "DBKE082 Das Datum 'Kündigung AV am' = leer ist nur erlaubt, wenn 'befr. AV' = J oder Z, oder 'Beendigung AV durch' = 6 oder eine Fehlzeit mit Grund 11 (Aussteuerung) im DBFZ vorhanden ist."),
                   new ErrorMessage(
                        AVUWFWZBEG_FALSE,  
                        "DBKE087, DBKU087 Bei 'unwiderrufliche Freistellung mit Weiterzahlung, einvernehmlich' = J muss für 'Freistellungsbeginn am' ein Datum erfasst werden, sonst leer."),
                   new ErrorMessage(
                        AVKUEDU_FALSE, 
                        "DBKE104 Wenn 'Kündigung AV am' ein Datum enthält, dann ist 'Beendigung AV durch' = 0 nicht erlaubt."),
                   new ErrorMessage(
                        AVKUESCH_FALSE,  
                        "DBKE112 Wenn 'Beendigung AV durch' = 1 ist, dann ist 'Kündigung schriftl' = leer nicht erlaubt."),
                   new ErrorMessage(
                        AVKUEBETR_FALSE, 
                        "DBKE122 Wenn 'Beendigung AV durch' = 1, 3 oder 5 ist, dann ist 'betriebsbedingte Kündigung mit Abfindungsangebot' = leer nicht erlaubt."),
                   new ErrorMessage(
                        AVKUESCHUKL_FALSE, 
                        "DBKE132 Wenn 'Beendigung AV durch' = 1 ist, dann ist 'AN hat Kündigungsschutzklage gem. § 4 KSchG erhoben' = leer nicht erlaubt."),
                   new ErrorMessage(
                        AVKUEZUST_FALSE, 
                        "DBKE140 Wenn 'Beendigung AV durch' = 1 ist, dann ist 'Zustellung der Kündigung' = 1 nicht erlaubt."),
                   new ErrorMessage(
                        AVKUEAL_FALSE,
                        "DBKE152 Wenn 'Beendigung AV durch' = 1, 3 oder 5 ist, dann ist 'Kündigung wegen vertragswidrigen Verhaltens des ANs' = leer nicht erlaubt."),
                   new ErrorMessage(
                        AVKUEALAM_FALSE, 
                        "DBKE162 Wenn 'Kündigung wegen Vertragswidrigen Verhaltens des ANs' = J ist, dann ist 'Kündigungsanlass 2. Abmahnung' = leer nicht erlaubt."),
                   new ErrorMessage(
                        AVAMDAT_FALSE, 
                        "DBKE172 Wenn 'Kündigungsanlass 2. Abmahnung' = J ist, dann ist '1. Abmahnung am' = leer nicht erlaubt."),
                   new ErrorMessage(
                        AVKUEZVB_FALSE, 
                        "DBKE192 Wenn 'Beendigung AV durch' = 1 bis 5 ist, dann ist 'zusätzliche Kündigungsvereinbarungen' = leer nicht erlaubt."),
                   new ErrorMessage(
                        SAW_FALSE,
                        "DBKE202 Wenn 'Beendigung AV durch' = 1, 4 oder 5 ist, dann ist 'Sozialauswahl vorgenommen' = leer nicht erlaubt."),
                   new ErrorMessage(
                        SAWPRSC_FALSE, 
                        "DBKE214 'Sozialauswahl Prüfung von AA' = leer ist nur zulässig, wenn 'Sozialauswahl vorgenommen' = N oder = E."),
                   new ErrorMessage(
                        AGKUEAM_FALSE,  
                        "DBKE222 Wenn 'Beendigung AV durch' = 3 oder 5 ist, dann ist 'Kündigung durch AG wäre ausgesprochen worden' = leer nicht erlaubt."),
                   new ErrorMessage(
                        AGKUEZU_FALSE, 
                        "DBKE235 Wenn 'Kündigung durch AG wäre ausgesprochen worden' nicht leer, dann ist 'zu welchem Zeipunkt' = leer nicht erlaubt."),
                   new ErrorMessage(
                        KFZE_FALSE, 
                        "DBKE250, DBKU352 Wenn 'Zahlenwert bezogen auf eine Zeiteinheit' einen Wert enthält, dann ist 'Zeiteinheit' = 0 nicht erlaubt."),
                   new ErrorMessage(
                        KF_FALSE, 
                        "DBKE242 Wenn 'Kündigung AV am' ein Datum enthält und 'zeitlich unbegrenzter Ausschluss der Kündigung am' = leer oder N, dann ist 'Zahlenwert bezogen auf eine Zeiteinheit' = 0 nicht erlaubt."),
                   new ErrorMessage(
                        KF_FALSE_1, 
                        "DBKE244 Wenn 'Kündigung AV am' ein Datum enthält und 'zeitlich unbegrenzter Ausschluss der Kündigung am' = J und 'Grund dafür' = J, dann ist 'Zahlenwert bezogen auf eine Zeiteinheit' = 0 nicht erlaubt."),
                   new ErrorMessage(KFBZ_FALSE, "DBKE264, DBKU385 Wenn 'Zahlenwert bezogen auf eine Zeiteinheit' einen Wert enthält oder 'Zeiteinheit' > 0, dann ist 'Terminierung' = 0 nicht erlaubt."),
                   new ErrorMessage(KA_FALSE, "DBKE272 Wenn 'Beendigung AV durch' = 1 bis 5 ist, dann ist 'Ausschluss der Kündigung' = leer nicht erlaubt."),
                   new ErrorMessage(KAU_FALSE, "DBKE281 Wenn 'Ausschluss der Kündigung' = 'J' ist, dann ist 'zeitl. unbegrenzter Ausschluss der Kündigung' = leer nicht erlaubt."),
                   new ErrorMessage(KAUAUG_FALSE, "DBKE284 Wenn 'zeitlich unbegrenzter Ausschluss der Kündigung' = 'J' ist, dann ist 'Grund für zeitl. unbegrenzter Ausschluss der Kündigung' = leer nicht erlaubt."),
                   new ErrorMessage(OKGL_FALSE, "DBKE291 Wenn 'Beendigung AV durch' = 1 bis 5 ist, dann ist 'ordentliche Kündigung nur gegen Leistung' = leer nicht erlaubt."),
                   new ErrorMessage(OKGLFG_FALSE, "DBKE293 Wenn 'ordentliche Kündigung nur gegen Leistung ' = J ist, dann ist 'fristgebundene Kündigung bei ordentlicher Kündigung nur gegen Leistung zulässig' = leer nicht erlaubt."),
                   new ErrorMessage(AVENLZ_FALSE, "'Leistungszahlung bei Beendigung AV/BV' = leer ist nicht erlaubt."),
                   new ErrorMessage(AVENLZG_FALSE, "DBKE305 Wenn 'AE nach Ende BV' oder 'Leistungszahlung' oder 'Urlaubsabgeltung' oder 'Vorruhestands Leistung bei Beendigung AV'  = U, dann ist 'Grund für Ungewissheit auf Leistungszahlung' = leer nicht erlaubt."),
                   new ErrorMessage(ABF_FALSE, "'Abfindung' = leer ist nicht erlaubt."),
                   new ErrorMessage(ABFHOE_FALSE, "DBKE307 Wenn 'Abfindung' = J, dann ist 'Abfindung Brutto' = leer (Null) nicht erlaubt."),
                   new ErrorMessage(ABFHOE_FALSE_1, "DBKE309, DBKU309 Wenn 'Abfindung' = N oder U, dann ist 'Abfindung Brutto' ungleich leer (Null) nicht erlaubt."),
                   new ErrorMessage(BETZU_FALSE, "DBKE308 Wenn 'Abfindung' = J, dann ist 'Betriebs-/Unternehmenszugehörigkeit' = leer (Null) nicht erlaubt."),
                   new ErrorMessage(ABFGEZ_FALSE, "DBKE355 Wenn 'Abfindung' = J und 'Beendigung AV durch = 2 bis 5, dann ist 'wäre Abfindung auch bei Kündigung durch AG gezahlt' = leer nicht erlaubt."),
                   new ErrorMessage(BVEGEN_FALSE, "'AE nach Ende BV' = leer ist nicht erlaubt."),
                   new ErrorMessage(BVEGENB_FALSE_1, "DBKE316, DBKU316 Wenn 'AE nach Ende BV' = J, dann ist 'AE nach ENDE BV bis' = leer nicht erlaubt."),
                   new ErrorMessage(AVENUAG_FALSE, "'Urlaubsabgeltung bei Beendigung AV' = leer ist nicht erlaubt."),
                   new ErrorMessage(BVENUR_FALSE_1, "DBKE323 Wenn 'Urlaubsabgeltung bei Beendigung AV' = J, dann ist 'Urlaubsdauer nach Ende AV' = leer nicht erlaubt."),
                   new ErrorMessage(AVENVL_FALSE, "'DBKE330 Vorruhestandsleistung bei Beendigung AV' = leer ist nicht erlaubt."),
                   new ErrorMessage(AVENVGB_FALSE, "DBKE334 Wenn 'Vorruhestandsleistung bei Beendigung AV' = J, dann ist 'Beginn Vorruhestandsgeld bei Beendigung AV' = leer nicht erlaubt."),
                   new ErrorMessage(AVENVG_FALSE, "DBKE341 Wenn 'Vorruhestandsleistung bei Beendigung AV' = J, dann ist 'Vorruhestandsgeld bei Beendigung AV' = leer (null) nicht erlaubt."),
                   new ErrorMessage(INVALID_COMBINATION, "Die Kombination J/J bei der Angabe zum zukünftigen Einkommen ist widersprüchlich und unzulässig."),
                   new ErrorMessage(NO_DBEN, "Wurde im DBAZ ein Zeitraum mit dem Änderungsgrund 04 oder 09 (Pflegezeit) geschlüsselt, muss in einem entsprechenden Zeitraum DBEN die Angaben zur Minderung wegen Pflegezeit angegeben werden."),
                   new ErrorMessage(NO_REASON_FICT, "Wird im DBEN ein fiktives Brutto ausgewiesen, muss ein dazugehöriger Grund angegeben werden."),
                   new ErrorMessage(DBFZ_FEHLEND_FALSE, "Es existiert eine Fehlzeit deren 'gültig bis' > 'Ende AV/BV am' ist. Bitte FZ begrenzen und BS neu aufbauen. "),
                   new ErrorMessage(AVLETZTRL_FALSE, "DBKE096 Das Datum 'letzte vollst. Entgeltabrechnung' muss kleiner oder gleich dem Datum 'Ende BV am' sein."),
                   new ErrorMessage(BVEGENB_FALSE_2, "DBKE315, DBKU315 Das Datum 'AE nach Ende BV bis' muss größer als das Datum 'Ende BV am' sein."),
                   new ErrorMessage(BVENUR_FALSE_2, "DBKE321 Das Datum 'Urlaubsdauer nach Ende AV' muss größer als das Datum 'Ende AV am' sein."),
                   new ErrorMessage(DBNE_AZWOECH_FALSE, "DBNE130 'Vereinbarte Wochenarbeitszeit in Stunden' = leer (Null) ist nicht erlaubt."),
                   new ErrorMessage(DBAZ_AZWOECH_FALSE, "DBAZ070 'Wenn der 'Grund der Änderung der regelmäßigen Wochenarbeitszeit' verschieden von 2 oder 11 ist, ist 'Arbeitszeit wöchentlich' = leer (Null) nicht erlaubt."),
                   new ErrorMessage(KENNZRK_FALSE, "DBEN045 Im 'Rechtskreis' sind nur Buchstaben 'O' und 'W' erlaubt."),
                   new ErrorMessage(DBEN_BEGIN_AND_END_FALSE, "DBEN612_622 In 'Beginn und Ende innerhalb des Meldemonats' sind nur logische Datumsangaben erlaubt."),
                   new ErrorMessage(DBEZ_AZWOECH_FALSE, "DBEZ070 'Arbeitszeit wöchentlich' = leer (Null) ist nicht erlaubt."),
                   new ErrorMessage(DBEZ_AZAEGR_FALSE, "DBEZ Wenn 'Änderung ab' = leer dann nur 'Grund der Änderung' = 0  und wenn 'Änderung ab' ungleich leer dann nur 'Grund der Änderung' > 0 erlaubt."),
                   new ErrorMessage(DBEZ_AZAEGR_FALSE_VALUE, "DBEZ219  Als 'Grund der Änderung' nur Werte zwischen 1 und 12 erlaubt erlaubt."),
                   new ErrorMessage(DBEZ_AZDUWOECH_OR_ATDUWOE_FALSE, "DBEZ  Die Eingabe von 'Durchschnittl. wöchentl. Arbeitszeit' und 'durchschnittl. Arbeitstage pro Woche' ist nur in Kombination erlaubt."),
                   new ErrorMessage(DBEZ_ATDUWOE_FALSE, "DBEZ250  Als Eingabe für 'durchschnittl. Arbeitstage pro Woche' nur Werte zwischen 0,01 und 7,00 erlaubt."),
                   new ErrorMessage(DBEZ1_IS_MISSING, "DBEZ217 Es muss genau einen Datenbaustein DBEZ geben, für den das Datum 'Änderung ab' und 'Grund der Änderung' leer ist."),
                   new ErrorMessage(ONLY_ONE_AZDUWOECH, "DBEZ240 Es ist nur einen Datenbaustein DBEZ mit 'Durchschnittl. wöchentl. Arbeitszeit' und 'durchschnittl. Arbeitstage pro Woche' > leer (Null) erlaubt."),
                   new ErrorMessage(FEHLEND_FALSE, "DBFZ120 Wenn 'Ende der Fehlzeit' ein Datum enthält, dann muss das Datum kleiner gleich dem Datum 'Ende AV am' bzw. 'Ende BV am' oder leer sein."),
                   new ErrorMessage(FEHLEND_NULL, "DBFZ140 Wenn 'Ende der Fehlzeit' = leer, dann ist als 'Art der Fehlzeit' nur 11 erlaubt"),
                   new ErrorMessage(DBKU_AVKUEAM_FALSE, "DBKU094 Das Datum 'Beendigung/Kündigung AV am' = leer ist nur erlaubt, wenn 'befr. AV' = J oder Z, oder 'Beendigung AV durch' = 6 oder eine Fehlzeit mit Grund 11 (Aussteuerung) im DBFZ vorhanden ist."),
                   new ErrorMessage(DBKU_AVKUEDU_FALSE, "DBKU104 Wenn 'Beendigung/Kündigung AV am' ein Datum enthält, dann ist 'Kündigung AV durch' = 0 nicht erlaubt."),
                   new ErrorMessage(DBKU_AVKUEBETR_FALSE, "DBKU122 Wenn 'Beendigung/Kündigung AV durch' = 1, 3 oder 5 ist, dann ist 'betriebsbedingte Kündigung mit Abfindungsangebot' = leer nicht erlaubt."),
                   new ErrorMessage(DBKU_AVKUESCHUKL_FALSE, "DBKU132 Wenn 'Beendigung/Kündigung AV durch' = 1 ist, dann ist 'AN hat Kündigungsschutzklage gem. § 4 KSchG erhoben' = leer nicht erlaubt."),
                   new ErrorMessage(DBKU_AVKUEAL_FALSE, "DBKU152 Wenn 'Beendigung/Kündigung AV durch' = 1, 3 oder 5 ist, dann ist 'Kündigung wegen vertragswidrigen Verhaltens des ANs' = leer nicht erlaubt."),
                   new ErrorMessage(DBKU_AVENLZG_FALSE, "DBKU305 Wenn 'Leistungszahlung bei Beendigung AV-BV' = U, dann ist 'Grund für Ungewissheit' = leer nicht erlaubt."),
                   new ErrorMessage(DBKU_ABFHOE_FALSE, "DBKE308 Wenn 'Abfindung' = J, dann ist 'Abfindung Höhe Brutto' = leer (Null) nicht erlaubt."),
                   new ErrorMessage(DBKU_BETZU_FALSE, "DBKU307 Wenn 'Abfindung' = J, dann ist 'Betriebs-/Unternehmenszugehörigkeit' = leer (Null) nicht erlaubt."),
                   new ErrorMessage(DBKU_URLTAGEAV_FALSE, "DBKU325 Wenn 'Urlaubsabgeltung bei Beendigung AV' = J, dann ist 'Urlaubstage nach Ende AV' = leer nicht erlaubt."),
                   new ErrorMessage(DBKU_AVENUR_FALSE_2, "DBKU338 Das Datum 'Urlaubsdauer nach Ende AV' muss größer als das Datum 'Ende AV am' sein."),
                   new ErrorMessage(DBKU_UAGHOE_FALSE, "DBKU340, DBKU309 Wenn 'Urlaubsabgeltung bei Beendigung AV' = J, dann  ist 'Höhe der Urlaubsabgeltung' ungleich leer (Null) nicht erlaubt."),
                   new ErrorMessage(DBKU_KF_FALSE, "DBKU351 Wenn 'Beendigung/Kündigung AV am' ein Datum enthält, dann ist 'Zahlenwert bezogen auf eine Zeiteinheit' = 0 nicht erlaubt."),
                   new ErrorMessage(DBEN_MIABEG_FALSE, "DBEN730 Wenn 'AE vermindert wegen Pflegezeit' = J dann ist 'Beginn der Minderung' = leer nicht erlaubt."),
                   new ErrorMessage(DBEN_MIABEG_AND_MIAEND_FALSE_1, "DBEN760 Wenn 'Beginn der Minderung' ungleich leer ist, dann ist 'Ende der Minderung' = leer nicht erlaubt und umgekehrt."),
                   new ErrorMessage(DBEN_MIABEG_AND_MIAEND_FALSE_2, "DBEN745 'Beginn' und 'Ende der Minderung' sind nur innerhalb des Meldemonats erlaubt."),
                   new ErrorMessage(DBAB_PLZ_FALSE, "DBAB020 Die PLZ in der Adresse des DBAB ist falsch."),
                   new ErrorMessage(DBEN_MIA_FALSE, "Wenn 'AE vermindert wegen Pflegezeit' = N dann ist 'Beginn oder Ende der Minderung' ungleich leer nicht erlaubt."),
                   new ErrorMessage(AGTELE_IS_MISSING, "DBAG228, Wenn der Name 'Ansprechpartner Entgelt' ungleich leer ist, dann ist zugehöriges Feld 'Telefon' gleich leer nicht erlaubt."),
                   new ErrorMessage(AGTELP_IS_MISSING, "DBAG230, Wenn der Name 'Ansprechpartner Personal' ungleich leer ist, dann ist zugehöriges Feld 'Telefon' gleich leer nicht erlaubt."),
                   new ErrorMessage(AVLETZTRL_IS_MISSING, "DBKE092, Datum letzte vollst. Entgeltabrechnung fehlt."),
                   new ErrorMessage(DBAB_PLZ_IS_MISSING, "DBAB020, Die PLZ in der Adresse des DBAB fehlt."),
                   new ErrorMessage(BVEND_IS_MISSING, "DBKE025, Das Datum 'BV Ende am' des DBKE fehlt."),
                   new ErrorMessage(AGEMAILE_IS_NOT_ALLOWED, "DBAG232, Wenn der Name 'Ansprechpartner Entgelt' gleich leer ist, dann ist zugehöriges Feld 'E-Mail' ungleich leer nicht erlaubt."),
                   new ErrorMessage(AGEMAILP_IS_NOT_ALLOWED, "DBAG234, Wenn der Name 'Ansprechpartner Personal' gleich leer ist, dann ist zugehöriges Feld 'E-Mail' gleich leer nicht erlaubt."),
                   new ErrorMessage(AGEMAILE_IS_FALSE, "DBAG205,'Ansprechpartner Entgelt - Email' ist ungültig."),    
                   new ErrorMessage(AGEMAILP_IS_FALSE, "DBAG215,'Ansprechpartner Personal - Email' ist ungültig."),                       
                   new ErrorMessage(DBEN_MONATEND_FALSE, "DBEN625, 'Es existiert ein DBEN deren 'Ende des Meldemonats' > 'Ende AV am' ist. Bitte 'Ende AV am' korrigieren oder BS "
                			           + "nach Korrektur des Austrittsdatums neu aufbauen. "), 		                            
                   new ErrorMessage(NAME1AG_IS_MISSING, "DBAG010, Name des Arbeitgebers fehlt."),	
                   new ErrorMessage(VSNR_IS_MISSING, "Versicherungs-Nr. fehlt.")                         
                }
            );

    /**
     * Create BusinessDomainException "No date of admission".
     * 
     * @return The created BusinessDomainException
     */
    public static BusinessDomainException makeMissingDateOfAdmissionDomainException() {

        // The factory takes no arguments, so every exception it builds carries code 1, group
        // "PYBea" and the unchanged code-1 text, with an empty detail string. The depth argument 1
        // for StacktraceUtils.getCallingClassAndMethod is evaluated inside this factory, so the
        // frame it reports is counted from here. Moving that call into a shared helper would
        // change which method it names.
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL, 
            StacktraceUtils.getCallingClassAndMethod(1), 
            "", 
            MISSING_DATE_OF_ADMISSION, 
            mErrorList.getDefaultString(MISSING_DATE_OF_ADMISSION));
    }
    
    /**
     * Create BusinessDomainException "Conditions for DSAB not fulfilled".
     * 
     * @return The created BusinessDomainException
     */
    public static BusinessDomainException makeCondtionDsabNotFulfilledDomainException(String message) {

        // Builds code 2 and adds the caller's message to the end of the default text with plain
        // string concatenation. There is no separator apart from the comma and spaces already at
        // the end of the text. A null message becomes the four letters "null" in the result,
        // because Java string concatenation turns null into that text. The detail argument stays
        // empty, so all caller detail goes into the message text.
        return ExceptionMapper.makeDomainException(
        		CLASS_GENERAL, 
                StacktraceUtils.getCallingClassAndMethod(1), 
                "", 
                CONDITION_DSAB_NOT_FULFILLED, 
                mErrorList.getDefaultString(CONDITION_DSAB_NOT_FULFILLED)+message);    	
    }

    /**
     * Create BusinessDomainException "Conditions for DSEU not fulfilled".
     * 
     * @return The created BusinessDomainException
     */
    public static BusinessDomainException makeCondtionDseuNotFulfilledDomainException(String message) {

        // Follows the same pattern as the code-2 factory with code 3: the default text is joined
        // to the message, and the detail argument is empty. The constant appears twice in the
        // call, once as the code and once for the text lookup. Both occurrences must change
        // together, or the reported number and text will belong to different codes.
        return ExceptionMapper.makeDomainException(
        		CLASS_GENERAL, 
                StacktraceUtils.getCallingClassAndMethod(1), 
                "", 
                CONDITION_DSEU_NOT_FULFILLED, 
                mErrorList.getDefaultString(CONDITION_DSEU_NOT_FULFILLED)+message);    	
    }
	
    /**
     * Create BusinessDomainException "Conditions for DSNE not fulfilled".
     * 
     * @return The created BusinessDomainException
     */
    public static BusinessDomainException makeCondtionDsneNotFulfilledDomainException(String message) {

        // Builds the code-4 exception in the same way as the codes 2 and 3 factories. If the
        // caller passes an empty message, the result is the code-4 text alone, still ending in the
        // comma and spaces.
        return ExceptionMapper.makeDomainException(
        		CLASS_GENERAL, 
                StacktraceUtils.getCallingClassAndMethod(1), 
                "", 
                CONDITION_DSNE_NOT_FULFILLED, 
                mErrorList.getDefaultString(CONDITION_DSNE_NOT_FULFILLED)+message);    	
    }
	
    /**
     * Create BusinessDomainException "No Message Transfer".
     * 
     * @return The created BusinessDomainException
     */
    public static BusinessDomainException makeNoMessagesForTransferDomainException() {
        // Builds code 5 with no caller input. The detail argument is empty and the text is the
        // stored default. Repeated calls therefore differ only in the caller location that
        // StacktraceUtils reports.
        return ExceptionMapper.makeDomainException(
        		CLASS_GENERAL, 
                StacktraceUtils.getCallingClassAndMethod(1), 
                "", 
                NO_MESSAGES_FOR_TRANSFER, 
                mErrorList.getDefaultString(NO_MESSAGES_FOR_TRANSFER));    	
    }
    
    /**
     * Create BusinessDomainException "No Delete or Cancellation allowed".
     * 
     * @return The created BusinessDomainException
     */
    public static BusinessDomainException makeNoDeleteOrCancellationAllowedDomainException(String message) {
        // Unlike the code 2 to 4 factories, this one passes the caller's message as the third
        // argument, where the other factories pass an empty string, and leaves the code-6 text
        // unchanged. A null message is passed on as it is, because no concatenation here would
        // turn it into text.
        return ExceptionMapper.makeDomainException(
        		CLASS_GENERAL, 
                StacktraceUtils.getCallingClassAndMethod(1), 
                message, 
                NO_DELETE_ALLOWED, 
                mErrorList.getDefaultString(NO_DELETE_ALLOWED));    	
    }
    
    /**
     * Create BusinessDomainException "Missing insurance data".
     * 
     * @return The created BusinessDomainException
     */
    public static BusinessDomainException makeNoInsuranceDataDomainException() {
        // Builds code 11, the one public-coded exception with its own factory in this class. There
        // is no parameter, so the detail argument is empty and the text is exactly the stored
        // default for code 11.
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL, 
            StacktraceUtils.getCallingClassAndMethod(1), 
            "", 
            NO_INSURANCE_DATA, 
            mErrorList.getDefaultString(NO_INSURANCE_DATA));
    }       
	

}
