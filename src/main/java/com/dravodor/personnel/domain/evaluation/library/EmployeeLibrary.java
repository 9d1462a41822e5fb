/*
 * Declares one interface whose members hand back the Employee and related domain objects
 * (Insurance, HealthFund, Plant, PCompany, Recipient, EEWork, EEDataERA and others), arrays of
 * EEAbsentTimeTP, EEAttachmentTP, ScalePaymentTP and EECarriedForwardVarPayment records, and many
 * int, boolean, BigDecimal, Date and enum values. Most members take no argument; the rest are
 * keyed by a Date, a pair of Dates, an int year, a String key or a domain object such as
 * WageFactor, CreditModel or HealthFund. Eight names appear twice, once returning a value and once
 * as a void method taking a value of the same type, so a caller can pass values to an
 * implementation between reads. Most members declare BusinessDomainException, and the interface
 * itself fixes no order of calls.
 */
package com.dravodor.personnel.domain.evaluation.library;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.designationtype.designation.Designation;
import com.dravodor.personnel.domain.designationtype.wagefactor.WageFactor;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.attachment.EEAttachmentTP;
import com.dravodor.personnel.domain.employee.carriedforward.varpayment.EECarriedForwardVarPayment;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCreditTP;
import com.dravodor.personnel.domain.employee.dataera.EEDataERA;
import com.dravodor.personnel.domain.employee.employment.TypeOfEarnedIncomEnum;
import com.dravodor.personnel.domain.employee.employment.TypeOfTimeOffEnum;
import com.dravodor.personnel.domain.employee.insurance.AssessmentDutyEnum;
import com.dravodor.personnel.domain.employee.insurance.ChoiseOfDuesHIEnum;
import com.dravodor.personnel.domain.employee.insurance.ChoiseOfDuesNIEnum;
import com.dravodor.personnel.domain.employee.insurance.ContributionScalePHIEnum;
import com.dravodor.personnel.domain.employee.insurance.ContributionScaleVHIEnum;
import com.dravodor.personnel.domain.employee.insurance.ContributionScaleVNIEnum;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurance.ModeOfCalculationEnum;
import com.dravodor.personnel.domain.employee.insurance.ModeOfPensionEnum;
import com.dravodor.personnel.domain.employee.insurance.MultipleIncomeEnum;
import com.dravodor.personnel.domain.employee.insurance.MultiplyEmploymentEnum;
import com.dravodor.personnel.domain.employee.insurance.RemittanceEnum;
import com.dravodor.personnel.domain.employee.insurance.SpecialCategoryEnum;
import com.dravodor.personnel.domain.employee.insurance.TypeAgePartTimeEnum;
import com.dravodor.personnel.domain.employee.insurance.mapper.DemandOfFreeAmountEnum;
import com.dravodor.personnel.domain.employee.pensionscheme.AdvancementTypeEnum;
import com.dravodor.personnel.domain.employee.pensionscheme.ContractTypeEnum;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionSchemeTP;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePaymentTP;
import com.dravodor.personnel.domain.employee.tax.ChurchTaxEnum;
import com.dravodor.personnel.domain.employee.tax.DevRedHHBenfRateEnum;
import com.dravodor.personnel.domain.employee.tax.EvaluationTargetOfPaymentEnum;
import com.dravodor.personnel.domain.employee.vblu.EEVBLU;
import com.dravodor.personnel.domain.employee.vblu.VbluImplementationPathEnum;
import com.dravodor.personnel.domain.employee.work.EEWork;
import com.dravodor.personnel.domain.employee.zvk.CalcOfAddContEnum;
import com.dravodor.personnel.domain.employee.zvk.ZvkTypeOfCalcAddContEnum;
import com.dravodor.personnel.domain.employee.zvk.ZvkTypeOfCalculationEnum;
import com.dravodor.personnel.domain.global.creditmodel.CreditModel;
import com.dravodor.personnel.domain.global.creditmodel.TypeOfCreditEnum;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.typeofvalue.basictypes.Truncation;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Every member is implicitly public and abstract, so the repeated public modifier changes nothing
 * and each implementing class must supply all of them. There are no default or static methods.
 * Where a member does not declare BusinessDomainException, an implementation may throw it only if
 * that exception type is unchecked.
 */
public interface EmployeeLibrary {

  /**
   * Returns an enum value rather than a raw code, so callers switch over the constants of
   * DevRedHHBenfRateEnum.
   */
  public DevRedHHBenfRateEnum abwLeistungsSatzKug() throws BusinessDomainException;

  /**
   * Several members return plain int values (af, ajahr, alter1, krv, mbs, pkv, pvz, r, stkl,
   * taxacation, vjahr), so an absent value cannot be signalled by null and must be encoded in the
   * int itself.
   */
  public int af() throws BusinessDomainException;

  public int ajahr() throws BusinessDomainException;

  /**
   * Returns an array, so callers iterate over however many EEAbsentTimeTP entries the
   * implementation yields; the interface fixes neither a length nor an order.
   */
  public EEAbsentTimeTP[] aktuelleFehlzeiten() throws BusinessDomainException;

  /**
   * Same element type as the no-argument form, but the result is selected relative to the given
   * Date.
   */
  public EEAbsentTimeTP[] aktuelleFehlzeitenfuerMonat(Date from) throws BusinessDomainException;

  public int alter1() throws BusinessDomainException;

  /**
   * BigDecimal results let callers keep exact decimal amounts; rounding is left to the
   * implementation and the caller.
   */
  public BigDecimal anzurechnendeSteuer() throws BusinessDomainException;

  public FederalState bundeslandKiStWohnort() throws BusinessDomainException;

  /**
   * Read side of a value whose write side is faktorF_3NK below rather than a same-named void
   * method.
   */
  public BigDecimal faktorF() throws BusinessDomainException;

  /**
   * Unlike the same-named setter pairs, this writer has a suffixed name and declares
   * BusinessDomainException, so callers must be prepared for it to fail.
   */
  public void faktorF_3NK(BigDecimal faktorF) throws BusinessDomainException;

  /**
   * Forms a pair with the following void method of the same name: this form returns the value, the
   * next one accepts a BigDecimal.
   */
  public BigDecimal hinzur() throws BusinessDomainException;

  /**
   * Declares no exception, unlike its reading counterpart above.
   */
  public void hinzur(BigDecimal hinzur);

  /**
   * The is-prefixed boolean members from here on are plain queries with no parameters, each of
   * which may still throw BusinessDomainException.
   */
  public boolean isKiStErhebung() throws BusinessDomainException;

  public boolean isMarbAtzNeuvertrag() throws BusinessDomainException;

  public boolean isMarbAtzVertraglich() throws BusinessDomainException;

  public boolean isMarbAtzWiederbesetzerVorhanden() throws BusinessDomainException;

  public boolean isMarbGeringverdiener() throws BusinessDomainException;

  public boolean isMarbGleitzoneAllgemein() throws BusinessDomainException;

  public boolean isMarbGleitzoneNurAV() throws BusinessDomainException;

  public boolean isMarbInsGPflAndererAG() throws BusinessDomainException;

  public boolean isMarbInsGPflichtig() throws BusinessDomainException;

  public boolean isMarbKammerBeitragsPflichtig() throws BusinessDomainException;

  public boolean isMarbKindErz() throws BusinessDomainException;

  public boolean isMarbKindErzKVdR() throws BusinessDomainException;

  /**
   * Queried alongside getKVdRFreibetrag and getKennzeichenKVdRFreibetrag, which return the amount
   * and an enum flag as separate calls.
   */
  public boolean isKeineLeistungBAVKVdR() throws BusinessDomainException;

  public BigDecimal getKVdRFreibetrag() throws BusinessDomainException;

  public DemandOfFreeAmountEnum getKennzeichenKVdRFreibetrag() throws BusinessDomainException;

  public boolean isMarbKiStWohnort() throws BusinessDomainException;

  public boolean isMarbLStJA() throws BusinessDomainException;

  public boolean isMarbZVKPflichtig() throws BusinessDomainException;

  /**
   * Read side of the flag written by setPauschaleSteuerErmittlung further down; neither method
   * declares an exception.
   */
  public boolean isPauschaleSteuerErmittlung();

  public boolean isTeilLZZVorhanden() throws BusinessDomainException;

  /**
   * jfreib and jhinzu each come as a reading and a writing method of the same name, both on
   * BigDecimal.
   */
  public BigDecimal jfreib() throws BusinessDomainException;

  public void jfreib(BigDecimal jfreib);

  public BigDecimal jhinzu() throws BusinessDomainException;

  public void jhinzu(BigDecimal jhinzu);

  /**
   * Returns an int, so the caller receives a primitive code rather than an enum.
   */
  public int krv() throws BusinessDomainException;

  /**
   * One of only two same-name pairs on int rather than BigDecimal; neither lzz method declares an
   * exception.
   */
  public int lzz();

  public void lzz(int lzz);

  /**
   * Its writer below is the only same-named void setter that declares BusinessDomainException.
   */
  public BigDecimal lzzfreib() throws BusinessDomainException;

  public void lzzfreib(BigDecimal lzzfreib) throws BusinessDomainException;

  public BigDecimal lzzhinzu() throws BusinessDomainException;

  /**
   * Returns the Employee object itself and declares no exception; many members below share its
   * prefix.
   */
  public Employee marb();

  /**
   * Takes both a start Date and an int, so the result can differ per date and per int for the same
   * implementation.
   */
  public boolean isMarbVierundfuenfzigBeiERAStart(Date dateFrom, int moduleByDate) throws BusinessDomainException;

  /**
   * A boolean query without the is prefix, in contrast to the is-named ones above.
   */
  public boolean marbAelterDreiUndZwanzig() throws BusinessDomainException;

  public boolean isMarbAltersRentner() throws BusinessDomainException;

  /**
   * marbAGZBefrLV returns a BigDecimal while the four marbAGZ members after it return int.
   */
  public BigDecimal marbAGZBefrLV() throws BusinessDomainException;

  public int marbAGZFKv() throws BusinessDomainException;

  public int marbAGZFPv() throws BusinessDomainException;

  public int marbAGZPKv() throws BusinessDomainException;

  public int marbAGZPPv() throws BusinessDomainException;

  /**
   * One of two members returning EEWork; the other is marbArbeitsangabenVM further down.
   */
  public EEWork marbArbeitsangaben() throws BusinessDomainException;

  public ContractTypeEnum marbArtDesBAVVertrages() throws BusinessDomainException;

  /**
   * Returns the EEPensionSchemeTP object, while the neighbouring members return single values such
   * as a ContractTypeEnum, Dates, booleans, an int and a BigDecimal.
   */
  public EEPensionSchemeTP marbBAVVertrag() throws BusinessDomainException;

  public Date marbAtzFreistellungAb() throws BusinessDomainException;

  public TypeAgePartTimeEnum marbAtzModellArt() throws BusinessDomainException;

  /**
   * The Date-returning members have no Optional wrapper, so whether a missing date comes back as
   * null is left to the implementation.
   */
  public Date marbAustritt() throws BusinessDomainException;

  public boolean marbAVBefreiungAG() throws BusinessDomainException;

  public Date marbBAVEintritt() throws BusinessDomainException;

  public boolean marbBAVGruppenversicherung() throws BusinessDomainException;

  public int marbBAVJahrVortrag() throws BusinessDomainException;

  public boolean marbBAVPauschalbesteuerung() throws BusinessDomainException;

  public BigDecimal marbBAVWertVortrag() throws BusinessDomainException;

  public Date marbBeginnAtz() throws BusinessDomainException;

  public boolean isATZTVOeD() throws BusinessDomainException;

  public BigDecimal marbBeitrPKPv() throws BusinessDomainException;

  public BigDecimal marbBeitrPKv() throws BusinessDomainException;

  public BigDecimal marbBeitrPPv() throws BusinessDomainException;

  public ModeOfCalculationEnum marbBerechnungsArtBefreiendeLV() throws BusinessDomainException;

  public SpecialCategoryEnum marbBesonderesSvMerkmal() throws BusinessDomainException;

  /**
   * Returns a Plant domain object rather than an identifier.
   */
  public Plant marbBetriebsstaette() throws BusinessDomainException;

  /**
   * The marbBgr group returns int values in sets: a base form, an AndererAG form and, for Av and
   * Rv, a Stoerfall form.
   */
  public int marbBgrAv() throws BusinessDomainException;

  public int marbBgrAvAndererAG() throws BusinessDomainException;

  public int marbBgrAvStoerfall() throws BusinessDomainException;

  public int marbBgrKv() throws BusinessDomainException;

  public int marbBgrKvAndererAG() throws BusinessDomainException;

  public int marbBgrPv() throws BusinessDomainException;

  public int marbBgrPvAndererAG() throws BusinessDomainException;

  public int marbBgrRv() throws BusinessDomainException;

  public int marbBgrRvAndererAG() throws BusinessDomainException;

  public int marbBgrRvStoerfall() throws BusinessDomainException;

  /**
   * Each of these three members returns its own enum type, so the values cannot be mixed up at
   * compile time.
   */
  public ContributionScaleVHIEnum marbBklFKv() throws BusinessDomainException;

  public ContributionScalePHIEnum marbBklPKv() throws BusinessDomainException;

  public ContributionScaleVNIEnum marbBklFPv() throws BusinessDomainException;

  public Date marbEintritt() throws BusinessDomainException;

  /**
   * Returns the EEDataERA object as a whole; isMarbVierundfuenfzigBeiERAStart above takes its
   * dates as parameters instead.
   */
  public EEDataERA marbEraDaten() throws BusinessDomainException;

  public boolean marbErhBeitrErmKnappschRV() throws BusinessDomainException;

  public PCompany marbFirma() throws BusinessDomainException;

  public Date marbGeburtstag() throws BusinessDomainException;

  public BigDecimal marbGesamtbeitragBefreiendeLV() throws BusinessDomainException;

  public BigDecimal marbGesetzlicheRente() throws BusinessDomainException;

  public SpecialCategoryEnum marbGleitzoneregelung() throws BusinessDomainException;

  public Date marbJournalisiertBis() throws BusinessDomainException;

  public int marbKiStAbz() throws BusinessDomainException;

  /**
   * Unlike marbKiStAbz above, takes an int year parameter, so one implementation can answer for
   * different years.
   */
  public int marbKiStAbzEhegatte(int lohnsteuerjahr) throws BusinessDomainException;

  /**
   * Returns a HealthFund, as do marbKrkKVdR, marbUmlagekasse and checkKrkFolgeOrganisation.
   */
  public HealthFund marbKrk() throws BusinessDomainException;

  public boolean isMarbKrkLKK() throws BusinessDomainException;

  /**
   * Four BigDecimal members follow the same marbKrk...Zusatzbeitrag naming, differing by an Ana,
   * Aga or KVdR part.
   */
  public BigDecimal marbKrkBsZusatzbeitrag() throws BusinessDomainException;

  public BigDecimal marbKrkAnaBsZusatzbeitrag() throws BusinessDomainException;

  public BigDecimal marbKrkAgaBsZusatzbeitrag() throws BusinessDomainException;

  public BigDecimal marbKrkBsZusatzbeitragKVdR() throws BusinessDomainException;

  public HealthFund marbKrkKVdR() throws BusinessDomainException;

  public BigDecimal marbKvBeitragKVdR() throws BusinessDomainException;

  public ChoiseOfDuesHIEnum marbKvBeitragsErmKVdR() throws BusinessDomainException;

  /**
   * The only member taking a WageFactor; the BigDecimal result is selected per factor passed in.
   */
  public BigDecimal marbLohnfaktor(WageFactor wageFactor) throws BusinessDomainException;

  public MultiplyEmploymentEnum marbMehrfachBeschaeftigung() throws BusinessDomainException;

  /**
   * Returns a boolean, whereas marbMehrfachBeschaeftigung above returns a MultiplyEmploymentEnum.
   */
  public boolean isMehrfachbeschaeftigt() throws BusinessDomainException;

  public int marbPgs() throws BusinessDomainException;

  public boolean marbPKv() throws BusinessDomainException;

  public boolean marbPPVv() throws BusinessDomainException;

  public BigDecimal marbProzentsatzMindestNettoATZ() throws BusinessDomainException;

  public BigDecimal marbProzentsatzRvUnterschiedATZ() throws BusinessDomainException;

  public BigDecimal marbPvBeitragKVdR() throws BusinessDomainException;

  public ChoiseOfDuesNIEnum marbPvBeitragsErmKVdR() throws BusinessDomainException;

  public EvaluationTargetOfPaymentEnum marbSollermittlungKug() throws BusinessDomainException;

  public boolean marbSvFrei() throws BusinessDomainException;

  /**
   * Returns an array of ScalePaymentTP, one of the few array results in the interface.
   */
  public ScalePaymentTP[] marbTarifdaten() throws BusinessDomainException;

  public HealthFund marbUmlagekasse() throws BusinessDomainException;

  public AssessmentDutyEnum marbUmlagePflichtig() throws BusinessDomainException;

  public boolean abweichendeBAVEinstellung() throws BusinessDomainException;

  public BigDecimal marbVBMAX() throws BusinessDomainException;

  public boolean marbVerrgUnterzahlungKiSt() throws BusinessDomainException;

  public boolean marbVerrgUnterzahlungLSt() throws BusinessDomainException;

  public boolean marbVerrgUnterzahlungSolZ() throws BusinessDomainException;

  /**
   * Returns the whole Insurance object, whereas many neighbouring members return single values.
   */
  public Insurance marbVersicherungsdaten() throws BusinessDomainException;

  public ModeOfPensionEnum marbVersorgungsart() throws BusinessDomainException;

  public int marbRentenart() throws BusinessDomainException;

  public boolean marbVerzichtRvReduzierung() throws BusinessDomainException;

  public boolean marbBeitragsabsenkungBeiKuG() throws BusinessDomainException;

  public BigDecimal marbVHSatzTeilzeit() throws BusinessDomainException;

  /**
   * The twelve marbVortrag...Luft members from here cover AV, KV, PV and RV, each in AktJahr, Ost
   * and West forms; none declares BusinessDomainException.
   */
  public BigDecimal marbVortragAVLuftAktJahr();

  public BigDecimal marbVortragAVLuftOst();

  public BigDecimal marbVortragAVLuftWest();

  public BigDecimal marbVortragKVLuftAktJahr();

  public BigDecimal marbVortragKVLuftOst();

  public BigDecimal marbVortragKVLuftWest();

  public BigDecimal marbVortragPVLuftAktJahr();

  public BigDecimal marbVortragPVLuftOst();

  public BigDecimal marbVortragPVLuftWest();

  public BigDecimal marbVortragRVLuftAktJahr();

  public BigDecimal marbVortragRVLuftOst();

  public BigDecimal marbVortragRVLuftWest();

  /**
   * Overloaded with the next method; a call with a bare null literal will not compile because
   * neither CreditModel nor TypeOfCreditEnum is more specific.
   */
  public EEDataCreditTP marbWertguthaben(CreditModel creditModel) throws BusinessDomainException;

  /**
   * Same return type as the CreditModel overload, but selected by an enum constant.
   */
  public EEDataCreditTP marbWertguthaben(TypeOfCreditEnum creditType) throws BusinessDomainException;

  public RemittanceEnum marbZahlungsArtBefreiendeLV() throws BusinessDomainException;

  public BigDecimal massgeblicherMonatsverdienst() throws BusinessDomainException;

  public int mbs() throws BusinessDomainException;

  public boolean negativeSteuerMoeglich() throws BusinessDomainException;

  /**
   * Returns an EEAttachmentTP array; callers handle any number of entries.
   */
  public EEAttachmentTP[] pfaendungenImMonat() throws BusinessDomainException;

  public BigDecimal pkpv() throws BusinessDomainException;

  public int pkv() throws BusinessDomainException;

  public BigDecimal kvz() throws BusinessDomainException;

  public int pvz() throws BusinessDomainException;

  /**
   * Returns an int and takes no argument.
   */
  public int r() throws BusinessDomainException;

  /**
   * Write side of isPauschaleSteuerErmittlung, declared far from its reader; it takes a primitive
   * boolean, so null cannot be passed.
   */
  public void setPauschaleSteuerErmittlung(boolean pauschaleSteuerErmittlung);

  public int stkl() throws BusinessDomainException;

  public int taxacation() throws BusinessDomainException;

  /**
   * Answers for the Date passed in.
   */
  public boolean isDBA(Date datum) throws BusinessDomainException;

  public boolean ueberwaelzungKiStAN() throws BusinessDomainException;

  public boolean ueberwaelzungLstAN() throws BusinessDomainException;

  public boolean ueberwaelzungSolZAN() throws BusinessDomainException;

  /**
   * vbezm has no setter, while vbezs directly below has both a reading and a writing form.
   */
  public BigDecimal vbezm() throws BusinessDomainException;

  public BigDecimal vbezs() throws BusinessDomainException;

  public void vbezs(BigDecimal vbezs);

  public boolean versorgungsFreibetrag() throws BusinessDomainException;

  /**
   * Returns an int and declares BusinessDomainException.
   */
  public int vjahr() throws BusinessDomainException;

  /**
   * From here the vortrag members take a Date and return the value for that date: a boolean
   * exclusion flag, then BigDecimal amounts.
   */
  public boolean vortragAusschlussLStJAVorAG(Date elevDatum) throws BusinessDomainException;

  public BigDecimal vortragBruttoArbeitslohn(Date elevDatum) throws BusinessDomainException;

  public BigDecimal vortragKiSt(Date elevDatum) throws BusinessDomainException;

  public BigDecimal vortragKiStEhegatte(Date elevDatum) throws BusinessDomainException;

  public BigDecimal vortragLSt(Date elevDatum) throws BusinessDomainException;

  public BigDecimal vortragSolZ(Date elevDatum) throws BusinessDomainException;

  public BigDecimal vortragSozialVersicherungAVEntgelt(Date elevDatum) throws BusinessDomainException;

  public BigDecimal vortragSozialVersicherungInsGEntgelt(Date elevDatum) throws BusinessDomainException;

  public BigDecimal vortragSozialVersicherungKVEntgelt(Date elevDatum) throws BusinessDomainException;

  /**
   * Unlike its sibling vortrag members, this one and vortragSozialVersicherungPVLuft declare no
   * exception.
   */
  public BigDecimal vortragSozialVersicherungKVLuft(Date elevDatum);

  /**
   * A boolean check taking the same Date as the amount lookups around it.
   */
  public boolean vortragSozialVersicherungMKvorhanden(Date elevDatum) throws BusinessDomainException;

  public BigDecimal vortragSozialVersicherungPVEntgelt(Date elevDatum) throws BusinessDomainException;

  public BigDecimal vortragSozialVersicherungPVLuft(Date elevDatum);

  public BigDecimal vortragSozialVersicherungRVEntgelt(Date elevDatum) throws BusinessDomainException;

  /**
   * Returns a BigDecimal, not an int, for RV and SV Tage, so fractional values fit the type.
   */
  public BigDecimal vortragSozialVersicherungRVTage(Date elevDatum) throws BusinessDomainException;

  public BigDecimal vortragSozialVersicherungSVTage(Date elevDatum) throws BusinessDomainException;

  /**
   * Takes two Dates bounding a range and returns an array of EECarriedForwardVarPayment; whether
   * the bounds are inclusive is left to the implementation.
   */
  public EECarriedForwardVarPayment[] vortragswerteFuerDurchschnitt(Date from, Date to) throws BusinessDomainException;

  /**
   * Same-name pair with the next method; the setter's parameter is spelled wFundF but carries the
   * same BigDecimal.
   */
  public BigDecimal wfundf() throws BusinessDomainException;

  public void wfundf(BigDecimal wFundF);

  /**
   * zkf has no same-named setter, unlike zmvb right after it.
   */
  public BigDecimal zkf() throws BusinessDomainException;

  public BigDecimal zmvb() throws BusinessDomainException;

  public void zmvb(BigDecimal zmvb);

  /**
   * Six boolean zvkAbwaelzung... members follow, in KiSt, Lst and SolZ forms, each with and
   * without a Zusatzbeitrag suffix.
   */
  public boolean zvkAbwaelzungPauschalKiStAn() throws BusinessDomainException;

  public boolean zvkAbwaelzungPauschalLstAn() throws BusinessDomainException;

  public boolean zvkAbwaelzungPauschalSolZAn() throws BusinessDomainException;

  public boolean zvkAbwaelzungPauschalKiStAnZusatzbeitrag() throws BusinessDomainException;

  public boolean zvkAbwaelzungPauschalLstAnZusatzbeitrag() throws BusinessDomainException;

  public boolean zvkAbwaelzungPauschalSolZAnZusatzbeitrag() throws BusinessDomainException;

  public boolean zvkAltersteilzeitVor2003() throws BusinessDomainException;

  /**
   * Returns a Recipient; vblu below also returns a Recipient.
   */
  public Recipient zvKasse() throws BusinessDomainException;

  /**
   * Three enum-returning zvkBerechnung members, each with its own enum type.
   */
  public ZvkTypeOfCalculationEnum zvkBerechnungUmlage() throws BusinessDomainException;

  public ZvkTypeOfCalcAddContEnum zvkBerechnungZusatzbeitrag() throws BusinessDomainException;

  public CalcOfAddContEnum zvkBerechnungZusatzbeitragUeberFreigrenze() throws BusinessDomainException;

  public Date marbEintrittSozialKonzernEintritt() throws BusinessDomainException;

  /**
   * Returns an int and takes no argument.
   */
  public int vorherigePNR() throws BusinessDomainException;

  public Recipient vblu() throws BusinessDomainException;

  /**
   * The marbVblu group returns percentages as BigDecimal, an enum, booleans, an EEVBLU object, an
   * int year and a BigDecimal amount.
   */
  public BigDecimal marbVbluVHSatzAN() throws BusinessDomainException;

  public BigDecimal marbVbluVHSatzAG() throws BusinessDomainException;

  public VbluImplementationPathEnum marbVbluDurchfuehrungsweg() throws BusinessDomainException;

  public boolean marbVbluJaehrlicheFreigrenze() throws BusinessDomainException;

  public EEVBLU marbVblu() throws BusinessDomainException;

  public int marbVbluVortragJahr() throws BusinessDomainException;

  public BigDecimal marbVbluVortrag() throws BusinessDomainException;

  public boolean marbVbluPauschLStAN() throws BusinessDomainException;

  public boolean marbVbluPauschSolZAN() throws BusinessDomainException;

  public boolean marbVbluPauschKiStAN() throws BusinessDomainException;

  public boolean marbVbluBeitragskappung() throws BusinessDomainException;

  /**
   * Returns EEAbsentTimeTP records without taking a date and declares no exception.
   */
  public EEAbsentTimeTP[] fehlzeitenBerechnungsZeitraum();

  public EEWork marbArbeitsangabenVM() throws BusinessDomainException;

  /**
   * Filters by a String key instead of a Date; the interface does not say what an unknown or null
   * key yields.
   */
  public EEAbsentTimeTP[] aktuelleFehlzeitenNachSchluessel(String fzSchluessel);

  public boolean isZVKZusatzumlage() throws BusinessDomainException;

  public boolean isZVKWeiteresVersicherungsverhaeltnis() throws BusinessDomainException;

  public boolean isZVKZusatzbeitragAN3Nr63EStG() throws BusinessDomainException;

  public AdvancementTypeEnum getEinrechnungFoerderbetrag100EStG() throws BusinessDomainException;

  public BigDecimal getVergleichswertAGZusatzbeitrag() throws BusinessDomainException;

  /**
   * Boolean check that sits with the six getCFZVK... BigDecimal lookups below, all taking the same
   * Date.
   */
  public boolean hasCFZVK(Date elevtoDate) throws BusinessDomainException;

  /**
   * Each getCFZVK... member returns one BigDecimal for the given Date, so a caller needing several
   * of them makes one call per value.
   */
  public BigDecimal getCFZVK3Nr63(Date elevtoDate) throws BusinessDomainException;

  public BigDecimal getCFZVK3Nr56(Date elevtoDate) throws BusinessDomainException;

  public BigDecimal getCFZVKPauschalsteuer(Date elevtoDate) throws BusinessDomainException;

  public BigDecimal getCFZVKZusatzPauschalsteuer(Date elevtoDate) throws BusinessDomainException;

  public BigDecimal getCFZVKSteuerpflichtig(Date elevtoDate) throws BusinessDomainException;

  public BigDecimal getCFZVKSVfreiAusZusatzbeitrag(Date elevtoDate) throws BusinessDomainException;

  /**
   * marbVbluEintritt and marbVbluAustritt return Dates, as do marbZVKEintritt and marbZVKAustritt
   * further down.
   */
  public Date marbVbluEintritt() throws BusinessDomainException;

  public Date marbVbluAustritt() throws BusinessDomainException;

  public TypeOfTimeOffEnum marbUmlageErstattungsberechnung() throws BusinessDomainException;

  public boolean marbAAGBerechnungsrelevant() throws BusinessDomainException;

  /**
   * The marbMugAag members return BigDecimal amounts in Brutto/Netto and Monatlich/Taeglich forms.
   */
  public BigDecimal marbMugAagBruttoMonatlich() throws BusinessDomainException;

  public BigDecimal marbMugAagNettoTaeglich() throws BusinessDomainException;

  public BigDecimal marbMugAagNettoMonatlich() throws BusinessDomainException;

  public TypeOfEarnedIncomEnum marbArtDerEntgeltErmittlung() throws BusinessDomainException;

  public BigDecimal marbMuGAagZuschussKrk() throws BusinessDomainException;

  public Date marbZVKEintritt() throws BusinessDomainException;

  public Date marbZVKAustritt() throws BusinessDomainException;

  /**
   * Takes a HealthFund plus a from/to Date range and returns a HealthFund, so the result may be
   * the same object or another one.
   */
  public HealthFund checkKrkFolgeOrganisation(HealthFund krankenkasse, Date from, Date to) throws BusinessDomainException;

  /**
   * Returns a Truncation value from the basictypes package.
   */
  public Truncation marbRundungTeilzeit() throws BusinessDomainException;

  /**
   * Has a companion kennzBestandGleitzone2022 directly below, whose existing comment ties it to
   * this flag.
   */
  public boolean kennzBestandGleitzone() throws BusinessDomainException;

  /**
   * KennzBestandGleitzoneHinzuVDAktiv: Kennzeichen ist nur aktiv, wenn die Option Bestandsberuecksichtigung bei
   * Hinzuverdienst verwenden in den Programmparametern gesetzt ist. Das Kennzeichen muss in diesem Fall zusaetzlich zum
   * Kennzeichen KennzBestandGleitzone ebenfalls gesetzt sein.
   * 
   * @throws BusinessDomainException
   */
  public boolean kennzBestandGleitzone2022() throws BusinessDomainException;

  /**
   * A void setter taking a primitive boolean; no member of the same name reads it back.
   */
  public void marbKiStLStJA(boolean marbKiStLStJA);

  /**
   * Returns CostCenter, CostUnit and Designation domain objects.
   */
  public CostCenter marbStammKostenstelle() throws BusinessDomainException;

  public CostUnit marbStammKostentraeger() throws BusinessDomainException;

  public Designation marbAbteilung() throws BusinessDomainException;

  public boolean isMarbLStJA34EStG() throws BusinessDomainException;

  /**
   * The vortragErm... members mirror the earlier vortrag amount lookups, all keyed by the same
   * Date parameter.
   */
  public BigDecimal vortragErmBruttoArbeitslohn(Date elevDatum) throws BusinessDomainException;

  public BigDecimal vortragErmLSt(Date elevDatum) throws BusinessDomainException;

  public BigDecimal vortragErmSolZ(Date elevDatum) throws BusinessDomainException;

  public BigDecimal vortragErmKiSt(Date elevDatum) throws BusinessDomainException;

  public BigDecimal vortragErmKiStEhegatte(Date elevDatum) throws BusinessDomainException;

  /**
   * Returns a ChurchTaxEnum for the given Date.
   */
  public ChurchTaxEnum vortragKiStAuspraegung(Date elevDatum) throws BusinessDomainException;

  /**
   * vortragGueltigBis and vortragGueltigAb return the bounding Dates for the given Date.
   */
  public Date vortragGueltigBis(Date elevDatum) throws BusinessDomainException;

  public Date vortragGueltigAb(Date elevDatum) throws BusinessDomainException;

  /**
   * Returns a MultipleIncomeEnum, separate from the MultiplyEmploymentEnum returned by
   * marbMehrfachBeschaeftigung.
   */
  public MultipleIncomeEnum marbMehrfachBezug() throws BusinessDomainException;

  public boolean isBehinderterMA() throws BusinessDomainException;

  public boolean isUebernahmePVZuschlag() throws BusinessDomainException;

  /**
   * Takes a Date and returns a Date, and declares no exception.
   */
  public Date getValidFromKVdR(Date today);

  public boolean zvkAufrechnungJahresendeAustritt() throws BusinessDomainException;

  /**
   * Takes a primitive boolean and declares no exception; the name differs from isDBA, which takes
   * a Date.
   */
  public void setLohnsteuerberechnungDBA(boolean isBerechnenDBA);

  /**
   * Boolean query taking no arguments that may throw BusinessDomainException.
   */
  public boolean isPGS122Geringverdiener() throws BusinessDomainException;

  /**
   * Liefert das KUG Beginn-Datum aus Arbeitsangaben
   * 
   * @return Beginn-Datum KUG
   */
  public Date getBeginnKUG() throws BusinessDomainException;

  /**
   * Prueft, ob Mitarbeiter zum Berechnungsstichtag AVBGS berechnet bekommen muesste bzw. bei AV nicht befreit ist, aber
   * zum Berechnungsstichtag die Altersgrenze erreicht hat
   * 
   * @param today
   * @throws BusinessDomainException
   */
  public void checkAVBGSBeiAltersvollrentner(Date today) throws BusinessDomainException;

  /**
   * Prueft, ob Mitarbeiter Anspruch auf Pflegezaehler hat, setzt daraufhin die Anzahl Kinderminderung
   * 
   * @param deviationDate
   * @return Anzahl Kinderminderung
   * @throws BusinessDomainException
   */
  public BigDecimal anzahlKinderPVMinderung(Date deviationDate) throws BusinessDomainException;

  /**
   * Prueft, ob Mitarbeiter Anspruch auf Pflegezaehler hat, setzt daraufhin den PV-Abschlag fuer Kinder
   * 
   * @param deviationDate
   * @return PV-Abschlag
   * @throws BusinessDomainException
   */
  public BigDecimal pVAbschlagKinder(Date deviationDate) throws BusinessDomainException;

  /** PV-Abschlag fuer Kinder zum Gueltigkeitsdatum der Berechnung */
  public BigDecimal pVAbschlagKinder() throws BusinessDomainException;

  /**
   * Gibt zurueck ob der aktive MA einen Bundesfreiwilligendienst - teilnimmt
   */
  public boolean isBufdi();

}
