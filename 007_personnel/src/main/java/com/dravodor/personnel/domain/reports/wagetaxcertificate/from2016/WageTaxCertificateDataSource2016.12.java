package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.lstb.LStB;
import com.dravodor.personnel.domain.lstb.TypeOfInstructionEnum;
import com.dravodor.personnel.domain.lstb.lstbaccount.LStBAccount;
import com.dravodor.personnel.domain.lstb.lstbmonat.LStBMonat;
import com.dravodor.personnel.domain.lstb.lstbwert.LStBWert;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.EmployeeWageTaxCertificateBean;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.LStBMonate;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateDataSourceInterface;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValueTP;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Abstract base that assembles one wage tax certificate (LStB) per employee from the employee,
 * employer and summed field values held in the instance; subclasses fill those values before
 * createLStB is called.
 */
public abstract class WageTaxCertificateDataSource2016 implements WageTaxCertificateDataSourceInterface
{
    /**
     * Zero with scale 2, used as the default for every amount so unset amounts are written with
     * two decimal places rather than as a bare 0.
     */
    protected static final BigDecimal ZERO2 = BigDecimal.valueOf(0, 2);

    /**
     * Day and month only, e.g. 15 March becomes "1503"; the year travels separately in DauerJahr.
     * SimpleDateFormat keeps state, so one instance must not be shared across threads.
     */
    private final DateFormat DATEFORMAT_TTMM = new SimpleDateFormat("ddMM");

    /*
    Allgemeine Parameter für die Erstellung
     */
    private LStBMonate mLStBMonate;
    private final String mYear;
    protected final int mYearInt;

    private String mEmployerWageTaxOfficeDescription = "";
    private String mWageTaxOfficeNumber = "";
    private String mEmployerDescription = "";
    private String mEmployerStreetStreetNumber = "";
    private String mEmployerPostalCode = "";
    private String mEmployerCity = "";
    private String mEmployerStateTag = "";

    private String mEmployeeTitle = "";
    private String mEmployeeAdressAddition1 = "";
    private String mEmployeeAdressAddition2 = "";
    private String mEmployeeAdressAddition3 = "";
    private String mEmployeeNameAffix = "";
    private String mEmployeeNamePrefix = "";
    private String mEmployeeSex = "";
    private String mSortiermerkmal = "";
    private String mEmployeeDomicilStreet = "";
    private String mEmployeeDomicilStreetNumber = "";
    private String mEmployeeDomicilPostalCode = "";
    private String mEmployeeDomicile = "";
    private String mEmployeeAdressAddendum = "";
    private String mEmployeeDomicilStateTag = "";
    private String mEmployeePersonnelNumberForPrint = "";
    private Date mEmployeeDateOfBirth = null;
    private String mEmployeeDateOfBirthELSTAM = null;
    protected String mEmployeeShortDescSocialInsuranceLaw = "";
    protected Date mEmploymentStartDate;
    protected Date mEmploymentEndDate;

    private String mEmployerHolidaysCount = "";

    private LStBCapitalLetters mCapitalLetters = new LStBCapitalLetters();

    // Intern genutzte Felder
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
    private final String LSTB_VERSION;

    /**
     * Builds the certificate with its account, months, statistical values and all fixed-layout
     * fields. A null refLStBAccount produces a new submission; otherwise the result is a
     * correction pointing at the reference's KM id. Calling it mutates mEmployeeDomicilStateTag
     * and re-parents the month objects, so repeated calls on one instance are not independent.
     */
    protected LStB createLStB(final EmployeeWageTaxCertificateBean eWT, final LStBAccount refLStBAccount)
            throws BusinessDomainException {
        /*
        Der LStBAccount aus den Daten des
        Mitarbeiters schreiben.
        */
        LStBAccount lStBAccount = createLStBAccount(eWT);

        // Beschäftigungszeitraum im Kalenderjahr
        lStBAccount.setValidFrom(mEmploymentStartDate);
        // Both employment dates must be set: they are formatted below, and formatting a null date
        // fails.
        lStBAccount.setValidUntil(mEmploymentEndDate);
        lStBAccount.setCancelflag(LStBAccount.CancelFlag.Normal);

        /*
        Ohne Referenz-Account ist es eine Neumeldung,
        sonst eine Korrektur mit Verweis auf die KM-Id des Referenz-Accounts.
         */
        if (refLStBAccount == null) {
            lStBAccount.setTypeOfInstruction(TypeOfInstructionEnum.TOI_Neu);
            lStBAccount.setReferenzKmId("");
        } else {
            lStBAccount.setTypeOfInstruction(TypeOfInstructionEnum.TOI_Korrektur);
            lStBAccount.setReferenzKmId(refLStBAccount.getKmId());
        }

        // Validation runs after the instruction type and reference id are set, so it sees the
        // complete account before the LStB is built on it.
        lStBAccount.check();

        LStB lStB = new LStB(lStBAccount);
        lStB.setVersionsNr("02");
        lStB.setEmpfaenger(mEmployeeShortDescSocialInsuranceLaw);
        lStB.setLStBArt("ELStAM");
        lStB.setLStBVersion(LSTB_VERSION);

        lStB.setDauerJahr(mYear);
        // Reads the dates back from the account rather than from the fields, so any adjustment
        // made by check() is what gets printed.
        lStB.setDauerVon(DATEFORMAT_TTMM.format(lStBAccount.getValidFrom()));
        lStB.setDauerBis(DATEFORMAT_TTMM.format(lStBAccount.getValidUntil()));
        lStB.setETIN(lStBAccount.getETIN());

        lStB.setIdNr(lStBAccount.getIdNr());
        lStB.setOrdnungsmerkmal(lStBAccount.getOrdnungsmerkmal());
        lStB.setPersGeschlecht(mEmployeeSex);
        lStB.setPersNachname(lStBAccount.getSurname());
        lStB.setPersVorname(lStBAccount.getFirstname());
        lStB.setPersNamensvorsatz(maxLength(mEmployeeNamePrefix, 20));
        lStB.setPersNamenszusatz(maxLength(mEmployeeNameAffix, 20));
        lStB.setPersTitel(maxLength(mEmployeeTitle, 20));
        lStB.setPersGebName("");
        lStB.setPersGebNamensvorsatz("");
        lStB.setPersGebNamenszusatz("");
        lStB.setPersGeburtsdatum(mEmployeeDateOfBirth);
        lStB.setPersMelderechtlichesGeburtsdatum(mEmployeeDateOfBirthELSTAM);

        lStB.setPersAdrStr(maxLength(mEmployeeDomicilStreet, 33));
        // Hausnummer und Hausnummernzusatz auftrennen
        int positionFromStreetZusatz = getSplitPositionStreetNumberFromStreetZusatz(mEmployeeDomicilStreetNumber);
        // Splits the house number at the position returned by the helper, e.g. "12a" split at 2
        // gives "12" and "a". The position must lie within 0..length or substring throws; the
        // suffix is trimmed, the number part is not.
        lStB.setPersAdrHausnummer(maxLength(mEmployeeDomicilStreetNumber.substring(0, positionFromStreetZusatz), 9));
        lStB.setPersAdrHNrZusatz(maxLength(
                mEmployeeDomicilStreetNumber.substring(positionFromStreetZusatz, mEmployeeDomicilStreetNumber.length()).trim(), 15));
        lStB.setPersAdrAnschriftenzusatz(maxLength(mEmployeeAdressAddendum, 40));
        lStB.setPersAdrOrt(maxLength(mEmployeeDomicile, 34));
        // Ausländische Anschrift nur bei gesetztem Länderkennzeichen ungleich "D"
        if (!StringMapper.equal("D", mEmployeeDomicilStateTag)
                && !StringMapper.isNullString(mEmployeeDomicilStateTag))
        {
            // Foreign address: the domestic postcode stays empty and the postcode goes into the
            // foreign field, which allows up to 10 characters instead of 5.
            lStB.setPersAdrPLZ("");
            lStB.setPersAdrAuslandLaenderkennzeichen(maxLength(mEmployeeDomicilStateTag, 3));
            lStB.setPersAdrAuslandPLZ(maxLength(mEmployeeDomicilPostalCode, 10));
        } else
        {
            // Normalises an empty tag to "D" on the instance itself, so later reads of the field
            // see "D".
            mEmployeeDomicilStateTag = "D";
            lStB.setPersAdrPLZ(maxLength(mEmployeeDomicilPostalCode, 5));
            lStB.setPersAdrAuslandLaenderkennzeichen("");
            lStB.setPersAdrAuslandPLZ("");
        }
        lStB.setPersAdrPostfach("");
        lStB.setPersAdrPostfachPLZ("");

        // Each month is made saveable and bound to this certificate before it is added, so the
        // months belong to the new LStB afterwards.
        for (LStBMonat lStBMonat : mLStBMonate.getLStBMonate()) {
            lStBMonat.makeSaveable();
            lStBMonat.setLStB(lStB);
            lStB.addLStBMonat(lStBMonat);
        }

        lStB.setAnzahlU(maxLength(mEmployerHolidaysCount,2));

        lStB.setBruttoArbLohn(FIELD_z_3_arbeitslohn_brutto);
        lStB.setLSteuer(FIELD_LSteuer);
        lStB.setSoli(FIELD_SolZ);
        lStB.setArbnKiSteuer(FIELD_KiStAN);
        lStB.setEhegKiSteuer(FIELD_KiStEG);
        lStB.setErmStBetrMKalJahr(FIELD_ErmStBetrMKalJahr);
        lStB.setLSteuerMKalJahr(FIELD_LSteuerMKalendJahr);
        lStB.setSoliMKalJahr(FIELD_SolZMKalJahr);
        lStB.setKiSteuerArbnMKalJahr(FIELD_KiStANMKalJahr);
        lStB.setKiSteuerEhegMKalJahr(FIELD_KiStEGMKalJahr);
        lStB.setKurzArbGeld(FIELD_KurzArbGeld);
        lStB.setKurzArbGeldAnteilig(FIELD_KurzArbGeldAnteilig);
        lStB.setStFreiArbLohnDBA(FIELD_StFreiArbLohnDBA);
        lStB.setStFreiArbLohnATE(FIELD_StFreiArbLohnATE);
        lStB.setStFreiArbgLeistg(FIELD_StFreiAGLeistg);
        lStB.setPauschArbgLeistg(FIELD_PauschAGLsitg);
        lStB.setStPflichtArbLohnMKalJahr(FIELD_StPflichtEntschArbLohnMKalJahr);
        lStB.setStFreiVerpfleg(FIELD_StFreiVerpfleg);
        lStB.setStFreiDopHaushalt(FIELD_StFreiDopHaushalt);
        lStB.setAusgezKinderGeld(FIELD_AusgezKiGeld);

        lStB.setGrossbuchstaben(maxLength(mCapitalLetters.toString(), 30));

        // Einbau der statistischen Werte, nur Werte ungleich 0
        int n = mStatisticalValueTPs.size();
        assert n == mStatisticalValues.size();
        for (int i = 0; i < n; i++) {
            final StatisticalValueTP statisticalValuTP = mStatisticalValueTPs.get(i);
            final BigDecimal statisticalValue = mStatisticalValues.get(i);
            if (!BigDecimalMapper.isZeroOrNull(statisticalValue)) {
                final LStBWert lStBWert = new LStBWert(lStB);
                lStBWert.setLfdNr(i + 1); // LfdNr beginnt mit 1
                lStBWert.setWertName(statisticalValuTP.getLongDescription());
                lStBWert.setWert(statisticalValue);
                lStB.addLStBWert(lStBWert);
            }
        }

        /*
          Firmenbezogene Felder:
        */
        lStB.setArbgName(maxLength(mEmployerDescription, 60));
        lStB.setArbgFANr(maxLength(mWageTaxOfficeNumber, 4));
        lStB.setArbgFAName(maxLength(mEmployerWageTaxOfficeDescription, 100));
        lStB.setArbgStNr(lStBAccount.getTaxNumber());
        lStB.setArbgAdrStr(maxLength(mEmployerStreetStreetNumber, 33));
        lStB.setArbgAdrHausnummer("");
        lStB.setArbgAdrHNrZusatz("");
        lStB.setArbgAdrAnschriftenzusatz("");
        lStB.setArbgAdrOrt(maxLength(mEmployerCity, 34));
        // Unlike the employee address, the employer is treated as domestic only on an exact "D";
        // an empty tag takes the foreign branch and leaves the domestic postcode empty.
        if (StringMapper.equal("D", mEmployerStateTag)) {
            lStB.setArbgAdrPLZ(maxLength(mEmployerPostalCode, 5));
            lStB.setArbgAdrGKPLZ("");
            lStB.setArbgAdrAuslandLaenderkennzeichen("");
            lStB.setArbgAdrAuslandPLZ("");
        } else {
            lStB.setArbgAdrPLZ("");
            lStB.setArbgAdrGKPLZ("");
            lStB.setArbgAdrAuslandLaenderkennzeichen(maxLength(mEmployerStateTag, 3));
            lStB.setArbgAdrAuslandPLZ(maxLength(mEmployerPostalCode, 10));
        }
        lStB.setArbgAdrPostfach("");
        lStB.setArbgAdrPostfachPLZ("");

        lStB.setPersNr(maxLength(mEmployeePersonnelNumberForPrint, 15));
        lStB.setArbgAnteilRenVers(toScale2(FIELD_AGAGesRV));
        lStB.setArbnAnteilRenVers(toScale2(FIELD_ANAGesRV));
        lStB.setPersAdrPostfachort("");

        lStB.setArbgAdrPostfachort("");
        lStB.setPersAdrVermerk1(maxLength(mEmployeeAdressAddition1, 38));
        lStB.setPersAdrVermerk2(maxLength(mEmployeeAdressAddition2, 38));
        lStB.setPersAdrVermerk3(maxLength(mEmployeeAdressAddition3, 38));

        lStB.setErmStVbezMKalenderjahr1(toScale2(FIELD_StBegVBezMKalJahr));
        // The year for pensions from earlier years is only given when that amount is non-zero, so
        // an amount of zero never carries a year.
        if (!BigDecimalMapper.isZeroOrNull(FIELD_StBegVBezMKalJahr)) {
            lStB.setErmStVbezMKalenderjahrJahr1(maxLength(FIELD_VersBezMonatKalJahr, 4));
        } else {
            lStB.setErmStVbezMKalenderjahrJahr1("");
        }

        lStB.setErmStVbezMKalenderjahr2(ZERO2);
        lStB.setErmStVbezMKalenderjahrJahr2("");
        lStB.setErmStVbezMKalenderjahr3(ZERO2);
        lStB.setErmStVbezMKalenderjahrJahr3("");
        lStB.setErmStVbezMKalenderjahr4(ZERO2);
        lStB.setErmStVbezMKalenderjahrJahr4("");
        lStB.setVBez1(FIELD_StBegVBez);
        // Pension block 1 is filled only when the tax-free allowance basis is non-zero. Within
        // that, the year needs either the current or the earlier-year amount, while begin, end,
        // allowance basis and one-off payment need a current-year amount.
        if (!BigDecimalMapper.isZeroOrNull(FIELD_BemGrundVersFreiBetrag)) {
            if (BigDecimalMapper.isZeroOrNull(FIELD_StBegVBezMKalJahr) && BigDecimalMapper.isZeroOrNull(FIELD_StBegVBez)) {
                lStB.setVBezJahr1("");
            } else {
                lStB.setVBezJahr1(maxLength(FIELD_VersBezMonatKalJahr, 4));
            }
            if (!BigDecimalMapper.isZeroOrNull(FIELD_StBegVBez)) {
                lStB.setVBezBeginn1(maxLength(FIELD_VBZBeginnPerfidia, 2));
                lStB.setVBezEnde1(maxLength(FIELD_VBZEndePerfidia, 2));
                lStB.setVBezBMGFreibetrag1(FIELD_BemGrundVersFreiBetrag);
                lStB.setVBezEinmVersbezug1(FIELD_SterbegeldVBZNachzahl);
            } else {
                lStB.setVBezBeginn1("");
                lStB.setVBezEnde1("");
                lStB.setVBezBMGFreibetrag1(ZERO2);
                lStB.setVBezEinmVersbezug1(ZERO2);
            }
        } else {
            lStB.setVBezJahr1("");
            lStB.setVBezBeginn1("");
            lStB.setVBezEnde1("");
            lStB.setVBezBMGFreibetrag1(ZERO2);
            lStB.setVBezEinmVersbezug1(ZERO2);
        }
        // Only slot 1 of the pension blocks is ever filled; slots 2 to 4 are always zero or empty.
        lStB.setVBez2(ZERO2);
        lStB.setVBezJahr2("");
        lStB.setVBezBeginn2("");
        lStB.setVBezEnde2("");
        lStB.setVBezBMGFreibetrag2(ZERO2);
        lStB.setVBezEinmVersbezug2(ZERO2);
        lStB.setVBez3(ZERO2);
        lStB.setVBezJahr3("");
        lStB.setVBezBeginn3("");
        lStB.setVBezEnde3("");
        lStB.setVBezBMGFreibetrag3(ZERO2);
        lStB.setVBezEinmVersbezug3(ZERO2);
        lStB.setVBez4(ZERO2);
        lStB.setVBezJahr4("");
        lStB.setVBezBeginn4("");
        lStB.setVBezEnde4("");
        lStB.setVBezBMGFreibetrag4(ZERO2);
        lStB.setVBezEinmVersbezug4(ZERO2);
        lStB.setKammerbeitragHB(FIELD_Kammerbeitrag_Bremen);
        lStB.setKammerbeitragSL(FIELD_Kammerbeitrag_Saarland);
        lStB.setArbnAnteilWBUmlage(ZERO2);
        lStB.setArbgAnteilZusatzVers(FIELD_AGA_Zusatzversorgung);
        lStB.setArbnAnteilZusatzVers(FIELD_ANA_Zusatzversorgung);
        lStB.setAnzahlArbeitstage("");
        lStB.setStFreiFahrtkAusw(FIELD_Fahrtkosten_Auswaertstaetigkeit);
        lStB.setArbnAnteilKrankVers(FIELD_KV_ANA);
        lStB.setArbnAnteilPflegVers(FIELD_PV_ANA);
        lStB.setArbnAnteilArblVers(FIELD_AV_ANA);
        lStB.setBeitrPrKrankVers(FIELD_Priv_KV_PV);
        lStB.setNErmStVBezMKalenderjahr1(ZERO2);
        lStB.setNErmStVBezMKalenderjahrJahr1("");
        lStB.setNErmStVBezMKalenderjahr2(ZERO2);
        lStB.setNErmStVBezMKalenderjahrJahr2("");
        lStB.setNErmStVBezMKalenderjahr3(ZERO2);
        lStB.setNErmStVBezMKalenderjahrJahr3("");
        lStB.setNErmStVBezMKalenderjahr4(ZERO2);
        lStB.setNErmStVBezMKalenderjahrJahr4("");
        lStB.setArbgAnteilBerufsVers(FIELD_AGABerufVersorg);
        lStB.setArbnAnteilBerufsVers(FIELD_ANABerufVersorg);
        lStB.setStFreiArbgZuschBerufsVers(ZERO2);
        lStB.setSortiermerkmal(maxLength(mSortiermerkmal, 20));
        lStB.setStFreiGeKrankVers(FIELD_StFreiArbgZuschGesKV);
        lStB.setStFreiPrKrankVers(FIELD_StFreiArbgZuschPrivKV);
        lStB.setStFreiGePflegeVers(FIELD_StFreiArbgZuschGesPV);
        lStB.setFreibetragDBATuerkei(FIELD_FreibetragDBATuerkei);
        lStB.setTypeOfInstruction(lStBAccount.getTypeOfInstruction());
        lStB.setKmId(lStBAccount.getKmId());
        lStB.setRefKmId(lStBAccount.getReferenzKmId());

        // KurzArbGeldAnteilig is already set above for every year, so this assignment repeats the
        // same value for 2025 and later.
        if (mYearInt >= 2025) {
            lStB.setKurzArbGeldAnteilig(FIELD_KurzArbGeldAnteilig);
        }

        return lStB;
    }
}
