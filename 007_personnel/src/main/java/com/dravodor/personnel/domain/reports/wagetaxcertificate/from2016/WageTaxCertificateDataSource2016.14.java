package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.personnel.domain.global.federalstate.FederalStateTP;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsurancePersistencyManager;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsuranceTP;
import com.dravodor.personnel.domain.global.socialinsurance.lawarea.SocialInsuranceLawArea;
import com.dravodor.personnel.domain.plant.place.PlantPlace;
import com.dravodor.personnel.domain.plant.place.PlantPlaceTP;
import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.EmployeeWageTaxCertificateBean;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateDataSourceInterface;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateHelper;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class WageTaxCertificateDataSource2016 implements WageTaxCertificateDataSourceInterface {
	private static final WageTaxCertificateHelper mWageTaxCertificateHelper = 
			(WageTaxCertificateHelper)UtilitiesManager.getBean("wageTaxCertificateHelper", WageTaxCertificateHelper.class);
    private boolean mHasNurDBAorATE = false;
    private final List<String> mDbaOrAteVPList = new ArrayList<>();
    private final Date mForEffectiveDate;
    private final Date mForValidDate;
    private String mEmployerHolidaysCount = "";
    
    private BigDecimal FIELD_u_anz_bigdecimal = ZERO2;
    private BigDecimal FIELD_z_3_arbeitslohn_brutto = ZERO2;
    private BigDecimal FIELD_LSteuer = ZERO2;
    private BigDecimal FIELD_SolZ = ZERO2;
    private BigDecimal FIELD_KiStAN = ZERO2;
    private BigDecimal FIELD_KiStEG = ZERO2;
    protected BigDecimal FIELD_StBegVBez = ZERO2;
    protected BigDecimal FIELD_StBegVBezMKalJahr = ZERO2;
    private BigDecimal FIELD_ErmStBetrMKalJahr = ZERO2;
    private BigDecimal FIELD_LSteuerMKalendJahr = ZERO2;
    private BigDecimal FIELD_SolZMKalJahr = ZERO2;
    private BigDecimal FIELD_KiStANMKalJahr = ZERO2;
    private BigDecimal FIELD_KiStEGMKalJahr = ZERO2;
    private BigDecimal FIELD_KurzArbGeld = ZERO2;
    private BigDecimal FIELD_KurzArbGeldAnteilig = ZERO2;
    private BigDecimal FIELD_StFreiArbLohnDBA = ZERO2;
    private BigDecimal FIELD_StFreiArbLohnATE = ZERO2;
    private BigDecimal FIELD_StFreiAGLeistg = ZERO2;
    private BigDecimal FIELD_PauschAGLsitg = ZERO2;
    private BigDecimal FIELD_StPflichtEntschArbLohnMKalJahr = ZERO2;
    private BigDecimal FIELD_StFreiVerpfleg = ZERO2;
    private BigDecimal FIELD_StFreiDopHaushalt = ZERO2;
    private BigDecimal FIELD_AGAGesRV = ZERO2;
    private BigDecimal FIELD_AGABerufVersorg = ZERO2;
    private BigDecimal FIELD_ANAGesRV = ZERO2;
    private BigDecimal FIELD_ANABerufVersorg = ZERO2;
    private BigDecimal FIELD_StFreiArbgZuschGesKV = ZERO2;
    private BigDecimal FIELD_StFreiArbgZuschPrivKV = ZERO2;
    private BigDecimal FIELD_StFreiArbgZuschGesPV = ZERO2;
    private BigDecimal FIELD_KV_ANA = ZERO2;
    private BigDecimal FIELD_PV_ANA = ZERO2;
    private BigDecimal FIELD_AV_ANA = ZERO2;
    private BigDecimal FIELD_Priv_KV_PV = ZERO2;
    protected BigDecimal FIELD_SterbegeldVBZNachzahl = ZERO2;
    private BigDecimal FIELD_AusgezKiGeld = ZERO2;
    private BigDecimal FIELD_FreibetragDBATuerkei = ZERO2;
    private BigDecimal FIELD_Kammerbeitrag_Bremen = ZERO2;
    private BigDecimal FIELD_Kammerbeitrag_Saarland = ZERO2;

    /**
     * Delegates to PDateHelper; note the order of the arguments, end date first.
     */
    private static int getDiffInMonths( final Date endDate, final Date startDate ) {
        return PDateHelper.getDiffInMonths(endDate, startDate);
    }
    
    private boolean isDbaOrAteVP( final ValuepositionContainer vpContainer ) {
        // When the flag is set, every value position counts as DBA or ATE and the list is not
        // consulted.
        if (mHasNurDBAorATE) {
            return true;
        }
        // A value position matches when its oidgenesisparent equals one of the collected parent
        // oids. An empty list matches nothing.
        for (final String oidGenesisParent : mDbaOrAteVPList) {
            if (StringMapper.equal(vpContainer.oidgenesisparent, oidGenesisParent)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Prüft, ob alle Felder leer bzw. null sind. Gibt es vor Bescheinigungsbeginn des Mitarbeiters
     * eine Anzahl U, wird "mEmployerHolidaysCount" auf "1" gesetzt und false geliefert.
    */
    protected boolean hasOnlyNullValues( final EmployeeWageTaxCertificateBean eWT ) throws BusinessDomainException {
        // Every amount must be null or zero for the record to count as empty. Any new FIELD_
        // amount also has to be added here, or a certificate that holds only that amount would be
        // treated as empty.
        boolean hasOnlyNullValues = 
        			   BigDecimalMapper.isZeroOrNull(FIELD_u_anz_bigdecimal)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_z_3_arbeitslohn_brutto)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_LSteuer)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_SolZ)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_KiStAN)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_KiStEG)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StBegVBez)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StBegVBezMKalJahr)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_ErmStBetrMKalJahr)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_LSteuerMKalendJahr)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_SolZMKalJahr)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_KiStANMKalJahr)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_KiStEGMKalJahr)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_KurzArbGeld)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_KurzArbGeldAnteilig)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StFreiArbLohnDBA)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StFreiArbLohnATE)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StFreiAGLeistg)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_PauschAGLsitg)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StPflichtEntschArbLohnMKalJahr)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StFreiVerpfleg)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StFreiDopHaushalt)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_AGAGesRV)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_ANAGesRV)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StFreiArbgZuschGesKV)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StFreiArbgZuschPrivKV)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StFreiArbgZuschGesPV)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_KV_ANA)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_AV_ANA)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_PV_ANA)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_Priv_KV_PV)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_ANABerufVersorg)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_AGABerufVersorg)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_AusgezKiGeld)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_SterbegeldVBZNachzahl)
         			&& BigDecimalMapper.isZeroOrNull(FIELD_Kammerbeitrag_Bremen)
         			&& BigDecimalMapper.isZeroOrNull(FIELD_Kammerbeitrag_Saarland)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_AGA_Zusatzversorgung)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_ANA_Zusatzversorgung)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_Fahrtkosten_Auswaertstaetigkeit)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_FreibetragDBATuerkei);
        // The helper is only asked when all amounts are empty, so mEmployerHolidaysCount changes
        // only in that case.
        if (hasOnlyNullValues) {
        	if(mWageTaxCertificateHelper.hatAnzahlUVorBescheinigungsbeginn(
       			 eWT.getEmployeeForReport(), mForEffectiveDate, eWT.getEmployeeStartDate())) {
      			mEmployerHolidaysCount = "1";
      			// A U count before the certificate start is enough to produce a certificate, so
      			// the holiday count is marked "1" and the bean is no longer treated as empty.
      			hasOnlyNullValues = false;	//...es gibt also zuletzt doch sinnvolle Inhalte
      		}
        }
        return hasOnlyNullValues;
    }
    
    public int getCountEmployeeWageTaxEFRit() {
    	return mCountEmployeeWageTaxEFRit;
    }
    
    /**
     * Maps a value that StringMapper treats as a null string to "", so callers never get null
     * back.
     */
    private static String toString(final String s) {
        return StringMapper.isNullString(s) ? "" : s;
    }
    
    /**
     * Cuts to at most maxLength characters, e.g. "Musterstraße" with 6 gives "Muster". Null passes
     * through unchanged.
     */
    private static String maxLength( final String s, final int maxLength ) {
        return (s == null ? null : (s.length() > maxLength ? s.substring(0, maxLength) : s));
    }
    
    /**
     * Field formats of the fixed-width record. The d types carry the number of decimal places, and
     * only the BigDecimal overload of append accepts them.
     */
    enum PerfidiaTyp {
        n, // numerisch
        an, // alphanumerisch, links ausgerichtet, Rest mit Leerzeichen aufgefüllt
        d1, // 	xxxxxxxxxxx,1
        d2, // 	xxxxxxxxx,12
        d3, //   xxxxxxxx,000
    }

    /**
     * Only n and an are accepted here. Decimal types must go through the BigDecimal overload,
     * otherwise this throws IllegalArgumentException.
     */
    private static void append( final StringBuilder stringBuilder, final int fieldLength, final PerfidiaTyp typ, final String value ) {
        switch (typ) {
            case an:
                stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(StringMapper.toString(value), fieldLength));
                break;
            case n:
                stringBuilder.append(ReportDataTransfer.makeToNeededNumberLength(StringMapper.toString(value), fieldLength));
                break;
            default:
                throw new IllegalArgumentException("typ=" + typ);
        }
    }

    /**
     * Only an can be right-aligned. Passing rightAligned=true with any other type throws; with
     * false it falls back to the left-aligned or numeric formatting.
     */
    private static void append( final StringBuilder stringBuilder, final int fieldLength, final PerfidiaTyp typ, final String value, final boolean rightAligned ) {
        if (rightAligned) {
            switch (typ) {
                case an:
                    stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericRightLength(StringMapper.toString(value), fieldLength));
                    return;
                default:
                    throw new IllegalArgumentException("typ=" + typ);
            }
        }
        append(stringBuilder, fieldLength, typ, value);
    }

    /**
     * Formats the int as plain decimal text. Only n and an are valid for it.
     */
    private static void append( final StringBuilder stringBuilder, final int fieldLength, final PerfidiaTyp typ, final int value ) {
        append(stringBuilder, fieldLength, typ, Integer.toString(value));
    }

    /**
     * Maps d1, d2 and d3 to 1, 2 or 3 decimal places. Any other type throws, so n and an must use
     * the String overload.
     */
    private static void append( final StringBuilder stringBuilder, final int fieldLength, final PerfidiaTyp typ, BigDecimal value ) {
        final int scale;
        switch (typ) {
            case d1:
                scale = 1;
                break;
            case d2:
                scale = 2;
                break;
            case d3:
                scale = 3;
                break;
            default:
                throw new IllegalArgumentException("typ=" + typ);
        }
        stringBuilder.append(toPerfidiaString(value, scale, fieldLength));
    }
    
    /**
     * Rounds to the requested scale, then pads the absolute value and puts any minus sign in
     * front. A negative value gets one digit less so the field width stays fieldLength, e.g. -12.5
     * with scale 2 and width 8 becomes "-" plus the 7-character padded form of "12.50".
     */
    private static String toPerfidiaString( BigDecimal bigDecimal, final int scale, final int fieldLength ) {
    	bigDecimal = toScale(scale, bigDecimal);
    	final boolean isNegative = (bigDecimal.signum() < 0);
    	bigDecimal = bigDecimal.abs();
    	final String perfidiaString = (isNegative ? 
    			"-" + ReportDataTransfer.makeToNeededNumberLength(bigDecimal.toPlainString(), fieldLength - 1) :
    				ReportDataTransfer.makeToNeededNumberLength(bigDecimal.toPlainString(), fieldLength));
    	return perfidiaString;
    }
    
    /**
     * Returns the yearly assessment ceiling for pension and unemployment insurance, taken from the
     * west law area when the employee's code is 'W' and from the east area otherwise.
     */
    public BigDecimal getRvAvBBGJaehrl(final Employee employee) throws BusinessDomainException  {
    	final SocialInsuranceTP socialInsuranceTP = getSocialInsuranceTP();
    	final SocialInsuranceLawArea socialInsuranceLawArea =  (marbRechtskreis(employee) == 'W' ?
				socialInsuranceTP.getLawAreaWest() : socialInsuranceTP.getLawAreaEast());
    	return socialInsuranceLawArea.getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance();
    }
    
    /**
     * Picks the social insurance record that is current for the effective and valid date of this
     * certificate. If none exists, this throws a missing-record exception that names both dates.
     */
    private SocialInsuranceTP getSocialInsuranceTP() throws BusinessDomainException {
    	final SocialInsuranceTP socialInsuranceTP = (SocialInsuranceTP)SocialInsurancePersistencyManager.getInstance().getHistory().getItemOrNull(mForEffectiveDate, mForValidDate);
    	if (socialInsuranceTP == null) {
    		throw EvaluationExceptionMapper.makeMissingSocialInsuranceDomainException(DateMapper.toString(mForEffectiveDate) + DateMapper.toString(mForValidDate));
    	}
    	return socialInsuranceTP;
    }
    
    /**
     * Uses the first character of the federal state's law area. Without any federal state it
     * defaults to 'W', so such employees are handled as west.
     */
    public char marbRechtskreis( final Employee employee ) throws BusinessDomainException {
    	final FederalStateTP federalStateTP = getFederalStateTP(employee);
    	return (federalStateTP == null ? 'W' : federalStateTP.getLawArea().charAt(0));
    }

    private FederalStateTP getFederalStateTP( final Employee employee ) throws BusinessDomainException {
    	final FederalState federalState = getFederalState(employee);
    	return (federalState != null ? federalState.getFederalStateTP(mForEffectiveDate, mForValidDate) : null);
    }

    /**
     * Looks up the federal state in this order: the plant place, then the plant's foundations,
     * then the company's foundations. The first non-null result wins.
     */
    private FederalState getFederalState( final Employee employee ) throws BusinessDomainException {
    	FederalState federalState = null;
    	final Employment employment = employee.getEmployment(mForEffectiveDate, mForValidDate);
    	final PlantPlaceTP plantPlaceTP = getPlantPlaceTP(employment);
    	if (plantPlaceTP != null) {
    		federalState = plantPlaceTP.getFederalState();
    	}
    	if (federalState == null) {
    		// Assumes both the employment for the dates and its plant exist; otherwise this
    		// dereferences null.
    		final String oidPlant = employment.getPlant().getObjectid();
    		if (!StringMapper.isNullString(oidPlant)) {
    			final Foundations plantFoundations = mReportValues.getPlantFoundations(oidPlant, mForEffectiveDate, mForValidDate);
    			if (plantFoundations != null) {
    				federalState = plantFoundations.getFederalState();
    			}
    		}
    	}
    	if (federalState == null) {
    		final String oidPCompany = employee.getPCompany().getObjectid();
    		if (!StringMapper.isNullString(oidPCompany)) {
    			// Assumes the company foundations exist for the dates whenever the company oid is
    			// set.
    			federalState = mReportValues.getCompanyFoundations(oidPCompany, mForEffectiveDate, mForValidDate).getFederalState();
    		}
    	}
    	return federalState;
    }
    
    /**
     * Returns null when the employment has no plant place, or when the plant place has no record
     * for the dates.
     */
    private PlantPlaceTP getPlantPlaceTP(final Employment employment) {
    	final PlantPlace plantPlace = employment.getPlantPlace();
        return (plantPlace != null ? plantPlace.getPlantPlaceTPOrNull(mForEffectiveDate, mForValidDate) : null);
    }
}
