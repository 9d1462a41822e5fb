package com.dravodor.personnel.domain.reports.wageaccount;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.reports.ArchivingMetadata;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.serverbase.query.PutDataException;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Row-by-row source for the yearly wage account report: master data fields hold per-employee
 * values and the detail fields hold the current row of the values table (mVPIterator).
 */
public class WageAccountReportDataSource implements JRDataSource
{

    /**
     * Flipped on every next() call, so consecutive rows alternate between TRUE and FALSE for
     * banded row shading.
     */
    private Boolean FIELD_BALKEN = Boolean.TRUE;
    private Boolean FIELD_DBA = Boolean.FALSE;

    private Iterator<String[]> mVPIterator;

    // Fields defined in JasperReports-Report:
    private String FIELD_AG_NAME;
    private String FIELD_BETRIEBSSTAETTE;
    private String FIELD_PERSONAL_NR;
    private String FIELD_AN_NAME;
    private String FIELD_AN_VORNAME;
    private String FIELD_GEBURTSDATUM;
    private String FIELD_VERSICH_NR;
    private String FIELD_AN_TITEL;
    private String FIELD_AN_STRASSE;
    private String FIELD_AN_ORT;
    private String FIELD_AN_ANREDE;
    private String FIELD_AN_WOHNHAFT;
    private String FIELD_MITARBEITERKREIS;
    private String FIELD_NAMENSZUSATZ;
    private String FIELD_VORSATZWORT;
    private String FIELD_GEBURTSORT;
    private String FIELD_FAMILIENSTAND;
    private String FIELD_AN_HAUSNUMMER;
    private String FIELD_GEBURTSNAME;
    private String FIELD_LAENDERKENNZEICHEN;
    private String FIELD_AN_PLZ;
    private String FIELD_GEBURTS_VORSATZWORT;
    private String FIELD_GEBURTS_NAMENSZUSATZ;
    private String FIELD_GESCHLECHT;
    private String FIELD_SV_AUSWEIS;
    private String FIELD_TEXT_TS_1;
    private String FIELD_TEXT_TS_2;
    private String FIELD_TEXT_TS_3;
    private String FIELD_TEXT_TS_4;
    private String FIELD_TEXT_TS_5;
    private String FIELD_WERT_TS_1;
    private String FIELD_WERT_TS_2;
    private String FIELD_WERT_TS_3;
    private String FIELD_WERT_TS_4;
    private String FIELD_WERT_TS_5;
    private String FIELD_STAATSANGEHOERIGKEIT;
    private String FIELD_BESCHAEFTIGUNGSORT;
    private String FIELD_BUNDESLAND;
    private String FIELD_EU_VERSICH_NR;
    private String FIELD_EU_GEBURTSLAND;
    private String FIELD_FINANZAMTS_NR;
    private String FIELD_FINANZAMTS_BEZ;
    private String FIELD_AGS;
    private String FIELD_GEMEINDE;
    private String FIELD_DBA_FINANZAMTS_NR;
    private String FIELD_DBA_FINANZAMTS_BEZ;
    private String FIELD_DBA_DATUM_DER_BESCHEINIGUNG;
    private String FIELD_DBA_GILT_VOM;
    private String FIELD_DBA_GILT_BIS;
    private String FIELD_JAHR;
     private final String FIELD_BENUTZERNAME;
     private final String FIELD_AKTUELLESDATUM;
    private String FIELD_JOURNALISIERT_BIS;
    private String FIELD_ETIN;
    private String FIELD_STEUERID;
    private Collection<WageAccountPersonnelNumberBean> FIELD_PERSONNELNUMBERDATAS;
    private Collection<WageAccountNewCalculationBean> FIELD_NEWCALCULATIONDATAS;
    private Collection<WageAccountCFofEntryBean> FIELD_CFOFENTRYDATAS;
    private Collection<WageAccountCFofSystemSIBean> FIELD_CFOFSYSTEMSIDATAS;
    private Collection<WageAccountCFofSystemSIBBean> FIELD_CFOFSYSTEMSIBDATAS;
    private Collection<WageAccountCFofSystemCOMBean> FIELD_CFOFSYSTEMCOMDATAS;
    private Collection<WageAccountEntryBean> FIELD_ENTRYDATAS;
    private Collection<WageAccountAbsenttimeBean> FIELD_ABSENTTIMEDATAS;
    private Collection<WageAccountDEUEVBean> FIELD_DEUEVDATAS;
    private Collection<WageAccountAgePartTimeBean> FIELD_AGEPARTTIMEDATAS;
    private String FIELD_DETAIL1;
    private String FIELD_DETAIL2;
    private String FIELD_DETAIL3;
    private String FIELD_DETAIL4;
    private String FIELD_DETAIL5;
    private String FIELD_DETAIL6;
    private String FIELD_DETAIL7;
    private String FIELD_DETAIL8;
    private String FIELD_DETAIL9;
    private String FIELD_DETAIL10;
    private String FIELD_DETAIL11;
    private String FIELD_DETAIL12;
    private String FIELD_DETAIL13;
    private String FIELD_DETAIL0;
    private Boolean FIELD_BEZ_BOLD;
    private Boolean FIELD_BEZ_NORMAL;

    private String FIELD_SICHT;
     private final String FIELD_VERSION;
     private String FIELD_WAID;
     private String FIELD_ZUSATZ1;

    /**
     * When true, the "Sicht" rows of the table no longer overwrite FIELD_SICHT.
     */
    private boolean mReturnCalculation = false; // false as default!

    private boolean next = true;
    private boolean begin = true;
    /**
     * Runs from 1 up to 49 and is reset to 0 when it reaches 50; 0 also marks that the current
     * table is exhausted.
     */
    private int i = 1; // counts the reqested entrys

    private final ProgressBarUpdater mProgressBar;

    @Override
    public boolean next() throws JRException {
        try
        {
        	// With the current table used up, fall back to the start state so the block below
        	// loads the next master record and its table.
        	if (!begin && !mVPIterator.hasNext())
        	{
        		begin = true;
        		i = 0;
        	}
        	// Toggled before any data is read, so the shading also changes on calls that only load
        	// master data.
        	FIELD_BALKEN = !FIELD_BALKEN;
	// i is also 0 after every 49 rows. That case takes this branch but only sets i back to 1
	// without reloading, because begin is false.
	if (begin || i==0) {
		if (begin) {
			//noch keine Daten angefordert!
			next = getMasterDatasAll();
			try {
				// A failing progress bar update is printed and ignored so the report keeps
				// running.
				mProgressBar.update();
			} catch (PutDataException e) {
				e.printStackTrace();
			}	
		}
		i=1;
		begin = false;
	}
        // After a master load, the first table row is read in the same call, if the table has any
        // rows.
        if ((begin==false) && (i>=1) && (mVPIterator.hasNext()))
        {
        	String[] daten = mVPIterator.next();

        	// A row whose column 0 is "Sicht" carries the view name in column 1.
        	if (daten[0].equals("Sicht") && (!mReturnCalculation) )
                {
                    FIELD_SICHT = daten[1];
                }
                    // Rows marked "Storno" in column 1 are reversals. Their amounts are shown
                    // negated, but only when column 15 ends in a digit. Each row must therefore
                    // have at least 16 entries, and column 15 must be non-empty, or charAt throws.
                    final boolean storno =
                            "Storno".equals(daten[1]);
                    final boolean valueType =
                            storno
                            && (Character.isDigit(daten[15].charAt(daten[15].length()-1)));
                    FIELD_DETAIL0 = daten[0];
                    FIELD_DETAIL1 = daten[1];

                    //minus vor Betrag
                    FIELD_DETAIL2 = (!isNullorSpace(daten[2]) &&  storno && valueType)? "-" + daten[2] : daten[2];
                    FIELD_DETAIL3 = (!isNullorSpace(daten[3]) &&  storno && valueType)? "-" + daten[3] : daten[3];
                    FIELD_DETAIL4 = (!isNullorSpace(daten[4]) &&  storno && valueType)? "-" + daten[4] : daten[4];
                    FIELD_DETAIL5 = (!isNullorSpace(daten[5]) &&  storno && valueType)? "-" + daten[5] : daten[5];
                    FIELD_DETAIL6 = (!isNullorSpace(daten[6]) &&  storno && valueType)? "-" + daten[6] : daten[6];
                    FIELD_DETAIL7 = (!isNullorSpace(daten[7]) &&  storno && valueType)? "-" + daten[7] : daten[7];
                    FIELD_DETAIL8 = (!isNullorSpace(daten[8]) &&  storno && valueType)? "-" + daten[8] : daten[8];
                    FIELD_DETAIL9 = (!isNullorSpace(daten[9]) &&  storno && valueType)? "-" + daten[9] : daten[9];
                    FIELD_DETAIL10 = (!isNullorSpace(daten[10]) &&  storno && valueType)? "-" + daten[10] : daten[10];
                    FIELD_DETAIL11 = (!isNullorSpace(daten[11]) &&  storno && valueType)? "-" + daten[11] : daten[11];
                    FIELD_DETAIL12 = (!isNullorSpace(daten[12]) &&  storno && valueType)? "-" + daten[12] : daten[12];
                    FIELD_DETAIL13 = (!isNullorSpace(daten[13]) &&  storno && valueType)? "-" + daten[13] : daten[13];
                    // Column 14 holds the style of the label. Only the exact value "bold" makes it
                    // bold; anything else renders normal.
                    FIELD_BEZ_BOLD = daten[14].equals("bold");
                    FIELD_BEZ_NORMAL = !FIELD_BEZ_BOLD;
        	}
        	i=i+1;
        	// Wraps the counter before it can grow past 49; see the check at the top of next().
        	if (i==50) { i=0; }
         }
        catch (RuntimeException e) {
            throw e;
        }
        catch (Exception e)
        {
            //catch other exceptions
            throw new JRException(e);
        }
        return next;
    }

    /**
     * Maps a JasperReports field name to its current value. Names that are not listed give null.
     * The tarif and allowance fields are always empty strings.
     */
    private Object getFieldValue(String fieldName) {

        switch(fieldName) {
        case "ag_name": return FIELD_AG_NAME;
        case "betriebsstaette": return FIELD_BETRIEBSSTAETTE;
        case "personal_nr": return FIELD_PERSONAL_NR;
        case "an_name": return FIELD_AN_NAME;
        case "an_vorname": return FIELD_AN_VORNAME;
        case "geburtsdatum": return FIELD_GEBURTSDATUM;
        case "tarifbezug": return "";
        case "at_zulage": return "";
        case "sonst_zulage": return "";
        case "vereinb_entgelt": return "";
        case "grundlohnsatz": return "";
        case "an_titel": return FIELD_AN_TITEL;
        case "an_strasse": return FIELD_AN_STRASSE;
        case "an_ort": return FIELD_AN_ORT;
        case "an_anrede": return FIELD_AN_ANREDE;
        case "an_wohnhaft": return FIELD_AN_WOHNHAFT;
        case "bez_bold": return FIELD_BEZ_BOLD;
        case "bez_normal": return FIELD_BEZ_NORMAL;
        case "mitarbeiterkreis": return FIELD_MITARBEITERKREIS;
        case "namenszusatz": return FIELD_NAMENSZUSATZ;
        case "vorsatzwort": return FIELD_VORSATZWORT;
        case "geburtsort": return FIELD_GEBURTSORT;
        case "familienstand": return FIELD_FAMILIENSTAND;
        case "an_hausnummer": return FIELD_AN_HAUSNUMMER;
        case "geburtsname": return FIELD_GEBURTSNAME;
        case "laenderkennzeichen": return FIELD_LAENDERKENNZEICHEN;
        case "an_plz": return FIELD_AN_PLZ;
        case "geburts_vorsatzwort": return FIELD_GEBURTS_VORSATZWORT;
        case "geburts_namenszusatz": return FIELD_GEBURTS_NAMENSZUSATZ;
        case "geschlecht": return FIELD_GESCHLECHT;
        case "sv_ausweis": return FIELD_SV_AUSWEIS;
        case "wert_ts_1": return FIELD_WERT_TS_1;
        case "wert_ts_2": return FIELD_WERT_TS_2;
        case "wert_ts_3": return FIELD_WERT_TS_3;
        case "wert_ts_4": return FIELD_WERT_TS_4;
        case "wert_ts_5": return FIELD_WERT_TS_5;
        case "text_ts_1": return FIELD_TEXT_TS_1;
        case "text_ts_2": return FIELD_TEXT_TS_2;
        case "text_ts_3": return FIELD_TEXT_TS_3;
        case "text_ts_4": return FIELD_TEXT_TS_4;
        case "text_ts_5": return FIELD_TEXT_TS_5;
        case "staatsangehoerigkeit": return FIELD_STAATSANGEHOERIGKEIT;
        case "beschaeftigungsort": return FIELD_BESCHAEFTIGUNGSORT;
        case "bundesland": return FIELD_BUNDESLAND;
        case "eu_versich_nr": return FIELD_EU_VERSICH_NR;
        case "eu_geburtsland": return FIELD_EU_GEBURTSLAND;
        case "finanzamts_nr": return FIELD_FINANZAMTS_NR;
        case "finanzamts_bez": return FIELD_FINANZAMTS_BEZ;
        case "ags": return FIELD_AGS;
        case "gemeinde": return FIELD_GEMEINDE;
        case "dba": return FIELD_DBA;
        case "dba_finanzamts_nr": return FIELD_DBA_FINANZAMTS_NR;
        case "dba_finanzamts_bez": return FIELD_DBA_FINANZAMTS_BEZ;
        case "dba_datum_der_bescheinigung": return FIELD_DBA_DATUM_DER_BESCHEINIGUNG;
        case "dba_gilt_vom": return FIELD_DBA_GILT_VOM;
        case "dba_gilt_bis": return FIELD_DBA_GILT_BIS;
        case "detail1": return FIELD_DETAIL1;
        case "detail2": return FIELD_DETAIL2;
        case "detail3": return FIELD_DETAIL3;
        case "detail4": return FIELD_DETAIL4;
        case "detail5": return FIELD_DETAIL5;
        case "detail6": return FIELD_DETAIL6;
        case "detail7": return FIELD_DETAIL7;
        case "detail8": return FIELD_DETAIL8;
        case "detail9": return FIELD_DETAIL9;
        case "detail10": return FIELD_DETAIL10;
        case "detail11": return FIELD_DETAIL11;
        case "detail12": return FIELD_DETAIL12;
        case "detail13": return FIELD_DETAIL13;
        case "detail0": return FIELD_DETAIL0;
        case "sicht": return FIELD_SICHT;
        case "jahr": return FIELD_JAHR;
        case "benutzername": return FIELD_BENUTZERNAME;
        case "aktuellesdatum": return FIELD_AKTUELLESDATUM;
        case "personnelnumbersdatas": return FIELD_PERSONNELNUMBERDATAS;
        case "newcalculationdatas": return FIELD_NEWCALCULATIONDATAS;
        case "cfofentrydatas": return FIELD_CFOFENTRYDATAS;
        case "cfofsystemsidatas": return FIELD_CFOFSYSTEMSIDATAS;
        case "cfofsystemsibdatas": return FIELD_CFOFSYSTEMSIBDATAS;
        case "cfofsystemcomdatas": return FIELD_CFOFSYSTEMCOMDATAS;
        case "entrydatas": return FIELD_ENTRYDATAS;
        case "absenttimedatas": return FIELD_ABSENTTIMEDATAS;
        case "deuevdatas": return FIELD_DEUEVDATAS;
        case "ageparttimedatas": return FIELD_AGEPARTTIMEDATAS;
        case "journalisiert_bis": return FIELD_JOURNALISIERT_BIS;
        case "versich_nr": return FIELD_VERSICH_NR;
        case "version": return  FIELD_VERSION;
        case "etin": return FIELD_ETIN;
        case "steuerid": return FIELD_STEUERID;
        case "waid": return FIELD_WAID;
        case "balken": return FIELD_BALKEN;
        case "zusatz1": return FIELD_ZUSATZ1;
        case "zusatz2": return FIELD_ZUSATZ2;
        case "alte_personalnummer": return FIELD_ALTE_PERSONALNUMMER;
        case "alte_personalnummer_bis": return FIELD_ALTE_PERSONALNUMMER_BIS;
        case "betriebsnr_krk": return FIELD_BETRIEBSNR_KRK;
        case "name_krk": return FIELD_NAME_KRK;
        default:
            return null;
        }
    }

    @Override
    public Object getFieldValue(JRField field) throws JRException {

        // Before master data exists, or when there is none, every field, including archi_string,
        // is null.
        Object value = null;
        if (mMasterallContainer != null && mHasDatas)
        {
            String fieldName =field.getName();
            value = getFieldValue(fieldName);

            // if 'archi_string' needs to be resolved:
            if (fieldName.equals("archi_string"))
            {
                ArchivingMetadata am = new ArchivingMetadata();
                am.setReportName(getReportName());
                am.setUserID(SessionContext.getInstance().getSession().getUserCode());
                am.setCompanyKey(getPCompanyKey());
                am.setValidFrom(DateHelper.getFirstDayOfYear(mForValidDate));
                am.setValidUntil(getArchivingUntil());
                am.setPersonnelNumber(FIELD_PERSONAL_NR);
                // Built as "Name, Vorname". A missing part appears as the text "null".
                am.setName(FIELD_AN_NAME + ", " + FIELD_AN_VORNAME);
                // Overrides the name set from getReportName() above; both are "Jahreslohnkonto".
                am.setReportName("Jahreslohnkonto");
                return am.getArchiString();
            }

            //what about none archi_string
            if( value instanceof String )
            	value = StringUtil.toJasperString( (String)value );
        }

        return value;
    }

    /**
     * End of the archiving period. For external use, when the journalizing date lies before the
     * last day of the report year, the period ends at that date. For example, journalized up to
     * the end of June gives the end of June. Otherwise, including for internal use, the period
     * ends on the last day of the year.
     */
    private Date getArchivingUntil()
    {
        return !mInternalUse
        		&& !DateHelper.beforeOrEqual(
        				DateHelper.getLastDayOfYear(mForValidDate),
                        mJournalizeduntil) ?
        		mJournalizeduntil :
        			DateHelper.getLastDayOfYear(mForValidDate);
    }

    /**
     * Company key for the archiving metadata, taken from getPCompany().
     */
    private String getPCompanyKey()
    {
        return getPCompany().getPCompanyKey();
    }

    private static String getReportName()
    {
        return "Jahreslohnkonto";
    }
}
