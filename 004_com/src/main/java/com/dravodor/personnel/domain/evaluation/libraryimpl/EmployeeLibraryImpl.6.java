package com.dravodor.personnel.domain.evaluation.libraryimpl;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.calculation.TypeOfCalculationCase;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.attachment.EEAttachmentTP;
import com.dravodor.personnel.domain.employee.carriedforward.system.sidistance.EECarriedForwardSIDistance;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCreditTP;
import com.dravodor.personnel.domain.employee.dataera.EEDataERA;
import com.dravodor.personnel.domain.employee.insurance.TypeAgePartTimeEnum;
import com.dravodor.personnel.domain.employee.pensionscheme.ContractTypeEnum;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionSchemeTP;
import com.dravodor.personnel.domain.employee.tax.DevRedHHBenfRateEnum;
import com.dravodor.personnel.domain.employee.tax.EvaluationTargetOfPaymentEnum;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.work.EEWork;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.global.creditmodel.CreditModel;
import com.dravodor.personnel.domain.global.creditmodel.TypeOfCreditEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.Truncation;
import com.dravodor.personnel.domain.typeofvalue.basictypes.TruncationEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.TruncationScaleEnum;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;

import java.math.BigDecimal;
import java.util.Date;

public class EmployeeLibraryImpl
    implements EmployeeLibrary
{
  private final CalculationCase mCalculationCase;

  private final ValuePosition mValuePosition;

  private EEWork mEEWork = null;

  private boolean mEEWorkLoaded = false;

  private boolean mKugBerechnung = false;

  //Sonstige Daten
  private boolean mEEWorkVMLoaded = false;

  private EEWork mEEWorkVM;


  private boolean mEEDataERALoaded = false;

  private EEDataERA mEEDataERA = null;

  //------------------------------------------------------------------------
  // Arbeitsangaben
  //------------------------------------------------------------------------

  /**
   * Gibt die Arbeitsangaben im übergebenen Zeitraum zurück (einmalig geladen),
   * für weitere History-Protokollierung.
   */
  protected EEWork getEEWorkVM(Date wirksamAb, Date gueltigAb) throws BusinessDomainException {

    // Loaded once per instance. The flag is set even when a history exception was swallowed, so a
    // later call returns the same (possibly null) value without retrying, even if other dates are
    // passed in.
    if(!mEEWorkVMLoaded){
      try{
        // The dates of the first call decide what is cached; later arguments are ignored.
        mEEWorkVM = mCalculationCase.getEmployee().getEEWork(wirksamAb, gueltigAb);
        // When the record does not run open-ended to the maximum date, a CalculationBasic is
        // created for the day after its end. Only the constructor's effect matters here, because
        // the reference is not kept.
        if(!DateHelper.equal(mEEWorkVM.getValidUntil(), VDate.getDateMax()))
          new CalculationBasic(mCalculationCase.getEmployee(), wirksamAb, DateHelper.tomorrow(mEEWorkVM.getValidUntil()), mEEWorkVM.getClassName());
      }catch(BusinessDomainException e){
        // Only history exceptions are tolerated. Any other BusinessDomainException leaves this
        // method before the loaded flag is set, so the next call tries again.
        if(!FrameWorkExceptionMapper.isHistoryException(e))
          throw e;
      }
      mEEWorkVMLoaded = true;
    }
    return mEEWorkVM;
  }
  
  /**
   * Gibt die gültigen Arbeitsangaben im übergebenen Zeitraum zurück, für
   * weitere History-Protokollierung.
   *
   * @throws BusinessDomainException
   */
  protected EEWork getEEWork(Date wirksamAb, Date gueltigAb)
      throws BusinessDomainException
  {
    // Same once-only loading as getEEWorkVM, but kept in a separate field and flag. Calls to one
    // method therefore do not fill the cache of the other.
    if(!mEEWorkLoaded){
      try{
        mEEWork = mCalculationCase.getEmployee().getEEWork(wirksamAb, gueltigAb);
        // A record ending before the maximum date causes a CalculationBasic to be created from the
        // day after its end.
        if(!DateHelper.equal(mEEWork.getValidUntil(), VDate.getDateMax()))
          new CalculationBasic(mCalculationCase.getEmployee(), wirksamAb, DateHelper.tomorrow(mEEWork.getValidUntil()), mEEWork.getClassName());
      }catch(BusinessDomainException e){
        // A swallowed history exception still marks the data as loaded, and mEEWork keeps whatever
        // value it had, initially null.
        if(!FrameWorkExceptionMapper.isHistoryException(e))
          throw e;
      }
      mEEWorkLoaded = true;
    }
    return mEEWork;

  }

  //------------------------------------------------------------------------
  // BAV
  //------------------------------------------------------------------------

  /**
   * Nimmt die Gruppenversicherung bei bAV wahr.
   */
  @Override
  public boolean marbBAVGruppenversicherung() throws BusinessDomainException {
    try{
      // The value position's genesis parent must itself be a ValuePosition, and that one's parent
      // must be the pension scheme record. Any other shape ends in a cast failure, which is
      // reported as a false bAV registration.
      return ((EEPensionSchemeTP)((ValuePosition)mValuePosition.getGenesisOfParentObjects()).getGenesisOfParentObjects()).getGroupInsurance();
    }catch(ClassCastException e){
      throw EvaluationExceptionMapper.makeFalseBAVRegistrationDomainException();
    }

  }

  /**
   * Pauschalbesteuerung bei einer bAV
   */
  @Override
  public boolean marbBAVPauschalbesteuerung() throws BusinessDomainException {
    try{
      return ((EEPensionSchemeTP)((ValuePosition)mValuePosition.getGenesisOfParentObjects()).getGenesisOfParentObjects()).getLumpSumTaxacation();
    }catch(ClassCastException e){
      throw EvaluationExceptionMapper.makeFalseBAVRegistrationDomainException();
    }
  }

  /**
   * Eintrittsdatum bei der bAV Betriebsrente.
   */
  @Override
  public Date marbBAVEintritt() throws BusinessDomainException {
    try{
      return ((EEPensionSchemeTP)((ValuePosition)mValuePosition.getGenesisOfParentObjects()).getGenesisOfParentObjects()).getDateOfEntry();
    }catch(ClassCastException e){
      throw EvaluationExceptionMapper.makeFalseBAVRegistrationDomainException();
    }
  }

  /**
   * Jahr Vortrag von bAV Betriebsrente Beitrag
   */
  @Override
  public int marbBAVJahrVortrag() throws BusinessDomainException {
    try{
      return ((EEPensionSchemeTP)((ValuePosition)mValuePosition.getGenesisOfParentObjects()).getGenesisOfParentObjects()).getCarriedForwardYear();
    }catch(ClassCastException e){
      throw EvaluationExceptionMapper.makeFalseBAVRegistrationDomainException();
    }
  }

  /**
   * Wert Vortrag von bAV Betriebsrente Beitrag
   */
  @Override
  public BigDecimal marbBAVWertVortrag() throws BusinessDomainException {
    try{
      return ((EEPensionSchemeTP)((ValuePosition)mValuePosition.getGenesisOfParentObjects()).getGenesisOfParentObjects()).getCarriedForwardSIPaymentNew();
    }catch(ClassCastException e){
      throw EvaluationExceptionMapper.makeFalseBAVRegistrationDomainException();
    }
  }

  /**
   * Art des bAV-Vertrages
   */

  @Override
  public ContractTypeEnum marbArtDesBAVVertrages() throws BusinessDomainException {
    try{
      return ((EEPensionSchemeTP)((ValuePosition)mValuePosition.getGenesisOfParentObjects()).getGenesisOfParentObjects()).getContractType();
    }catch(ClassCastException e){
      throw EvaluationExceptionMapper.makeFalseBAVRegistrationDomainException();
    }
  }

  @Override
  public EEPensionSchemeTP marbBAVVertrag() throws BusinessDomainException {
    try{
      // The same two-level parent lookup as the other bAV accessors, returning the whole contract.
      // A wrong object shape becomes the domain exception rather than a ClassCastException.
      return (EEPensionSchemeTP)((ValuePosition)mValuePosition.getGenesisOfParentObjects()).getGenesisOfParentObjects();
    }catch(ClassCastException e){
      throw EvaluationExceptionMapper.makeFalseBAVRegistrationDomainException();
    }
  }


  /**
   * Liefert true, wenn teil-LZZ Besitzt, dh wenn im aktuellen Monat:<br>
   * Eintritt bzw. Austritt vorhanden ist
   * und/oder
   * Fehlzeit vorhanden ist, wo die Flag kuerzt bis TVD =1 gesetzt ist.
   *
   */
  @Override
  public boolean isTeilLZZVorhanden() throws BusinessDomainException {
    boolean result = false;
    // A certificate for a complete month never counts as a partial pay period, so every check
    // below is skipped and the result stays false.
    if(mCalculationCase.getTypeOfCalculationCase() != TypeOfCalculationCase.BescheinigungKompletterMonat){
      //Pruefung Eintritt
      if(DateHelper.between(marbEintritt(), DateHelper.tomorrow(DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom())), DateHelper.getLastDayOfMonth(mValuePosition.getValidFrom()))){
        result = true;
      }
      //Pruefung Austritt
      if(marbAustritt() != null)
        if(DateHelper.between(marbAustritt(), DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom()), DateHelper.yesterday(DateHelper.getLastDayOfMonth(mValuePosition.getValidFrom())))){
          result = true;
        }
      //Pruefung Fehlzeiten
      EEAbsentTimeTP[] fehlzeitenImMonat = aktuelleFehlzeiten();
      // One absence whose time portion at the value position's effective and valid dates is
      // flagged to shorten the pay period is enough, so the loop stops at the first hit. An empty
      // array leaves the result unchanged.
      for(int fIndex = 0; fIndex < fehlzeitenImMonat.length; fIndex++){
        if(fehlzeitenImMonat[fIndex].getEEAbsentTime().getAbsentTime().getAbsentTimeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom()).getCutByPartTimePayPeriod()){
          result = true;
          break;
        }
      }
    }
    return result;
  }

  /**
   * Liefert alle Pfandungen im Monat.
   */
  @Override
  public EEAttachmentTP[] pfaendungenImMonat() throws BusinessDomainException {
    // The filter keeps attachments of this employee whose effective range contains the value
    // position's effective date and whose validity overlaps the value position's month. The
    // overlap test is validfrom up to the last day of the month and validuntil from the first day,
    // so entries that only touch one end of the month are included. Dates are passed as strings
    // through DateMapper, matching the column names used here.
    EEAttachmentTP[] attachments = mValuePosition.getEmployee().getEEAttachmentsTP(null,
                                                                       Restrictions.conjunction(new Criterion[] {
                                                                           Restrictions.eq("oidemployee",
                                                                                           mValuePosition.getEmployee().getObjectid()),
                                                                           //Gueltigkeit muss den Monat ueberschneiden
                                                                           Restrictions.le("effectivefrom",
        DateMapper.toString(mValuePosition.getEffectiveFrom())),
        Restrictions.ge("effectiveuntil",
                        DateMapper.toString(mValuePosition.getEffectiveFrom())),
        Restrictions.le("validfrom",
                        DateMapper.toString(DateHelper.getLastDayOfMonth(mValuePosition.
                                                  getValidFrom()))),
        Restrictions.ge("validuntil",
                        DateMapper.toString(DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom())))
    }), true);
    return attachments;
  }

  //------------------------------------------------------------------------
  // Steuer
  //------------------------------------------------------------------------

  /**
   * Sollermittlungsart fuer die Kurzarbeitersatzes
   * @return EvaluationTargetOfPaymentEnum
   */
  @Override
  public EvaluationTargetOfPaymentEnum marbSollermittlungKug() throws BusinessDomainException {
    return getTax().getEvaluationTargetOfPayment();
  }

  /**
   * Gibt an, dass es sich um die Kurrzabeiterberechnung handelt.
   */

  public void inKugberechnung(){
    // The flag is only ever set to true here, and nothing in this class resets it.
    mKugBerechnung = true;
  }

  /**
   * Abweichnung vom Leistungssatz fuer die Kurrzarbeiter
   * @return DevRedHHBenfRateEnum
   */
  @Override
  public DevRedHHBenfRateEnum abwLeistungsSatzKug() throws BusinessDomainException {
    // Without tax data the method returns "no deviation" rather than failing.
    if(getTax() == null)
      return DevRedHHBenfRateEnum.DRHBRE_KEINE_ABWEICHNUNG_VON_ZKF;
    return getTax().getDevRedHHBenfRate();
  }

  /**
   * Gibt MAR zurueck
   * @return Employee
   */
  @Override
  public Employee marb(){
    return mValuePosition.getEmployee();
  }

  //------------------------------------------------------------------------
  // Altersteilzeit
  //------------------------------------------------------------------------

  /**
   * Soll das Altersteilzeit nach "neuen" Recht berechnet werden?
   *
   * Return true, wenn Alterstielzeit erst am 1.6.2004 oder spaeter begonnen hat.
   *
   */
  @Override
  public boolean isMarbAtzNeuvertrag() throws BusinessDomainException {
    // The contract counts as new when age part-time begins on or after the cutoff date. A begin
    // exactly on the cutoff is not "before" and returns true.
    if(DateHelper.before(getInsurance().getBeginAgePartTime(), new VDate(2004, 6, 1).getDate())){
      return false;
    }else{
      return true;
    }
  }

  /**
   * ATZ vertraglich vereinbart?
   *
   * Return true, wenn ATZ vereinbart wurde, false sonst.
   */
  @Override
  public boolean isMarbAtzVertraglich() throws BusinessDomainException {
    if(getInsurance() == null)
      return false;
    return getInsurance().getUseAgePartTime();
  }

  /**
   * Gibt es einen Wiederbesetzer fuer den ATZ?
   *
   * Return true, wenn ein Wiederbesetzer vorhanden ist, false sonst.
   */
  @Override
  public boolean isMarbAtzWiederbesetzerVorhanden() throws BusinessDomainException {
    if(getInsurance() == null)
      return false;
    // A personnel number of 0 means that no replacer is entered.
    if(getInsurance().getPersonnelnumberReplacer() == 0)
      return false;
    return true;
  }


  /**
   * Altersteilzeit Modellart des MAR zurueckgeben.
   *
   * Return das ATZ-Modell des MAR oder default value, sofern noch keins belegt ist.
   *
   */
  @Override
  public TypeAgePartTimeEnum marbAtzModellArt() throws BusinessDomainException {
    // Without insurance data the part-time model is the default.
    if(getInsurance() == null)
      return TypeAgePartTimeEnum.TOAPTE_TEILZEIT;
    return getInsurance().getTypeAgePartTime();
  }

  //------------------------------------------------------------------------
  // ATZ-Modell A
  //------------------------------------------------------------------------

  /**
   * Freistellungsdatum des MAR zurueckgeben.
   *
   * Return das Freistellungsdatum des MAR im A-Modell des ATZ,
   * oder MaxDate, sofern keins belegt ist.
   *
   */
  @Override
  public Date marbAtzFreistellungAb() throws BusinessDomainException {
    // Without insurance data the method returns the maximum date, so a release from work never
    // starts.
    if(getInsurance() == null)
      return VDate.getDateMax();
    return getInsurance().getBeginWorkExemption();
  }

  //------------------------------------------------------------------------
  // ERA Daten
  //------------------------------------------------------------------------

  /**
   * ERA-Daten des MAR zurückgeben
   *
   */
  @Override
  public EEDataERA marbEraDaten() throws BusinessDomainException {

    // ERA data is cached like the work data, but always read at the value position's effective and
    // valid dates rather than at caller-supplied ones.
    if(!mEEDataERALoaded){
      try{
        mEEDataERA = mCalculationCase.getEmployee().getEEDataERA(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom());
        // A record that ends before the maximum date creates a CalculationBasic starting the day
        // after its end, using the same pattern as the work data.
        if(!DateHelper.equal(mEEDataERA.getValidUntil(), VDate.getDateMax()))
          new CalculationBasic(mCalculationCase.getEmployee(), mValuePosition.getEffectiveFrom(), DateHelper.tomorrow(mEEDataERA.getValidUntil()), mEEDataERA.getClassName());
      }catch(BusinessDomainException e){
        // Only a history exception is swallowed. After that, the loaded flag stops any retry and
        // the cached value may stay null.
        if(!FrameWorkExceptionMapper.isHistoryException(e))
          throw e;
      }
      mEEDataERALoaded = true;
    }
    return mEEDataERA;
  }

  //------------------------------------------------------------------------
  // Teilzeit
  //------------------------------------------------------------------------

  /**
   * VH-Satz bei Teilzeit zurueckgeben
   *
   * return marbVHSatzTeilzeit als BigDecimal
   */
  @Override
  public BigDecimal marbVHSatzTeilzeit() throws BusinessDomainException {
    BigDecimal result = BigDecimal.ZERO;
    EEWork arbAngaben = marbArbeitsangaben();
    if(arbAngaben != null){
      // A null or zero percentage is returned as zero, so callers always get a non-null value.
      result = (BigDecimalMapper.isZeroOrNull(arbAngaben.getPercentageOfPartTimeWork()) ? BigDecimal.ZERO : arbAngaben.getPercentageOfPartTimeWork());
    }
    return result;
  }

  /**
   * Rundung bei Teilzeit zurueckgeben
   *
   * return marbRundung als Truncation
   */
  @Override
  public Truncation marbRundungTeilzeit() throws BusinessDomainException {
    // Default used when no work data exists: commercial rounding to two decimal places.
    Truncation result = new Truncation(TruncationEnum.BTE_commercializeRounding, TruncationScaleEnum.BTSE_2_ADP);
    EEWork arbAngaben = marbArbeitsangaben();
    if(arbAngaben != null){
      // When work data exists, its own truncation replaces the default unchanged, even if it is
      // null.
      result = arbAngaben.getTruncationPartTimeWork();
    }
    return result;
  }

  //------------------------------------------------------------------------
  // Wertguthaben
  //------------------------------------------------------------------------

  /**
   * Wertguthabenskonto nach Modellart zurückgeben
   *
   */
  @Override
  public EEDataCreditTP marbWertguthaben(TypeOfCreditEnum wghArt) throws BusinessDomainException {
    EEDataCreditTP result = null;
    // Accounts are read at the calculation case's effective and valid dates, not at those of the
    // value position.
    EEDataCreditTP[] konten = marb().getEEDataCredits(mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom());
    for(int wgIndex = 0; wgIndex < konten.length; wgIndex++){
      // Credit types are compared by their value() and not by identity. The first matching account
      // wins, and null is returned when none matches or the array is empty.
      if(konten[wgIndex].getEEDataCredit().getCreditModel().getTypeOfCredit().value() == wghArt.value()){
        result = konten[wgIndex];
        break;
      }
    }
    return result;
  }

  /**
   * Werthabenskonto nach Modell zurückgeben
   */
  @Override
  public EEDataCreditTP marbWertguthaben(CreditModel cModel) throws BusinessDomainException {
    EEDataCreditTP result = null;
    EEDataCreditTP[] konten = marb().getEEDataCredits(mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom());
    for(int wgIndex = 0; wgIndex < konten.length; wgIndex++){
      // Matching uses the credit model's equals. The first hit is returned, or null when nothing
      // matches.
      if(konten[wgIndex].getEEDataCredit().getCreditModel().equals(cModel)){
        result = konten[wgIndex];
        break;
      }
    }
    return result;

  }

  /*
   * Beitragsdatenvorträge
   */

  /**
   * Luftnnummern Vortrag für PV für das aktuelle Jahr zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag West und Ost
   */
  @Override
  public BigDecimal marbVortragPVLuftAktJahr(){
    BigDecimal result = BigDecimal.ZERO;
    // On the first day of the year no carried-forward amount can fall before the calculation date
    // in that year, so zero is returned without reading the entries.
    if(!DateHelper.equal(mCalculationCase.getValidFrom(), DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom()))){
      EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
      for(int vIndex = 0; vIndex < vortraege.length; vIndex++){
        // Only entries valid from 1 January up to the day before the calculation date count, and
        // West and East are summed together. With a calculation valid from 1 March, entries from 1
        // January through the last day of February are added.
        if(DateHelper.between(vortraege[vIndex].getValidFrom(), DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom()), DateHelper.yesterday(mCalculationCase.getValidFrom()))){
          result = result.add(vortraege[vIndex].getNIPaymentWest());
          result = result.add(vortraege[vIndex].getNIPaymentEast());
        }
      }
    }
    return result;
  }

  /**
   * Luftnnummern Vortrag für PV West aus allen Zeitraeume zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag West
   */
  @Override
  public BigDecimal marbVortragPVLuftWest(){
    BigDecimal result = BigDecimal.ZERO;
    EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
    // Sums the West amounts of all entries regardless of year. An empty array yields zero.
    for(EECarriedForwardSIDistance cFSID : vortraege)
      result = result.add(cFSID.getNIPaymentWest());
    return result;
  }

  /**
   * Luftnnummern Vortrag für PV Ost aus allen Zeitraeume zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag Ost
   */
  @Override
  public BigDecimal marbVortragPVLuftOst(){
    BigDecimal result = BigDecimal.ZERO;
    EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
    for(EECarriedForwardSIDistance cFSID : vortraege)
      result = result.add(cFSID.getNIPaymentEast());
    return result;
  }

  /**
   * Luftnnummern Vortrag für AV für das aktuelle Jahr zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag West und Ost
   */
  @Override
  public BigDecimal marbVortragAVLuftAktJahr(){
    BigDecimal result = BigDecimal.ZERO;
    // Same year-to-date window as the PV method, applied to the AV amounts.
    if(!DateHelper.equal(mCalculationCase.getValidFrom(), DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom()))){
      EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
      for(int vIndex = 0; vIndex < vortraege.length; vIndex++){
        if(DateHelper.between(vortraege[vIndex].getValidFrom(), DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom()), DateHelper.yesterday(mCalculationCase.getValidFrom()))){
          result = result.add(vortraege[vIndex].getUIPaymentWest());
          result = result.add(vortraege[vIndex].getUIPaymentEast());
        }
      }
    }
    return result;
  }

  /**
   * Luftnnummern Vortrag für AV West aus allen Zeitraeume zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag West
   */
  @Override
  public BigDecimal marbVortragAVLuftWest(){
    BigDecimal result = BigDecimal.ZERO;
    EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
    for(EECarriedForwardSIDistance cFSID : vortraege)
      result = result.add(cFSID.getUIPaymentWest());
    return result;
  }

  /**
   * Luftnnummern Vortrag für AV Ost aus allen Zeitraeume zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag Ost
   */
  @Override
  public BigDecimal marbVortragAVLuftOst(){
    BigDecimal result = BigDecimal.ZERO;
    EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
    for(EECarriedForwardSIDistance cFSID : vortraege)
      result = result.add(cFSID.getUIPaymentEast());
    return result;
  }

  /**
   * Luftnnummern Vortrag für RV für das aktuelle Jahr zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag West und Ost
   */
  @Override
  public BigDecimal marbVortragRVLuftAktJahr(){
    BigDecimal result = BigDecimal.ZERO;
    // Same year-to-date window, applied to the RV amounts.
    if(!DateHelper.equal(mCalculationCase.getValidFrom(), DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom()))){
      EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
      for(int vIndex = 0; vIndex < vortraege.length; vIndex++){
        if(DateHelper.between(vortraege[vIndex].getValidFrom(), DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom()), DateHelper.yesterday(mCalculationCase.getValidFrom()))){
          result = result.add(vortraege[vIndex].getPIPaymentWest());
          result = result.add(vortraege[vIndex].getPIPaymentEast());
        }
      }
    }
    return result;
  }

  /**
   * Luftnnummern Vortrag für RV West aus allen Zeitraeume zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag West
   */
  @Override
  public BigDecimal marbVortragRVLuftWest(){
    BigDecimal result = BigDecimal.ZERO;
    EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
    for(EECarriedForwardSIDistance cFSID : vortraege)
      result = result.add(cFSID.getPIPaymentWest());
    return result;
  }

  /**
   * Luftnnummern Vortrag für RV Ost aus allen Zeitraeume zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag Ost
   */
  @Override
  public BigDecimal marbVortragRVLuftOst(){
    BigDecimal result = BigDecimal.ZERO;
    EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
    for(EECarriedForwardSIDistance cFSID : vortraege)
      result = result.add(cFSID.getPIPaymentEast());
    return result;
  }

  /**
   * Luftnnummern Vortrag für KV für das aktuelle Jahr zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag West und Ost
   */
  @Override
  public BigDecimal marbVortragKVLuftAktJahr(){
    BigDecimal result = BigDecimal.ZERO;
    // Same year-to-date window, applied to the KV amounts.
    if(!DateHelper.equal(mCalculationCase.getValidFrom(), DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom()))){
      EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
      for(int vIndex = 0; vIndex < vortraege.length; vIndex++){
        if(DateHelper.between(vortraege[vIndex].getValidFrom(), DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom()), DateHelper.yesterday(mCalculationCase.getValidFrom()))){
          result = result.add(vortraege[vIndex].getHIPaymentWest());
          result = result.add(vortraege[vIndex].getHIPaymentEast());
        }
      }
    }
    return result;
  }

  /**
   * Luftnnummern Vortrag für KV West aus allen Zeitraeume zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag West
   */
  @Override
  public BigDecimal marbVortragKVLuftWest(){
    BigDecimal result = BigDecimal.ZERO;
    EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
    for(EECarriedForwardSIDistance cFSID : vortraege)
      result = result.add(cFSID.getHIPaymentWest());
    return result;
  }

}
