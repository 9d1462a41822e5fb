package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntry;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.lstb.lstbmonat.LStBMonat;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.LStBMonate;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateDataSourceInterface;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Wage tax certificate data source. Adds carried-forward entry values to the running totals,
 * fills a carried-forward entry from those totals, and maps value position results onto the totals.
 */
public abstract class WageTaxCertificateDataSource2016
        implements WageTaxCertificateDataSourceInterface {

    private LStBMonate mLStBMonate;
    /** Bezugszeitraum */
    private final Date mForValidDate;
    /** Germany's federal state key */
    private int mEmployerFederalStateKey = 0;
    /** Number of U as string */
    private String mEmployerHolidaysCount = "";
    /** Jahresausgleichanzahl U bigDecimal */
    private BigDecimal FIELD_u_anz_bigdecimal = ZERO2;

    private LStBCapitalLetters mCapitalLetters = new LStBCapitalLetters();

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

    /** Kammerbeitrag_Bremen */
    private BigDecimal FIELD_Kammerbeitrag_Bremen = ZERO2;
    /** Kammerbeitrag_Saarland */
    private BigDecimal FIELD_Kammerbeitrag_Saarland = ZERO2;
    private BigDecimal FIELD_Fahrtkosten_Auswaertstaetigkeit = ZERO2;

    /** Whether a carried-forward ZVK entry exists */
    private boolean mHasCFFofEntryZVK = false;

    /**
     *  Collects the data for further reporting.
     */
    private void addSteuerVortraegeValues( EECarriedForwardOfEntry eECarriedForwardOfEntry ) {
        // numberofu
        FIELD_u_anz_bigdecimal = FIELD_u_anz_bigdecimal.add( BigDecimal.valueOf( eECarriedForwardOfEntry.getNumberOfU() ) );
        // numberofu as String
        mEmployerHolidaysCount = ( FIELD_u_anz_bigdecimal.intValue() == 0 ? "" : Integer.toString( FIELD_u_anz_bigdecimal.intValue() ) );
        // letters
        mCapitalLetters.setLetters( eECarriedForwardOfEntry );
        // taxfields
        FIELD_z_3_arbeitslohn_brutto = add( FIELD_z_3_arbeitslohn_brutto,eECarriedForwardOfEntry.getGrossPay() );
        FIELD_LSteuer = add( FIELD_LSteuer,eECarriedForwardOfEntry.getIncomeTax() );
        FIELD_SolZ = add( FIELD_SolZ,eECarriedForwardOfEntry.getSolidarityCharge() );
        FIELD_KiStAN = add( FIELD_KiStAN,eECarriedForwardOfEntry.getChurchTaxEE() );
        FIELD_KiStEG = add( FIELD_KiStEG,eECarriedForwardOfEntry.getChurchTaxSpouse() );
        FIELD_StBegVBez = add( FIELD_StBegVBez,eECarriedForwardOfEntry.getTaxPrivilegedPensionsOfOneYear() );
        FIELD_StBegVBezMKalJahr = add( FIELD_StBegVBezMKalJahr,eECarriedForwardOfEntry.getTaxPrivilegedPensionsDiverseYears() );
        FIELD_ErmStBetrMKalJahr = add( FIELD_ErmStBetrMKalJahr,eECarriedForwardOfEntry.getReducedTaxedPayDiverseYears() );
        FIELD_LSteuerMKalendJahr = add( FIELD_LSteuerMKalendJahr,eECarriedForwardOfEntry.getIncomeTaxDiverseYears() );
        FIELD_SolZMKalJahr = add( FIELD_SolZMKalJahr,eECarriedForwardOfEntry.getSolidarityChargeDiverseYears() );
        FIELD_KiStANMKalJahr = add( FIELD_KiStANMKalJahr,eECarriedForwardOfEntry.getChurchTaxEEDiverseYears() );
        FIELD_KiStEGMKalJahr = add( FIELD_KiStEGMKalJahr,eECarriedForwardOfEntry.getChurchTaxSpouseDiverseYears() );
        FIELD_KurzArbGeld = add( FIELD_KurzArbGeld,eECarriedForwardOfEntry.getWageReplacementBenefit() );
        FIELD_KurzArbGeldAnteilig = add( FIELD_KurzArbGeldAnteilig,eECarriedForwardOfEntry.getRedHHCompensation() );
        FIELD_StFreiArbLohnDBA = add( FIELD_StFreiArbLohnDBA,eECarriedForwardOfEntry.getTaxfreeWageDBA() );
        FIELD_StFreiArbLohnATE = add( FIELD_StFreiArbLohnATE,eECarriedForwardOfEntry.getTaxfreeWageATE() );
        FIELD_StFreiAGLeistg = add( FIELD_StFreiAGLeistg,eECarriedForwardOfEntry.getTaxfreeERWorkOfDrive() );
        FIELD_PauschAGLsitg = add( FIELD_PauschAGLsitg,eECarriedForwardOfEntry.getLumpSumTaxationERWorkOfDrive() );
        FIELD_StPflichtEntschArbLohnMKalJahr = add( FIELD_StPflichtEntschArbLohnMKalJahr,eECarriedForwardOfEntry.getTaxableCompensation() );
        FIELD_StFreiVerpfleg = add( FIELD_StFreiVerpfleg,eECarriedForwardOfEntry.getTaxfreeAllowanceOfBoard() );
        FIELD_StFreiDopHaushalt = add( FIELD_StFreiDopHaushalt,eECarriedForwardOfEntry.getTaxfreeERWorkOfHausehold() );
        FIELD_AGAGesRV = add( FIELD_AGAGesRV,eECarriedForwardOfEntry.getERPI() );
        FIELD_ANAGesRV = add( FIELD_ANAGesRV,eECarriedForwardOfEntry.getEEPI() );
        FIELD_StFreiArbgZuschGesKV = add( FIELD_StFreiArbgZuschGesKV,eECarriedForwardOfEntry.getTaxfreeERAllowanceHIandNI() );
        FIELD_StFreiArbgZuschPrivKV = add( FIELD_StFreiArbgZuschPrivKV,eECarriedForwardOfEntry.getTaxfreeERAllowanceVHI() );
        FIELD_StFreiArbgZuschGesPV = add( FIELD_StFreiArbgZuschGesPV,eECarriedForwardOfEntry.getTaxfreeERAllowanceNIandPNI() );
        FIELD_KV_ANA = add ( FIELD_KV_ANA,eECarriedForwardOfEntry.getEETotalSI() );
        FIELD_PV_ANA = add ( FIELD_PV_ANA,eECarriedForwardOfEntry.getEENI() );
        FIELD_AV_ANA = add ( FIELD_AV_ANA,eECarriedForwardOfEntry.getEEUI() );
        FIELD_Priv_KV_PV = add( FIELD_Priv_KV_PV,eECarriedForwardOfEntry.getRateToPHIandPNIevidenced() );
        FIELD_SterbegeldVBZNachzahl = add( FIELD_SterbegeldVBZNachzahl,eECarriedForwardOfEntry.getDeathInServiceBenefit() );
        FIELD_ANABerufVersorg = add ( FIELD_ANABerufVersorg,eECarriedForwardOfEntry.getEEBV() );
        FIELD_AGABerufVersorg = add ( FIELD_AGABerufVersorg,eECarriedForwardOfEntry.getERBV() );
        // Kammerbeitrag
        if ( !BigDecimalMapper.isZeroOrNull( eECarriedForwardOfEntry.getDuesOfEmployeeAssociation() ) ) {
            // Dues keep flowing into whichever chamber total already holds a value, so later
            // entries follow the first routing even if the state key changes; Bremen is checked
            // first when both are non-zero.
            if ( !BigDecimalMapper.isZeroOrNull( FIELD_Kammerbeitrag_Bremen ) ) {
                FIELD_Kammerbeitrag_Bremen = FIELD_Kammerbeitrag_Bremen.add( eECarriedForwardOfEntry.getDuesOfEmployeeAssociation() );
            } else if ( !BigDecimalMapper.isZeroOrNull( FIELD_Kammerbeitrag_Saarland ) ) {
                FIELD_Kammerbeitrag_Saarland = FIELD_Kammerbeitrag_Saarland.add( eECarriedForwardOfEntry.getDuesOfEmployeeAssociation() );
            } else if ( mEmployerFederalStateKey == 4 ) { // Bremen
                FIELD_Kammerbeitrag_Bremen = FIELD_Kammerbeitrag_Bremen.add( eECarriedForwardOfEntry.getDuesOfEmployeeAssociation() );
            } else if ( mEmployerFederalStateKey == 10 ) { // Saarland
                FIELD_Kammerbeitrag_Saarland = FIELD_Kammerbeitrag_Saarland.add( eECarriedForwardOfEntry.getDuesOfEmployeeAssociation() );
            } // if
        }
        // child allowance only for periods before 2024
        if ( DateHelper.before( mForValidDate, new VDate( 2024, 0, 1 ).getDate() ) ) {
            FIELD_AusgezKiGeld = add( FIELD_AusgezKiGeld,eECarriedForwardOfEntry.getChildAllowance() );
        } // if
        FIELD_FreibetragDBATuerkei = add( FIELD_FreibetragDBATuerkei,eECarriedForwardOfEntry.getDoubleTaxacationAgreementTurkey() );
        FIELD_Fahrtkosten_Auswaertstaetigkeit = add( FIELD_Fahrtkosten_Auswaertstaetigkeit,eECarriedForwardOfEntry.getTaxfreeCarFares() );
        FIELD_ANA_Zusatzversorgung = add( FIELD_ANA_Zusatzversorgung,eECarriedForwardOfEntry.getTaxableEEAdditionalPension() );
        // employer additional pension only without a carried-forward ZVK entry
        if ( !mHasCFFofEntryZVK ) {
            FIELD_AGA_Zusatzversorgung = add( FIELD_AGA_Zusatzversorgung,eECarriedForwardOfEntry.getTaxableERAdditionalPension() );
        } // if
    } // addSteuerVortraegeValues

    /**
     * If {@code summand2} is zero or null, {@code summand1} is just returned,
     * otherwise {@code summand1 + summand2}.
     * @param summand1 first summand
     * @param summand2 second summand
     * @return {@code summand1 + summand2}
     */
    private static BigDecimal add( final BigDecimal summand1, final BigDecimal summand2 ) {
        // summand1 must not be null, while a null summand2 is treated as zero; every running total
        // therefore starts at ZERO2 so that accumulation never sees null.
        return ( BigDecimalMapper.isZeroOrNull( summand2 ) ? summand1 : summand1.add( summand2 ) );
    } // add

	/**
	 * Fills the <code>eeCarriedForwardOfEntry</code> with all values from this current object.
	 * 
	 * @param eeCarriedForwardOfEntry CarriedForwardOfEntry to fill with wage tax certificate data
	 */
    public void fill( EECarriedForwardOfEntry eeCarriedForwardOfEntry ) {
        // Writes the totals back as they stand; call this after all entries and value positions
        // have been added, otherwise the entry gets partial sums.
        eeCarriedForwardOfEntry.setNumberOfU( FIELD_u_anz_bigdecimal.intValue() );
        eeCarriedForwardOfEntry.setLetterS( mCapitalLetters.isS() );
        eeCarriedForwardOfEntry.setLetterF( mCapitalLetters.isF() );
        eeCarriedForwardOfEntry.setLetterM( mCapitalLetters.isM() );
        eeCarriedForwardOfEntry.setLetterE( mCapitalLetters.isE() );

        eeCarriedForwardOfEntry.setGrossPay( FIELD_z_3_arbeitslohn_brutto );
        eeCarriedForwardOfEntry.setIncomeTax( FIELD_LSteuer );
        eeCarriedForwardOfEntry.setSolidarityCharge( FIELD_SolZ );
        eeCarriedForwardOfEntry.setChurchTaxEE( FIELD_KiStAN );
        eeCarriedForwardOfEntry.setChurchTaxSpouse( FIELD_KiStEG );
        eeCarriedForwardOfEntry.setTaxPrivilegedPensionsOfOneYear( FIELD_StBegVBez );
        eeCarriedForwardOfEntry.setTaxPrivilegedPensionsDiverseYears( FIELD_StBegVBezMKalJahr );
        eeCarriedForwardOfEntry.setReducedTaxedPayDiverseYears( FIELD_ErmStBetrMKalJahr );
        eeCarriedForwardOfEntry.setIncomeTaxDiverseYears( FIELD_LSteuerMKalendJahr );
        eeCarriedForwardOfEntry.setSolidarityChargeDiverseYears( FIELD_SolZMKalJahr );
        eeCarriedForwardOfEntry.setChurchTaxEEDiverseYears( FIELD_KiStANMKalJahr );
        eeCarriedForwardOfEntry.setChurchTaxSpouseDiverseYears( FIELD_KiStEGMKalJahr );
        eeCarriedForwardOfEntry.setWageReplacementBenefit( FIELD_KurzArbGeld );
        eeCarriedForwardOfEntry.setRedHHCompensation( FIELD_KurzArbGeldAnteilig );
        eeCarriedForwardOfEntry.setTaxfreeWageDBA( FIELD_StFreiArbLohnDBA );
        eeCarriedForwardOfEntry.setTaxfreeWageATE( FIELD_StFreiArbLohnATE );
        eeCarriedForwardOfEntry.setTaxfreeERWorkOfDrive( FIELD_StFreiAGLeistg );
        eeCarriedForwardOfEntry.setLumpSumTaxationERWorkOfDrive( FIELD_PauschAGLsitg );
        eeCarriedForwardOfEntry.setTaxableCompensation( FIELD_StPflichtEntschArbLohnMKalJahr );
        eeCarriedForwardOfEntry.setTaxfreeAllowanceOfBoard( FIELD_StFreiVerpfleg );
        eeCarriedForwardOfEntry.setTaxfreeERWorkOfHausehold( FIELD_StFreiDopHaushalt );
        eeCarriedForwardOfEntry.setERPI( FIELD_AGAGesRV );
        eeCarriedForwardOfEntry.setEEPI( FIELD_ANAGesRV );
        eeCarriedForwardOfEntry.setTaxfreeERAllowanceHIandNI( FIELD_StFreiArbgZuschGesKV );
        eeCarriedForwardOfEntry.setTaxfreeERAllowanceVHI( FIELD_StFreiArbgZuschPrivKV );
        eeCarriedForwardOfEntry.setTaxfreeERAllowanceNIandPNI( FIELD_StFreiArbgZuschGesPV );
        eeCarriedForwardOfEntry.setEETotalSI( FIELD_KV_ANA );
        eeCarriedForwardOfEntry.setEENI( FIELD_PV_ANA );
        eeCarriedForwardOfEntry.setEEUI( FIELD_AV_ANA );
        eeCarriedForwardOfEntry.setRateToPHIandPNIevidenced( FIELD_Priv_KV_PV );
        eeCarriedForwardOfEntry.setDeathInServiceBenefit( FIELD_SterbegeldVBZNachzahl );
        eeCarriedForwardOfEntry.setERBV( FIELD_AGABerufVersorg );
        eeCarriedForwardOfEntry.setEEBV( FIELD_ANABerufVersorg );
        // Bremen and Saarland are merged back into one dues value, so the split is lost on the
        // round trip and rebuilt by the state-key routing when the entry is read again.
        eeCarriedForwardOfEntry.setDuesOfEmployeeAssociation( add( FIELD_Kammerbeitrag_Bremen,FIELD_Kammerbeitrag_Saarland ) );
        eeCarriedForwardOfEntry.setChildAllowance( FIELD_AusgezKiGeld );
        eeCarriedForwardOfEntry.setDoubleTaxacationAgreementTurkey( FIELD_FreibetragDBATuerkei );
        eeCarriedForwardOfEntry.setTaxfreeCarFares( FIELD_Fahrtkosten_Auswaertstaetigkeit );
        eeCarriedForwardOfEntry.setTaxableEEAdditionalPension( FIELD_ANA_Zusatzversorgung );
        eeCarriedForwardOfEntry.setTaxableERAdditionalPension( FIELD_AGA_Zusatzversorgung );

        final List<LStBMonat> lStBMonate = mLStBMonate.getLStBMonate();
        // Uses the last entry of the month list as the current tax attributes; an empty list
        // throws IndexOutOfBoundsException here, so at least one month must have been collected
        // before fill is called.
        final LStBMonat lStBMonat = lStBMonate.get( lStBMonate.size() - 1 );
        eeCarriedForwardOfEntry.setTaxBracket( lStBMonat.getSteuerklasse() );
        eeCarriedForwardOfEntry.setPercentageSplit( lStBMonat.getFaktor() );
        eeCarriedForwardOfEntry.setChildRelief( lStBMonat.getKinder() );
        eeCarriedForwardOfEntry.setTypeOfChurchTaxEmployee( lStBMonat.getKiStAbzugChurchTax() );
        eeCarriedForwardOfEntry.setTypeOfChurchTaxSpouse( lStBMonat.getKiStAbzugEhegatteChurchTax() );
        eeCarriedForwardOfEntry.setFreeAllowanceYY( lStBMonat.getSteuerfreibetragJahr() );
        eeCarriedForwardOfEntry.setAddAmountYY( lStBMonat.getHinzurechnungsbetragJahr() );
        //Ausforschen ob der betreffender Mitarbeiter im Laufe des Jahres in ein GfB Verhaeltnis gewechselt ist
        try {
            Employee employee = eeCarriedForwardOfEntry.getEmployee();

            Employment[] empls = employee.getEmploymentHistory( mForEffectiveDate );
            // Starts at the maximum date so that the first employment always replaces it; with no
            // employments the maximum date is passed on unchanged.
            Date eintritt = VDate.getDateMax();

            for ( Employment empl:empls ) {
                // Keeps the earliest entry date across the whole employment history as of the
                // effective date.
                eintritt = ( DateHelper.before( empl.getDateOfEntry(), eintritt ) ? empl.getDateOfEntry() : eintritt );
            } // for
            eeCarriedForwardOfEntry.setNoSignificance( isSuccessorGfB( employee, eintritt ) );
        } catch ( BusinessDomainException e ) {
            eeCarriedForwardOfEntry.setNoSignificance( false );
        } // try
    }

    /**
     * Adds the value position results to the social insurance totals ("Märzklausel").
     */
	private void getValuesFromValuePositionDataMaerzKlausel( final ValuepositionContainer vPContainer ) {
        // Only the listed value type numbers are summed; every other type is ignored. Unlike
        // add(), these sums call add on results directly, so results must not be null.
        switch ( vPContainer.valuetypenumber ) {
			case 322620: // KV; ANA
			case 322626: // KV; ANA
			case 322630: // KV; ANA
			case 322636: // KV; ANA
				FIELD_KV_ANA = FIELD_KV_ANA.add ( vPContainer.results );
				break;
			case 328620: // Ges. RV; ANA
			case 328630: // Ges. RV; ANA
				FIELD_ANAGesRV = FIELD_ANAGesRV.add ( vPContainer.results );
				break;
			case 329630: // Ges. RV; AGA
			case 329640: // Ges. RV; AGA
				 // no employer RV share for insurance-exempt full old-age pensioners
				if ( !isVersicherungsfreierAltersvollrentner( vPContainer.oidemployee, vPContainer.effectivefrom ) )	{
					FIELD_AGAGesRV = FIELD_AGAGesRV.add ( vPContainer.results );
				} // if
				break;
			case 334620: // AV; ANA
			case 334630: // AV; ANA
				FIELD_AV_ANA = FIELD_AV_ANA.add ( vPContainer.results );
				break;
			case 340620: // PV; ANA
			case 340626: // PV; ANA
			case 340630: // PV; ANA
			case 340636: // PV; ANA
				FIELD_PV_ANA = FIELD_PV_ANA.add ( vPContainer.results );
				break;
			default:
				break;
        } // switch
	} // getValuesFromValuePositionDataMaerzKlausel

} // WageTaxCertificateDataSource2016
