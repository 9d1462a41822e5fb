package com.dravodor.personnel.domain.companyplant;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.personnel.domain.companyplant.mapper.CompanyPlantExceptionMapper;
import com.dravodor.personnel.domain.global.eramodel.ERAModel;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.personnel.domain.global.materialmodel.MaterialExpensesModel;
import com.dravodor.personnel.domain.global.region.Region;
import com.dravodor.personnel.domain.global.state.State;
import com.dravodor.personnel.domain.global.state.StateCheckup;
import com.dravodor.personnel.domain.global.state.StatePersistencyManager;
import com.dravodor.personnel.domain.pcompany.settings.EconomicSectorEnum;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.checkup.AddressCheckUp;
import com.dravodor.personnel.framework.checkup.CheckUp;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Holds the base data of a company plant: descriptions, addresses, regional references and
 * payroll-related settings. The class is mutable, and the check methods validate its current field
 * values on demand.
 */
public final class Foundations {
    private String mShortDescription;
    private String mLongDescription;
    private String mLocation;
    private String mBranch;
    private CompanyPlantPostalAddress mPostalAddress;
    private FederalState mFederalState;
    private Region mRegionForCalendar;
    private Region mRegionForChurchTax;
    private WorkingTime mWorkingTime;
    private ICurrency mCalculationCurrency;
    private CompanyPlantCommunication mCommunication;
    private TypeOfEmployerEnum mTypeOfEmployer;
    private LegalFormEnum mLegalForm;
    private BigDecimal mHolidayDemand;
    private ERAModel mEraModel;
    private Date mEraComparisonMonth;
    private Date mEraImplementation;
    private BigDecimal mPayment1;
    private BigDecimal mPayment2;
    private BigDecimal mPayment3;
    private BigDecimal mPayment4;
    private TypeOfBusinessEnum mTypeOfBusiness;
    private String mOtherDescription;
    private CompanyPlantPostalAddress mOtherPostalAddress;
    private String mCommunityCode;
    private StatusByInsolvencyEnum mStatusByInsolvency;
    private Date mInsolventlyFrom;
    private Date mInsolventlyUntil;
    private EconomicSectorEnum mEconomicSector;
    private MaterialExpensesModel mMaterialExpensesModel;
    private int mLegalFormDsbd;
    private int mLegalFormAdditionDsbd;
    private ReasonOfDeliveryDsbd mReasonOfDelivery;
    private TypeOfAddress mTypeOfOtherPostalAddress;
    private int mAuCertificateFrom;
    /**
     * This field has package visibility, unlike the others, and is reachable without the accessor
     * from the same package.
     */
    boolean mAuLimitationOfAbsenttime;

    /**
     * Constructor for company plant foundations.
     *
     * @param shortDescription short description
     * @param longDescription long description
     * @param location location
     * @param branch branch
     * @param postalAddress postal address
     * @param federalState federal state
     * @param regionForCalendar region for calendar
     * @param regionForChurchTax region for church tax
     * @param workingTime working time
     * @param calculationCurrency calculation currency
     * @param communication communication
     * @param typeOfEmployer type of employer
     * @param legalForm legal form
     * @param holidayDemand holiday demand
     * @param eraModel era model
     * @param eraComparisonMonth era comparison month
     * @param eraImplementation era implementation
     * @param payment1 payment1
     * @param payment2 payment2
     * @param payment3 payment3
     * @param payment4 payment4
     * @param typeOfBusiness type of business
     * @param otherDescription other description
     * @param otherPostalAddress other postal address
     * @param communityCode community code
     * @param statusByInsolvency status by insolvency
     * @param insolventlyFrom insolvent from
     * @param insolventlyUntil insolvent until
     * @param economicSector economic sector
     * @param materialExpensesModel material expenses model
     * @param legalFormDsbd legal form dsbd
     * @param legalFormAdditionDsbd legal form addition dsbd
     * @param reasonOfDelivery reason of delivery
     * @param otherTypeOfAddress other type of address
     * @param auCertificateFrom from au cetificate
     * @param auLimitationOfAbsenttime au limitation of abssenttime
     */
    public Foundations(String shortDescription,
                       String longDescription,
                       String location,
                       String branch,
                       CompanyPlantPostalAddress postalAddress,
                       FederalState federalState,
                       Region regionForCalendar,
                       Region regionForChurchTax,
                       WorkingTime workingTime,
                       ICurrency calculationCurrency,
                       CompanyPlantCommunication communication,
                       TypeOfEmployerEnum typeOfEmployer,
                       LegalFormEnum legalForm,
                       BigDecimal holidayDemand,
                       ERAModel eraModel,
                       Date eraComparisonMonth,
                       Date eraImplementation,
                       BigDecimal payment1,
                       BigDecimal payment2,
                       BigDecimal payment3,
                       BigDecimal payment4,
                       TypeOfBusinessEnum typeOfBusiness,
                       String otherDescription,
                       CompanyPlantPostalAddress otherPostalAddress,
                       String communityCode,
                       StatusByInsolvencyEnum statusByInsolvency,
                       Date insolventlyFrom,
                       Date insolventlyUntil,
                       EconomicSectorEnum economicSector,
                       MaterialExpensesModel materialExpensesModel,
                       int legalFormDsbd,
                       int legalFormAdditionDsbd,
                       ReasonOfDeliveryDsbd reasonOfDelivery,
                       TypeOfAddress otherTypeOfAddress,
                       int auCertificateFrom,
                       boolean auLimitationOfAbsenttime) {
        mShortDescription = shortDescription;
        mLongDescription = longDescription;
        mLocation = location;
        mBranch = branch;
        mPostalAddress = postalAddress;
        mFederalState = federalState;
        mRegionForCalendar = regionForCalendar;
        mRegionForChurchTax = regionForChurchTax;
        mWorkingTime = workingTime;
        mCalculationCurrency = calculationCurrency;
        mCommunication = communication;
        mTypeOfEmployer = typeOfEmployer;
        mLegalForm = legalForm;
        mHolidayDemand = holidayDemand;
        mEraModel = eraModel;
        mEraComparisonMonth = eraComparisonMonth;
        mEraImplementation = eraImplementation;
        mPayment1 = payment1;
        mPayment2 = payment2;
        mPayment3 = payment3;
        mPayment4 = payment4;
        mTypeOfBusiness = typeOfBusiness;
        mOtherDescription = otherDescription;
        mOtherPostalAddress = otherPostalAddress;
        mCommunityCode = communityCode;
        mStatusByInsolvency = statusByInsolvency;
        mInsolventlyFrom = insolventlyFrom;
        mInsolventlyUntil = insolventlyUntil;
        mEconomicSector = economicSector;
        mMaterialExpensesModel = materialExpensesModel;
        mLegalFormDsbd = legalFormDsbd;
        mLegalFormAdditionDsbd = legalFormAdditionDsbd;
        mReasonOfDelivery = reasonOfDelivery;
        mTypeOfOtherPostalAddress = otherTypeOfAddress;
        mAuCertificateFrom = auCertificateFrom;
        mAuLimitationOfAbsenttime = auLimitationOfAbsenttime;
    }

    /**
     * Get short description.
     *
     * @return short description
     */
    public String getShortDescription() {
        return mShortDescription;
    }

    /**
     * Get the long description without any new line.
     *
     * @return long description
     */
    public String getLongDescription() {
        if (mLongDescription == null) {
            return null;
        }
        // This replaces CRLF, a lone CR and a lone LF each with one space. For example
        // "A\r\nB\rC\nD" becomes "A B C D". The stored value keeps its line breaks.
        return mLongDescription.replaceAll("\\r\\n?|\\n", " ");
    }

    /**
     * Get the long description with new line.
     *
     * @return long description
     */
    public String getLongDescriptionWithNewLine() {
        return mLongDescription;
    }

    /**
     * Get location.
     *
     * @return location
     */
    public String getLocation() {
        return mLocation;
    }

    /**
     * Get branch.
     *
     * @return branch
     */
    public String getBranch() {
        return mBranch;
    }

    /**
     * Get postal address.
     *
     * @return postal address
     */
    public CompanyPlantPostalAddress getPostalAddress() {
        return mPostalAddress;
    }

    /**
     * Get federal state.
     *
     * @return federal state
     */
    public FederalState getFederalState() {
        return mFederalState;
    }

    /**
     * Get region for calendar.
     *
     * @return region for calendar
     */
    public Region getRegionForCalendar() {
        return mRegionForCalendar;
    }

    /**
     * Get region for church tax.
     *
     * @return region for church tax
     */
    public Region getRegionForChurchTax() {
        return mRegionForChurchTax;
    }

    /**
     * Get working time.
     *
     * @return working time
     */
    public WorkingTime getWorkingTime() {
        return mWorkingTime;
    }

    /**
     * Get calculation currency.
     *
     * @return calculation currency
     */
    public ICurrency getCalculationCurrency() {
        return mCalculationCurrency;
    }

    /**
     * Get communication.
     *
     * @return communication
     */
    public CompanyPlantCommunication getCommunication() {
        return mCommunication;
    }

    /**
     * Get type of employer.
     *
     * @return type of employer
     */
    public TypeOfEmployerEnum getTypeOfEmployer() {
        return mTypeOfEmployer;
    }

    /**
     * Get legal form.
     *
     * @return legal form
     */
    public LegalFormEnum getLegalForm() {
        return mLegalForm;
    }

    /**
     * Get holiday demand.
     *
     * @return holiday demand
     */
    public BigDecimal getHolidayDemand() {
        return mHolidayDemand;
    }

    /**
     * Get era model.
     *
     * @return era model
     */
    public ERAModel getEraModel() {
        return mEraModel;
    }

    /**
     * Get era comparison month.
     *
     * @return era comparison month
     */
    public Date getEraComparisonMonth() {
        return mEraComparisonMonth;
    }

    public Date getEraImplementation() {
        return mEraImplementation;
    }

    /**
     * Get payment 1, zero if not set.
     *
     * @return payment 1
     */
    public BigDecimal getPayment1() {
        // Each call returns a fresh zero with scale 2, so callers never receive null. A stored
        // value keeps its own scale.
        return mPayment1 == null ? new BigDecimal("0.00") : mPayment1;
    }

    /**
     * Get payment 2, zero if not set.
     *
     * @return payment 2
     */
    public BigDecimal getPayment2() {
        return mPayment2 == null ? new BigDecimal("0.00") : mPayment2;
    }

    /**
     * Get payment 3, zero if not set.
     *
     * @return payment 3
     */
    public BigDecimal getPayment3() {
        return mPayment3 == null ? new BigDecimal("0.00") : mPayment3;
    }

    /**
     * Get payment 4, zero if not set.
     *
     * @return payment 4
     */
    public BigDecimal getPayment4() {
        return mPayment4 == null ? new BigDecimal("0.00") : mPayment4;
    }

    /**
     * Get state.
     *
     * @return state
     */
    public State getState() {
        // This throws a NullPointerException when no postal address is set.
        return getPostalAddress().getState();
    }

    /**
     * Set short description.
     *
     * @param shortDescription short description
     */
    public void setShortDescription(String shortDescription) {
        mShortDescription = shortDescription;
    }

    /**
     * Set long description.
     *
     * @param longDescription long description
     */
    public void setLongDescription(String longDescription) {
        mLongDescription = longDescription;
    }

    /**
     * Set location.
     *
     * @param location location
     */
    public void setLocation(String location) {
        mLocation = location;
    }

    /**
     * Set branch.
     *
     * @param branch branch
     */
    public void setBranch(String branch) {
        mBranch = branch;
    }

    /**
     * Set postal address.
     *
     * @param postalAddress postal address
     */
    public void setPostalAddress(CompanyPlantPostalAddress postalAddress) {
        mPostalAddress = postalAddress;
    }

    /**
     * Set federal state.
     *
     * @param federalState federal state
     */
    public void setFederalState(FederalState federalState) {
        mFederalState = federalState;
    }

    /**
     * Set region for calendar.
     *
     * @param regionforCalendar region for calendar
     */
    public void setRegionForCalendar(Region regionforCalendar) {
        mRegionForCalendar = regionforCalendar;
    }

    /**
     * Set region for church tax.
     *
     * @param regionforChurchTax region for church tax
     */
    public void setRegionForChurchTax(Region regionforChurchTax) {
        mRegionForChurchTax = regionforChurchTax;
    }

    /**
     * Set working time.
     *
     * @param workingTime working time
     */
    public void setWorkingTime(WorkingTime workingTime) {
        mWorkingTime = workingTime;
    }

    /**
     * Set calculation currency.
     *
     * @param calculationCurrency calculation currency
     */
    public void setCalculationCurrency(ICurrency calculationCurrency) {
        mCalculationCurrency = calculationCurrency;
    }

    /**
     * Set communication.
     *
     * @param communication communication
     */
    public void setCommunication(CompanyPlantCommunication communication) {
        mCommunication = communication;
    }

    /**
     * Set type of employer.
     *
     * @param typeOfEmployer type of employer
     */
    public void setTypeOfEmployer(TypeOfEmployerEnum typeOfEmployer) {
        mTypeOfEmployer = typeOfEmployer;
    }

    /**
     * Set legal form.
     *
     * @param legalForm legal form
     */
    public void setLegalForm(LegalFormEnum legalForm) {
        mLegalForm = legalForm;
    }

    /**
     * Set holiday demand.
     *
     * @param holidayDemand holiday demand
     */
    public void setHolidayDemand(BigDecimal holidayDemand) {
        mHolidayDemand = holidayDemand;
    }

    /**
     * Set era model.
     *
     * @param eraModel era model
     */
    public void setEraModel(ERAModel eraModel) {
        mEraModel = eraModel;
    }

    /**
     * Set era comparison month.
     *
     * @param eraComparisonMonth era comparison month
     */
    public void setEraComparisonMonth(Date eraComparisonMonth) {
        mEraComparisonMonth = eraComparisonMonth;
    }

    /**
     * Set era implementation.
     *
     * @param eraImplementation era implementation
     */
    public void setEraImplementation(Date eraImplementation) {
        mEraImplementation = eraImplementation;
    }

    public void setPayment1(BigDecimal payment1) {
        mPayment1 = payment1;
    }

    public void setPayment2(BigDecimal payment2) {
        mPayment2 = payment2;
    }

    public void setPayment3(BigDecimal payment3) {
        mPayment3 = payment3;
    }

    public void setPayment4(BigDecimal payment4) {
        mPayment4 = payment4;
    }

    /**
     * Get community code.
     *
     * @return community code
     */
    public String getCommunityCode() {
        return mCommunityCode;
    }

    /**
     * Set community code.
     *
     * @param communityCode community code
     */
    public void setCommunityCode(String communityCode) {
        mCommunityCode = communityCode;
    }

    /**
     * Get material expenses model.
     *
     * @return material expenses model
     */
    public MaterialExpensesModel getMaterialExpensesModel() {
        return mMaterialExpensesModel;
    }

    /**
     * Set material expenses model.
     *
     * @param materialExpensesModel material expenses model
     */
    public void setMaterialExpensesModel(MaterialExpensesModel materialExpensesModel) {
        mMaterialExpensesModel = materialExpensesModel;
    }

    /**
     * Getter for au certificate from employer.
     *
     * @return au certificate from employer
     */
    public int getAuCertificateFrom() {
        return mAuCertificateFrom;
    }

    /**
     * Setter for au certificate from employer.
     *
     * @param auCertificateFrom au certificate from employer entry
     */
    public void setAuCertificateFrom(int auCertificateFrom) {
        mAuCertificateFrom = auCertificateFrom;
    }

    /**
     * Getter for au limitation of absenttime.
     *
     * @return au limitation of absenttime true or false
     */
    public boolean getAuLimitationOfAbsenttime() {
        return mAuLimitationOfAbsenttime;
    }

    /**
     * Setter for au limitation of absentime.
     *
     * @param auLimitationOfAbsenttime au limitation of absenttime true or false
     */
    public void setAuLimitationOfAbsenttime(boolean auLimitationOfAbsenttime) {
        mAuLimitationOfAbsenttime = auLimitationOfAbsenttime;
    }

    /**
     * Check attributes.
     *
     * @param effectiveTimePoint effective timepoint
     * @param validTimePoint valid timepoint
     * @throws BusinessDomainException checkup exception
     */
    public void checkAttributes(Date effectiveTimePoint, Date validTimePoint)
            throws BusinessDomainException {
        // The order sets which error is reported when several fields are invalid. Only the first
        // failing check throws.
        checkShortDescription();
        checkLongDescription();
        checkLocation();
        // The state key is validated before the city and street checks, so a bad state is reported
        // first. A null postal address passes a null state here, so checkPostalAddress can report
        // the missing city.
        new StateCheckup().checkInvalidStateKey(effectiveTimePoint,
                validTimePoint,
                new State[]{mPostalAddress == null ? null : mPostalAddress.getState()});
        checkPostalAddress();
        checkFederalState();
        checkOtherPostalAdress();
        // Communication is validated last and must not be null, or this throws a
        // NullPointerException.
        getCommunication().checkAttributes();
    }

    /**
     * Check the short description.
     *
     * @throws BusinessDomainException checkup exception
     */
    public void checkShortDescription()
            throws BusinessDomainException {
        if (StringMapper.isNullString(getShortDescription())) {
            throw CompanyPlantExceptionMapper.makeShortDescriptionMissingDomainException();
        }
    }

    /**
     * Check the long description.
     *
     * @throws BusinessDomainException checkup exception
     */
    public void checkLongDescription()
            throws BusinessDomainException {
        // This tests the newline-free form, but the length check below gets the raw text with its
        // line breaks. Breaks may therefore count toward any length limit.
        if (StringMapper.isNullString(getLongDescription())) {
            throw CompanyPlantExceptionMapper.makeLongDescriptionMissingDomainException();
        }
        CheckUp.checkLongDescription(mLongDescription, "Bezeichnung");
    }

    /**
     * Check the location.
     *
     * @throws BusinessDomainException checkup exception
     */
    public void checkLocation()
            throws BusinessDomainException {
        if (StringMapper.isNullString(getLocation())) {
            throw CompanyPlantExceptionMapper.makeLocationMissingDomainException();
        }
    }

    /**
     * Check the post address.
     *
     * @param address the postal address
     * @param state the state
     * @throws BusinessDomainException checkup exception
     */
    public void checkPostalAddress(CompanyPlantPostalAddress address, State state)
            throws BusinessDomainException {

        // A missing state falls back to the state with key "000", so postal code and city are
        // always validated against some state. Key "000" is also the value the foreign-address
        // rule rejects.
        if (state == null) {
            state = StatePersistencyManager.getStateByKey("000");
        }
        AddressCheckUp.checkPostalCode(address.getPostalCode(), state);
        AddressCheckUp.checkDomicile(address.getCity(), state);
        AddressCheckUp.checkStreet(address.getStreet());
    }

    /**
     * Check the post address.
     *
     * @throws BusinessDomainException checkup exception
     */
    public void checkPostalAddress()
            throws BusinessDomainException {

        // A null address is reported as a missing city, so the later lines can dereference
        // mPostalAddress safely.
        if (mPostalAddress == null || StringMapper.isNullString(mPostalAddress.getCity())) {
            throw CompanyPlantExceptionMapper.makeCityMissingDomainException();
        }

        if (StringMapper.isNullString(mPostalAddress.getStreet())) {
            throw CompanyPlantExceptionMapper.makeStreetMissingDomainException();
        } else {
            // This is reached only when city and street are present. The postal code itself is
            // checked only inside the overload.
            checkPostalAddress(mPostalAddress, mPostalAddress.getState());
        }
    }

    /**
     * Check other post address.
     *
     * @throws BusinessDomainException checkup exception
     */
    public void checkOtherPostalAdress()
            throws BusinessDomainException {

        // OtherDescription
        if (!StringMapper.isNullString(mOtherDescription)) {
            CheckUp.checkLongDescription(mOtherDescription,
                    "abweichender Name");
        }

        // If the type of address is huasanschrift...
        if (mTypeOfOtherPostalAddress == TypeOfAddress.HAUSANSCHRIFT) {
            // This dereferences mOtherPostalAddress without a null check. A HAUSANSCHRIFT type
            // with no other address throws a NullPointerException, not a domain exception.
            if (StringMapper.isNullString(mOtherPostalAddress.getPostalCode())
                    || StringMapper.isNullString(mOtherPostalAddress.getCity())
                    || StringMapper.isNullString(mOtherPostalAddress.getStreet())) {
                throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Postleitzahl und/oder Ort und/oder Stra\u00dfe f\u00fcr Art der Anschrift = Hausanschrift in den abweichenden Betriebsdaten");
            }
            // A house address must name no state and no pigeon-hole data. Only postal code, city
            // and street may be filled.
            if (mOtherPostalAddress.getState() != null || !StringMapper
                    .isNullString(mOtherPostalAddress.getPostalCodeForPigeonHole()) || !StringMapper
                    .isNullString(mOtherPostalAddress.getPigeonHole())) {
                throw FrameWorkExceptionMapper.makeInputNotAllowedDomainException("Land, Postfach-Postleitzahl und Postfach f\u00fcr Art der Anschrift = Hausanschrift in den abweichenden Betriebsdaten");
            }
        }

        /// And if the type of other address is postfachanschrift...
        if (mTypeOfOtherPostalAddress == TypeOfAddress.POSTANSCHRIFT) {
            // A pigeon-hole address needs city, pigeon-hole postal code and pigeon hole. Street
            // and plain postal code are not checked here, so they may be present.
            if (StringMapper.isNullString(mOtherPostalAddress.getCity())
                    || StringMapper.isNullString(mOtherPostalAddress.getPostalCodeForPigeonHole())
                    || StringMapper.isNullString(mOtherPostalAddress.getPigeonHole())) {
                throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Ort und/oder Postfach-Postleitzahl und/oder  Postfach f\u00fcr Art der Anschrift = Postfachanschrift in den abweichenden Betriebsdaten");
            }
            if (mOtherPostalAddress.getState() != null) {
                throw FrameWorkExceptionMapper.makeInputNotAllowedDomainException("Land f\u00fcr Art der Anschrift = Postfachanschrift");
            }
        }

        // And if the type of other address is grossempfaengeranschrift...
        if (mTypeOfOtherPostalAddress == TypeOfAddress.GROSSEMPFAENGERANSCHRIFT) {
            // A large-recipient address needs city and pigeon-hole postal code but must not carry
            // a pigeon hole or a state.
            if (StringMapper.isNullString(mOtherPostalAddress.getCity())
                    || StringMapper.isNullString(mOtherPostalAddress.getPostalCodeForPigeonHole())) {
                throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Ort und/oder Postfach-Postleitzahl f\u00fcr Art der Anschrift = Gro\u00dfempf\u00e4ngeranschrift in den abweichenden Betriebsdaten");
            }
            if (mOtherPostalAddress.getState() != null || !StringMapper
                    .isNullString(mOtherPostalAddress.getPigeonHole())) {
                throw FrameWorkExceptionMapper.makeInputNotAllowedDomainException("Land und Postfach f\u00fcr Art der Anschrift = Gro\u00dfempf\u00e4ngeranschrift");
            }
        }

        // And if the type of other address is auslandsanschrift... error cases
        if (mTypeOfOtherPostalAddress == TypeOfAddress.AUSLANDSANSCHRIFT) {
            // AUSLANDSANSCHRIFT rejects the state with key "000" before the missing-field check. A
            // foreign address that names that state therefore fails as not allowed, not as
            // missing.
            if (mOtherPostalAddress.getState() != null && StringMapper
                    .equal(mOtherPostalAddress.getState().getState(), "000")) {
                throw FrameWorkExceptionMapper.makeInputNotAllowedDomainException("Land = Deutschland f\u00fcr Art der Anschrift = Auslandsanschrift in den abweichenden Betriebsdaten");
            }
            // A foreign address is the only type that requires a state. Every other type that
            // names a state, except KEIN where it must be absent, rejects it.
            if (mOtherPostalAddress.getState() == null || StringMapper
                    .isNullString(mOtherPostalAddress.getPostalCode()) || StringMapper
                    .isNullString(mOtherPostalAddress.getCity())) {
                throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Land und/oder Postleitzahl und/oder Ort f\u00fcr Art der Anschrift = Auslandsanschrift in den abweichenden Betriebsdaten");
            }
        }

        // or if the address is no address at all
        if (mTypeOfOtherPostalAddress == TypeOfAddress.KEIN) {
            // With KEIN every address field must be empty. The final checkPostalAddress still runs
            // on the empty address with the default state.
            if (mOtherPostalAddress.getState() != null || !StringMapper
                    .isNullString(mOtherPostalAddress.getPostalCode()) || !StringMapper
                    .isNullString(mOtherPostalAddress.getCity()) || !StringMapper
                    .isNullString(mOtherPostalAddress.getStreet()) || !StringMapper
                    .isNullString(mOtherPostalAddress.getPostalCodeForPigeonHole()) || !StringMapper
                    .isNullString(mOtherPostalAddress.getPigeonHole())) {
                throw FrameWorkExceptionMapper.makeInputNotAllowedDomainException("Land, Postleitzahl, Ort, Stra\u00dfe, Postleitzahl-Postfach und Postfach f\u00fcr Art der Anschrift = Keine in den abweichenden Betriebsdaten");
            }
        }
        // Runs for every address type, including KEIN, after the type-specific rules pass, so the
        // other postal address must never be null here. A null state is checked against the state
        // with key "000".
        checkPostalAddress(mOtherPostalAddress, mOtherPostalAddress.getState());
    }

    /**
     * Check the federal state.
     *
     * @throws BusinessDomainException checkup exception
     */
    public void checkFederalState()
            throws BusinessDomainException {
        if (getFederalState() == null) {
            throw CompanyPlantExceptionMapper.makeFederalStateMissingDomainException();
        }
    }

    /**
     * Get type of business.
     *
     * @return type of business
     */
    public TypeOfBusinessEnum getTypeOfBusiness() {
        return mTypeOfBusiness;
    }

    /**
     * Set type of business.
     *
     * @param typeOfBusiness type of business
     */
    public void setTypeOfBusiness(TypeOfBusinessEnum typeOfBusiness) {
        mTypeOfBusiness = typeOfBusiness;
    }

    /**
     * Get other description.
     *
     * @return other description
     */
    public String getOtherDescription() {
        // Like getLongDescription, a null other description returns null.
        if (mOtherDescription == null) {
            return null;
        }
        return mOtherDescription.replaceAll("\\r\\n?|\\n", " ");
    }

    /**
     * Get other description with new line.
     *
     * @return  other description with new line
     */
    public String getOtherDescriptionWithNewLine() {
        return mOtherDescription;
    }

    /**
     * Set other description.
     *
     * @param otherDescription company plant other description
     */
    public void setOtherDescription(String otherDescription) {
        mOtherDescription = otherDescription;
    }

    /**
     * Get other postal address.
     *
     * @return other postal address
     */
    public CompanyPlantPostalAddress getOtherPostalAddress() {
        return mOtherPostalAddress;
    }

    /**
     * Set other postal address.
     *
     * @param otherPostalAddress company plant other postal address
     */
    public void setOtherPostalAddress(CompanyPlantPostalAddress otherPostalAddress) {
        mOtherPostalAddress = otherPostalAddress;
    }

    /**
     * Get status by insolvency.
     *
     * @return status by insolvency
     */
    public StatusByInsolvencyEnum getStatusByInsolvency() {
        return mStatusByInsolvency;
    }

    /**
     * Set status by insolvency.
     *
     * @param statusByInsolvency status by insolvency
     */
    public void setStatusByInsolvency(StatusByInsolvencyEnum statusByInsolvency) {
        mStatusByInsolvency = statusByInsolvency;
    }

    /**
     * Get insolvently from.
     *
     * @return insolvently from
     */
    public Date getInsolventlyFrom() {
        return mInsolventlyFrom;
    }

    /**
     * Set insolvently from.
     *
     * @param insolventlyFrom insolvently from
     */
    public void setInsolventlyFrom(Date insolventlyFrom) {
        mInsolventlyFrom = insolventlyFrom;
    }

    /**
     * Get insolvently until.
     *
     * @return insolvently until
     */
    public Date getInsolventlyUntil() {
        return mInsolventlyUntil;
    }

    /**
     * Set insolvently until.
     *
     * @param insolventlyUntil insolvently until
     */
    public void setInsolventlyUntil(Date insolventlyUntil) {
        mInsolventlyUntil = insolventlyUntil;
    }

    /**
     * Get economic sector.
     *
     * @return economic sector
     */
    public EconomicSectorEnum getEconomicSector() {
        return mEconomicSector;
    }

    /**
     * Set economic sector.
     *
     * @param economicSector economic sector
     */
    public void setEconomicSector(EconomicSectorEnum economicSector) {
        mEconomicSector = economicSector;
    }

    /**
     * Get legal form dsbd.
     *
     * @return legal form dsbd
     */
    public int getLegalFormDsbd() {
        return mLegalFormDsbd;
    }

    /**
     * Set legal form dsbd.
     *
     * @param legalFormDsbd legal form dsbd
     */
    public void setLegalFormDsbd(int legalFormDsbd) {
        mLegalFormDsbd = legalFormDsbd;
    }

    /**
     * Get legal form adding dsbd.
     *
     * @return legal form adding dsbd
     */
    public int getLegalFormAdditionDsbd() {
        return mLegalFormAdditionDsbd;
    }

    /**
     * Set Legal form adding dsbd.
     *
     * @param legalFormAdditionDsbd legal form adding dsbd
     */
    public void setLegalFormAdditionDsbd(int legalFormAdditionDsbd) {
        mLegalFormAdditionDsbd = legalFormAdditionDsbd;
    }

    /**
     * Get reason of delivery.
     *
     * @return reason of delivery
     */
    public ReasonOfDeliveryDsbd getReasonOfDelivery() {
        return mReasonOfDelivery;
    }

    /**
     * Set reason of delivery.
     *
     * @param reasonOfDelivery reason of delivery
     */
    public void setReasonOfDelivery(ReasonOfDeliveryDsbd reasonOfDelivery) {
        mReasonOfDelivery = reasonOfDelivery;
    }

    /**.
     * Get type of other postal address
     *
     * @return type of other postal address
     */
    public TypeOfAddress getTypeOfOtherPostalAddress() {
        return mTypeOfOtherPostalAddress;
    }

    /**.
     * Set type of other postal address
     *
     * @param typeOfAddress the type of other address
     */
    public void setTypeOfOtherPostalAddress(TypeOfAddress typeOfAddress) {
        mTypeOfOtherPostalAddress = typeOfAddress;
    }

    /**
     * Check time periods.
     *
     * @param effectiveFrom effective from
     * @param validFrom valid from
     * @throws BusinessDomainException checkup exception
     */
    public void checkTimePeriods(Date effectiveFrom, Date validFrom)
            throws BusinessDomainException {
        // The casts assume each referenced object is a PersonnelPersistenceObject. A non-null
        // object of another type fails with a ClassCastException. Null references are skipped by
        // the private overload.
        checkTimePeriods((PersonnelPersistenceObject) mWorkingTime, effectiveFrom, validFrom);
        checkTimePeriods((PersonnelPersistenceObject) mFederalState, effectiveFrom, validFrom);
        checkTimePeriods((PersonnelPersistenceObject) mRegionForCalendar, effectiveFrom,
                validFrom);
        checkTimePeriods((PersonnelPersistenceObject) mRegionForChurchTax, effectiveFrom,
                validFrom);
        checkTimePeriods((PersonnelPersistenceObject) mEraModel, effectiveFrom, validFrom);
        checkTimePeriods((PersonnelPersistenceObject) mMaterialExpensesModel, effectiveFrom, validFrom);
    }

    /**
     * Check time periods.
     *
     * @param bo persistence object
     * @param effectiveFrom effective from
     * @param validFrom valid from
     * @throws BusinessDomainException checkup exception
     */
    private void checkTimePeriods(PersonnelPersistenceObject<?> bo, Date effectiveFrom, Date validFrom)
            throws BusinessDomainException {
        // An unset reference has no time period to compare, so it is accepted.
        if (bo != null) {
            bo.checkTimePeriod(effectiveFrom, validFrom);
        }
    }

    /**
     * Check the change of the type of business.
     *
     * If the valid-from date changes, the type of business must not change
     * from "Betriebsaufgabe" back to "Aktiver Betrieb".
     *
     * @param oldFoundations old foundations
     * @param oldValidFrom old valid from
     * @param validFrom valid from
     * @throws BusinessDomainException business domain exception
     */
    public void checkTypeOfBusiness(Foundations oldFoundations, Date oldValidFrom, Date validFrom) 
        throws BusinessDomainException {
        // The rule applies only when valid-from moves. Reverting from Betriebsaufgabe to Aktiver
        // Betrieb under the same valid-from date is not blocked here. DateHelper.equal compares
        // the two dates, so both may be null.
        if (!DateHelper.equal(oldValidFrom, validFrom) 
            && oldFoundations.getTypeOfBusiness() == TypeOfBusinessEnum.TYBE_BETRIEBSAUFGABE
            && this.getTypeOfBusiness() == TypeOfBusinessEnum.TYBE_AKTIVER_BETRIEB) {
            throw CompanyPlantExceptionMapper.makeChangeOfTypeOfBusinessNotAllowedDomainException();
        }
    }

}
