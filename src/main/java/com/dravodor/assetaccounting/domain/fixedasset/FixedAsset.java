/*
 * Holds one fixed asset or folder record of an accounting company and keeps its accounts,
 * location, cost objects, analysis codes, insurances and dated history. Getters call requireLoaded
 * before reading a field, and most setters write an old/new protocol entry before assigning.
 * Loading, saving, deleting and all the static queries are passed to FixedAssetPersistencyManager,
 * and check() validates code and names. Short names, insurances and the history are created or
 * fetched lazily on first access. The history methods then work on a History wrapper and mark each
 * entry it reports as changed as saveable.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
import com.dravodor.assetaccounting.domain.falocation.Falocation;
import com.dravodor.assetaccounting.domain.faperson.FAPerson;
import com.dravodor.assetaccounting.domain.faproject.FAProject;
import com.dravodor.assetaccounting.fixedasset.AssetTypeEnum;
import com.dravodor.assetaccounting.fixedasset.AttachmentEnum;
import com.dravodor.assetaccounting.fixedasset.FolderEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.base.protocol.ProtocolList;
import com.dravodor.base.protocol.ProtocolText;
import com.dravodor.base.protocol.ProtocolTexts;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costunit.CostUnit;
import com.dravodor.costing.base.domain.costunit.CostUnitPersistencyManager;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategory;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategoryType;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeManager;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeTable;
import com.dravodor.framework.domain.quantityunit.QuantityUnit;
import com.dravodor.framework.domain.quantityunit.QuantityUnitPersistencyManager;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.language.LocalizedStringStruct;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.History;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.persistency.application.localizedstring.LocalizedString;
import com.dravodor.serverbase.persistency.application.localizedstring.LocalizedStringContainer;
import com.dravodor.serverbase.persistency.application.localizedstring.LocalizedStringMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FixedAsset extends PersistentObject {
    private static Logger LOGGER = LoggerFactory.getLogger(FixedAsset.class.getName());
    /**
     * Priority passed to every PersistentObject super constructor below.
     */
    public static final int PRIORITY = 1;

    /**
     * Lookup date for getFixedAssetHistory: the history entry in force on this far-future date is
     * treated as the current one.
     */
    private static final Date dateHigh = DateHelper.parse("2099-12-31");

    protected final static String CLASSNAME = FixedAsset.class.getName();
    /**
     * Returned by getClassName and used as the class key of mProtocolList, so protocol entries and
     * their labels share one name.
     */
    private static final String PROTOCOL_CLASSNAME = "FixedAsset";

    /** String constants used in protocols */
    private static final String CODE = "code";
    /**
     * Protocol keys; each is passed to protocol() by its setter and matched to a display label in
     * mProtocolList.
     */
    private static final String PARENT = "parent";
    private static final String TYPE = "type";
    private static final String ASSETACCOUNT = "assetaccount";
    private static final String NEWADDOFFSETACCOUNT = "newaddoffsetaccount";
    private static final String DISPOSALOFFSETACCOUNT = "disposaloffsetaccount";
    private static final String ACCVALUATIONDEPR = "accValuationDepr";
    private static final String ACCVALUATIONSPECDEPR = "accValuationSpecDepr";
    private static final String LOCATION = "location";
    private static final String COSTCENTER = "costcenter";
    private static final String NOTE = "note";
    private static final String ASSETNAME = "assetname";
    private static final String ASSETTYPE = "assettype";
    private static final String PROJECT = "project";
    private static final String OIDCOSTUNIT = "oidcostunit";
    private static final String SUPPLIERACCOUNT = "supplieraccount";
    private static final String GROUPIMAGE = "groupimage";
    private static final String DESCRIPTION = "description";
    private static final String ANALYSISCODE = "analysiscode";
    private static final String QUANTITY = "quantity";
    private static final String QUANTITYUNIT = "quantityunit";


    /**
     * Pairs each protocol key with its display label; DESCRIPTION is labelled "Short Name" because
     * setNames protocols short-name texts under it.
     */
    @Translatable(type = Translatable.Type.PROTOCOLLIST)
    @ProtocolTexts
    final static ProtocolList mProtocolList = new ProtocolList(PROTOCOL_CLASSNAME, new ProtocolText[] { 
        new ProtocolText(CODE, "Code"),
        new ProtocolText(PARENT, "Parent"), 
        new ProtocolText(TYPE, "Type"),
        new ProtocolText(ASSETACCOUNT, "Asset Account"),
        new ProtocolText(NEWADDOFFSETACCOUNT, "New Addition Offset Account"),
        new ProtocolText(DISPOSALOFFSETACCOUNT, "Disposal Offset Account"),
        new ProtocolText(ACCVALUATIONDEPR, "Accumulated Depreciation Account"),
        new ProtocolText(ACCVALUATIONSPECDEPR, "Accumulated Spec. Depreciation Account"),
        new ProtocolText(LOCATION, "Location"),
        new ProtocolText(COSTCENTER, "Main Costcentre"),
        new ProtocolText(NOTE, "Note"),
        new ProtocolText(ASSETNAME, "Asset Name"),
        new ProtocolText(ASSETTYPE, "Asset Type"),
        new ProtocolText(PROJECT, "Project"),
        new ProtocolText(OIDCOSTUNIT, "Cost Unit"),
        new ProtocolText(SUPPLIERACCOUNT, "Main Supplier"),
        new ProtocolText(GROUPIMAGE, "Group Image"),
        new ProtocolText(DESCRIPTION, "Short Name"),
        new ProtocolText(ANALYSISCODE, "Analysis Code"),
        new ProtocolText(QUANTITY, "Quantity"),
        new ProtocolText(QUANTITYUNIT, "Quantity Unit") });

    private AccountingCompany mAccountCompany;
    private String mCode;
    /**
     * Created on first call to getShortNames, never by setData, so code must go through that
     * getter rather than read the field directly.
     */
    private LocalizedStringContainer mShortNames;
    private FixedAsset mParent;
    /**
     * setAnalysisCodes branches on this value: only a null type or value 2 leads to protocolled
     * and checked analysis codes.
     */
    private FolderEnum mType;
    private NominalLedgerAccount mAssetAccount;
    private NominalLedgerAccount mNewAddOffsetAccount;
    private NominalLedgerAccount mDisposalOffsetAccount;
    private NominalLedgerAccount mAccValuationDepr;
    private NominalLedgerAccount mAccValuationSpecDepr;
    private Falocation mLocation;
    private CostCentreBase mCostCenter;
    private String mNote;
    private String mAssetName;
    private AssetTypeEnum mAssetType;
    private FAProject mProject;
    /**
     * Stores only the object id; setOidCostUnit resolves ids to CostUnit objects just to write
     * readable protocol entries.
     */
    private String mOidCostUnit;
    private String[] mAnalysisCodes;
    private String mOidSupplierAccount;
    /**
     * Null means not yet fetched; getInsurances fills it on first access and setInsurances never
     * leaves it null.
     */
    private FAInsurance[] mInsurances; // locally cached
    private int mGroupImage;
    private String mQuantity;
    private String mOidQuantityUnit;

    /**
     * Built on first use by getHistory from stored entries, or from an empty array for a new
     * object.
     */
    private History<FixedAssetHistory> mFixedAssetHistories;

    /**
     * Creates a new asset for a company and registers the company id for protocol entries, so
     * company must be non-null.
     */
    public FixedAsset(AccountingCompany company) {
        super(PRIORITY);
        super.setObjectidCompanyForProtocol(company.getObjectid());
        mAccountCompany = company;
    }

    public FixedAsset(boolean readOnly) {
        super(PRIORITY, readOnly);
    }

    protected FixedAsset(String objectid) {
        super(PRIORITY, objectid);
    }

    /**
     * Opens an existing object by id and version; the company id for protocol comes from
     * getAccountCompany, which calls requireLoaded first.
     */
    public FixedAsset(String objectid, int version) {
        super(PRIORITY, objectid, version);
        super.setObjectidCompanyForProtocol(getAccountCompany().getObjectid());
    }

    protected void load() {
        FixedAssetPersistencyManager.load(this);
    }

    protected void deleteImpl() {
        FixedAssetPersistencyManager.delete(this);
    }

    public String getClassName() {
        return PROTOCOL_CLASSNAME;
    }

    /**
     * Joins the company's domain key and the code with a slash, e.g. company key "C1" and code
     * "A100" give "C1/A100".
     */
    public String getDomainKey() {
        return getAccountCompany().getDomainKey() + "/" + getCode();
    }

    protected void saveImpl() {
        FixedAssetPersistencyManager.save(this);
    }
    
    /**
     * The static finders below only pass their arguments to the persistency manager and return its
     * result unchanged.
     */
    public static FixedAsset[] getFixedAssets(AccountingCompany company) {
    	return FixedAssetPersistencyManager.query(company);
    }
    
    public static FixedAsset[] getFixedAssetsForLocation(AccountingCompany company, Falocation location) {
    	return FixedAssetPersistencyManager.queryForLocation(company, location);
    }
    
    public static FixedAsset[] getFixedAssetsForProject(AccountingCompany company, FAProject project) {
    	return FixedAssetPersistencyManager.queryForProject(company, project);
    }
    
    public static FixedAsset[] getFixedAssetsForPerson(AccountingCompany company, FAPerson person) {
    	return FixedAssetPersistencyManager.queryForPerson(company, person);
    }

    public static FixedAsset[] getFixedAssetsOfParent(FixedAsset parent) {
    	return FixedAssetPersistencyManager.getFixedAssetsOfParent(parent);
    }

    public static FixedAsset getFixedAssetByCode(AccountingCompany company, String code, FolderEnum folderType) {
	return FixedAssetPersistencyManager.getFixedAssetByCode(company, code, folderType);
    }
    
    public static FixedAsset getFixedAssetByCode(AccountingCompany company, String code) {
	return FixedAssetPersistencyManager.getFixedAssetByCode(company, code);
    }
    
    public static FixedAsset[] getFixedAssetsWithRetirementDate(AccountingCompany company) {
	return FixedAssetPersistencyManager.getFixedAssetsWithRetirementDate(company);
    }
    
    public static int getFixedAssetsRowCount(AccountingCompany company) {
    	return FixedAssetPersistencyManager.getFixedAssetsRowCount(company);
    }
    
    public static int getAllFixedAssetsRowCount(boolean countAll) {
        return FixedAssetPersistencyManager.getAllFixedAssetsRowCount(countAll);
    }
    
    public static SelectGeneratorDataSet getAllFixedAssetsDataSet(AccountingCompany company) {
    	return FixedAssetPersistencyManager.getAllFixedAssetsDataSet(company);
    }
    
    public static boolean checkSubFixedAssetExistence(FixedAsset fa) {
    	return FixedAssetPersistencyManager.checkSubFixedAssetExistence(fa);
    }
    
    public static boolean checkFixedAssetsForMainFAExistence(FixedAsset fa) {
    	return FixedAssetPersistencyManager.checkFixedAssetsForMainFAExistence(fa);
    }
    
    public static boolean checkFixedAssetForGroupExistence(FixedAsset fa) {
    	return FixedAssetPersistencyManager.checkFixedAssetForGroupExistence(fa);
    }
    
    public static boolean checkFixedAssetsGroupExistence(AccountingCompany company) {
    	return FixedAssetPersistencyManager.checkFixedAssetsGroupExistence(company);
    }
    
    public static FixedAsset[] getFirstFixedAssetGroups(AccountingCompany company) {
    	return FixedAssetPersistencyManager.getFirstFixedAssetGroups(company);
    }
    
    /**
     * Enforces three rules in order: a non-empty code, at least one non-empty short-name text in
     * any language, and for FixedAssetData a non-empty asset name.
     */
    protected void check() throws BusinessDomainException {
        LOGGER.debug("FixedAsset.check");
        
        if (mCode.length() < 1) throw FixedAssetExceptionMapper.makeNoCodeException("FixedAsset.check");
        
        // Calling the getter here creates the container when it is still null, so the loop below
        // has something to read.
        if(mShortNames == null)
            getShortNames();
        
        LocalizedString[] locString = mShortNames.getLocalizedStrings();
        boolean nameFilled = false;
        for (LocalizedString element : locString) {
            if (element.getText().length() > 0) {
                nameFilled = true;
                break;
            }
        }

        // The same missing-name condition yields a short-name exception for FixedAssetData and a
        // plain name exception for every other subclass.
        if(!nameFilled){
            if(this instanceof FixedAssetData) // ShortName error for normal FAs
                throw FixedAssetExceptionMapper.makeShortNameException(mCode, "FixedAsset.check");
            else
                throw FixedAssetExceptionMapper.makeNameException(mCode, "FixedAsset.check");
        }
        
        if(this instanceof FixedAssetData){ // NameOfAsset error only for normal FAs
            if (mAssetName.length() < 1) 
                throw FixedAssetExceptionMapper.makeNameOfAssetException(mCode, "FixedAssetCommon.check");
        }
    }

    /**
     * Fills every field at once with plain assignments, without requireLoaded or protocol entries;
     * short names and histories are not touched and stay lazy.
     */
    protected void setData(AccountingCompany accountCompany, String code, FixedAsset parent, FolderEnum type, NominalLedgerAccount assetAccount, NominalLedgerAccount newAddOffsetAccount, NominalLedgerAccount disposalOffsetAccount, NominalLedgerAccount accValuationDepr, NominalLedgerAccount accValuationSpecDepr, Falocation location, CostCentreBase costCenter, String note, String assetName, AssetTypeEnum assetType, FAProject project, String oidCostUnit, String[] analysisCodes, String oidSupplierAccount, FAInsurance[] insurances, int groupImage, String quantity, String oidQuantityUnit) {
        mAccountCompany = accountCompany;
        mCode = code;
        mParent = parent;
        mType = type;
        mAssetAccount = assetAccount;
        mNewAddOffsetAccount = newAddOffsetAccount;
        mDisposalOffsetAccount = disposalOffsetAccount;
        mAccValuationDepr = accValuationDepr;
        mAccValuationSpecDepr = accValuationSpecDepr;
        mLocation = location;
        mCostCenter = costCenter;
        mNote = note;
        mAssetName = assetName;
        mAssetType = assetType;
        mProject = project;
        mOidCostUnit = oidCostUnit;
        mAnalysisCodes = analysisCodes;
        mOidSupplierAccount = oidSupplierAccount;
        mInsurances = insurances;
        mGroupImage = groupImage;
        mQuantity = quantity;
        mOidQuantityUnit = oidQuantityUnit;
    }

    public AccountingCompany getAccountCompany() {
        requireLoaded();
        return mAccountCompany;
    }

    /**
     * Writes a protocol entry under the key "accountingcompany" before replacing the company.
     */
    public void setAccountingCompany(AccountingCompany accCompany) {
        protocol("accountingcompany", mAccountCompany, accCompany);
        mAccountCompany = accCompany;
    }

    public String getCode() {
        requireLoaded();
        return mCode;
    }

    /**
     * For a persisted FixedAssetData whose code actually changes, the company's asset accounting
     * setup must allow code changes or a BusinessDomainException is thrown; new objects, other
     * subclasses and unchanged codes skip the check.
     */
    public void setCode(String code) throws BusinessDomainException {
        if( this instanceof FixedAssetData && !isNew() && !getCode().equals(code) ){

            if(!AssetaccountingSetup.getValidAssetaccountingSetup(getAccountCompany()).getAssetCodeChangable()){
                throw FixedAssetExceptionMapper.makeAssetCodeNotChangableDomainException(getCode(), "FixedAsset.setCode");
            }
        }
        protocol(CODE, mCode, code);
        mCode = code;
    }

    /**
     * Reverses the setCode rule: for a persisted FixedAssetData a transaction must supply a
     * different code, unless it comes from a cancellation, which may keep the same code.
     */
    public void setCodeFromTransaction(String code, Boolean isFromCancellation) throws BusinessDomainException {
        if( this instanceof FixedAssetData  && !isNew() && !isFromCancellation){
            if(getCode().equals(code)) 
                throw FixedAssetExceptionMapper.makeSameCodeException(getCode(), "FixedAsset.setCode");
        }
        protocol(CODE, mCode, code);
        mCode = code;
        
    }

    /**
     * Creates the container on first access, bound to this object and the "fixedassetls_T" table,
     * and returns the same instance afterwards.
     */
    public LocalizedStringContainer getShortNames() {     
        if(mShortNames == null)
            mShortNames = new LocalizedStringContainer(this, "fixedassetls_T");
        return mShortNames;
    }
    
    /**
     * Protocols each language's old and new text before LocalizedStringMapper overwrites the
     * container; in the reverse order the old texts would already be gone. Languages not yet
     * present in the container get no protocol entry.
     */
    public void setNames(LocalizedStringStruct[] strings) throws BusinessDomainException {
        for(LocalizedStringStruct string : strings) {
            for(int j=0; j < this.getShortNames().getLocalizedStrings().length; j++){
                if(string.oidLanguage.equals(this.getShortNames().getLocalizedStrings()[j].getLanguage().getObjectid())){
                    protocol(DESCRIPTION, this.getShortNames().getLocalizedStrings()[j].getText() , string.text);
                }
            }
        }
        LocalizedStringMapper.toContainer(strings, this.getShortNames());
    }
    
    public String getName(Language language) {
        return getShortNames().getString(language);
    }

    public FixedAsset getParent() {
        requireLoaded();
        return mParent;
    }

    /**
     * Builds "code name", falling back to the asset name when the localized name is null or empty.
     * Example: code "A100", name "Laptop", maxLength 8 gives "A100 Lap". A null language gives
     * "A100 " with a trailing space, and maxLength 0 or less means no truncation.
     */
    public String getCodeAndDescription(Language language, int maxLength){

        StringBuffer strBuffer = new StringBuffer(this.getCode());
        strBuffer.append(' ');

        String description = "";
        if(language != null){
            description = this.getName(language);
            if(StringMapper.isNullString(description)){
                description = getAssetName();
            } 
        }
        strBuffer.append(description);
        if(maxLength > 0 && strBuffer.length() > maxLength){
            return strBuffer.substring(0, maxLength);
        }
        return strBuffer.toString();
    }
    
    public void setParent(FixedAsset parent) {
        protocol(PARENT, mParent, parent);
        mParent = parent;
    }

    public FolderEnum getType() {
        requireLoaded();
        return mType;
    }

    /**
     * Enum values are protocolled as strings from FolderMapper, so the entry holds readable text
     * rather than enum objects.
     */
    public void setType(FolderEnum type) {
        protocol(TYPE, FolderMapper.toString(mType), FolderMapper.toString(type) );
        mType = type;
    }

    public NominalLedgerAccount getAssetAccount() {
        requireLoaded();
        return mAssetAccount;
    }

    public void setAssetAccount(NominalLedgerAccount assetAccount) {
        protocol(ASSETACCOUNT, mAssetAccount, assetAccount);
        mAssetAccount = assetAccount;
    }

    public NominalLedgerAccount getNewAddOffsetAccount() {
        requireLoaded();
        return mNewAddOffsetAccount;
    }

    public void setNewAddOffsetAccount(NominalLedgerAccount newAddOffsetAccount) {
        protocol(NEWADDOFFSETACCOUNT, mNewAddOffsetAccount, newAddOffsetAccount);
        mNewAddOffsetAccount = newAddOffsetAccount;
    }

    public NominalLedgerAccount getDisposalOffsetAccount() {
        requireLoaded();
        return mDisposalOffsetAccount;
    }

    public void setDisposalOffsetAccount(NominalLedgerAccount disposalOffsetAccount) {
        protocol(DISPOSALOFFSETACCOUNT, mDisposalOffsetAccount, disposalOffsetAccount);
        mDisposalOffsetAccount = disposalOffsetAccount;
    }

    public NominalLedgerAccount getAccValuationDepreciation() {
        requireLoaded();
        return mAccValuationDepr;
    }

    public void setAccValuationDepreciation(NominalLedgerAccount accValuationDepr) {
        protocol(ACCVALUATIONDEPR, mAccValuationDepr, accValuationDepr);
        mAccValuationDepr = accValuationDepr;
    }

    public NominalLedgerAccount getAccValuationSpecDepreciation() {
        requireLoaded();
        return mAccValuationSpecDepr;
    }

    public void setAccValuationSpecDepreciation(NominalLedgerAccount accValuationSpecDepr) {
        protocol(ACCVALUATIONSPECDEPR, mAccValuationSpecDepr, accValuationSpecDepr);
        mAccValuationSpecDepr = accValuationSpecDepr;
    }

    public Falocation getLocation() {
        requireLoaded();
        return mLocation;
    }

    public void setLocation(Falocation location) {
        protocol(LOCATION, mLocation, location);
        mLocation = location;
    }

    public CostCentreBase getCostCentreBase() {
        requireLoaded();
        return mCostCenter;
    }

    /**
     * Protocols the cost centre codes rather than the objects, using an empty string for a null
     * old or new cost centre.
     */
    public void setCostCentreBase(CostCentreBase costCenter) throws BusinessDomainException {
    	String costCentreOld = "";
    	String costCentreNew = "";

    	if (mCostCenter != null) {
    	    costCentreOld = mCostCenter.getCode();
    	}
    	
    	if (costCenter != null) {
    	    costCentreNew = costCenter.getCode();
    	}
    	
        protocol(COSTCENTER, costCentreOld, costCentreNew );
        mCostCenter = costCenter;
    }    
    
    public String getNote() {
        requireLoaded();
        return mNote;
    }

    public void setNote(String note) {
        protocol(NOTE, mNote, note);
        mNote = note;
    }

    public String getAssetName() {
        requireLoaded();
        return mAssetName;
    }

    public void setAssetName(String assetName) {
        protocol(ASSETNAME, mAssetName, assetName);
        mAssetName = assetName;
    }

    public AssetTypeEnum getAssetType() {
        requireLoaded();
        return mAssetType;
    }

    public void setAssetType(AssetTypeEnum assetType) {
        protocol(ASSETTYPE, AssetTypeMapper.toString(mAssetType), AssetTypeMapper.toString(assetType) );
        mAssetType = assetType;
    }

    public FAProject getProject() {
        requireLoaded();
        return mProject;
    }

    public void setProject(FAProject project) {
        protocol(PROJECT, mProject, project);
        mProject = project;
    }

    public String getOidCostUnit() {
        requireLoaded();
        return mOidCostUnit;
    }

    /**
     * Looks up the old and new ids only to protocol the CostUnit objects; an empty or null id
     * yields a null object, and only the id string is stored.
     */
    public void setOidCostUnit(String oidCostUnit) {
    	CostUnit c1 = null;
    	CostUnit c2 = null;
    	
    	if (!StringMapper.isNullString(mOidCostUnit)) {
    		c1 = CostUnitPersistencyManager.getCostUnit(mOidCostUnit);
    	}
    	if (!StringMapper.isNullString(oidCostUnit)) {
    		c2 = CostUnitPersistencyManager.getCostUnit(oidCostUnit);
    	}
    	    	
        protocol(OIDCOSTUNIT, c1, c2);
        mOidCostUnit = oidCostUnit;
    }

    public String getOidQuantityUnit() {
    	requireLoaded();
    	return mOidQuantityUnit;
    }

    /**
     * Same pattern as setOidCostUnit: ids are resolved to QuantityUnit objects for the protocol
     * entry, and the id string is stored.
     */
    public void setOidQuantityUnit(String oidQuantityUnit) {
    	QuantityUnit q1 = null;
    	QuantityUnit q2 = null;
    	
    	if (!StringMapper.isNullString(mOidQuantityUnit)) {
    		q1 = QuantityUnitPersistencyManager.getQuantityUnit(mOidQuantityUnit);
    	}
    	if (!StringMapper.isNullString(oidQuantityUnit)) {
    		q2 = QuantityUnitPersistencyManager.getQuantityUnit(oidQuantityUnit);
    	}
    	    	
        protocol(QUANTITYUNIT, q1, q2);
        mOidQuantityUnit = oidQuantityUnit;
    }

    public String getQuantity() {
    	requireLoaded();
    	return mQuantity;
    }

    /**
     * Unlike the other setters, assigns without writing a protocol entry.
     */
    public void setQuantity(String quantity) {
        mQuantity = quantity;
    }
    
    public String[] getAnalysisCodes() {
        requireLoaded();
        return mAnalysisCodes;
    }

    /**
     * When the type is set and its value is not 2, the array is stored unchanged with no protocol
     * or check. Otherwise each analysis code table of the company's fixed-asset category is
     * compared position by position. Example: 3 tables, old {"A","B"}, new {"A","C","D"} protocols
     * A→A and B→C; index 2 is skipped because the old array has only 2 entries.
     */
    public void setAnalysisCodes(String[] analysisCodes) throws BusinessDomainException {
        
        if(mType != null && mType.value()!= 2){
            mAnalysisCodes = analysisCodes;
        } else {
            AnalysisCodeManager analysisCodeManager = AnalysisCodeManager.getInstance();
            AnalysisCodeCategory analysisCodeCategory = analysisCodeManager.getCategory(mAccountCompany, AnalysisCodeCategoryType.FIXED_ASSETS);
            AnalysisCodeTable[] analysisCodeTable = analysisCodeCategory.getAnalysisCodeTables();  
            
            for(int i=0; i<analysisCodeTable.length; i++)
            {
               // If only one side exists, the missing side is protocolled as an empty string; if
               // both are null, nothing is written.
               if (mAnalysisCodes != null || analysisCodes != null)
               {
                   if(mAnalysisCodes == null && analysisCodes != null)
                   {
                       if(i<analysisCodes.length && analysisCodes.length != 0)
                       {
                           protocol(ANALYSISCODE, "", analysisCodes[i]);
                       }
                   }
                   else if(mAnalysisCodes != null && analysisCodes == null)
                   {
                       if(i<mAnalysisCodes.length)
                       {
                           protocol(ANALYSISCODE, mAnalysisCodes[i], "");
                       }
                   }
                   else if(i<mAnalysisCodes.length && i<analysisCodes.length)
                   {
                       protocol(ANALYSISCODE, mAnalysisCodes[i], analysisCodes[i]);
                   }
               }
            }
            // The stored value is whatever checkFixedAssetCodes returns for the new codes, not
            // necessarily the array passed in.
            mAnalysisCodes = AnalysisCodeManager.getInstance().checkFixedAssetCodes(getAccountCompany(), analysisCodes);
        }
    }
    

    /**
     * Queries the attachments of the given type on every call, with no local cache.
     */
    public FixedAssetAttachment[] getFixedAssetAttachments(AttachmentEnum attType) {
        return FixedAssetAttachmentPersistencyManager.getFixedAssetAttachments(this, attType);
    }


    
    public String getOidSupplierAccount() {
        requireLoaded();
        return mOidSupplierAccount;
    }

    /**
     * Resolves old and new ids to PersonalAccount objects only for the protocol entry; a null or
     * empty id gives a null account.
     */
    public void setOidSupplierAccount(String oidSupplierAccount) {
        PersonalAccount p1 = null;
        PersonalAccount p2 = null;
        
        if(!StringMapper.isNullString(mOidSupplierAccount))
            p1 = PersonalAccountPersistencyManager.getPersonalAccount(mOidSupplierAccount);
        
        if(!StringMapper.isNullString(oidSupplierAccount))
            p2 = PersonalAccountPersistencyManager.getPersonalAccount(oidSupplierAccount);

        protocol(SUPPLIERACCOUNT, p1, p2);
        mOidSupplierAccount = oidSupplierAccount;
    }
    

    /**
     * A new object gets an empty array without a query, because it has nothing stored yet;
     * otherwise the insurance relations are fetched once and cached.
     */
    public FAInsurance[] getInsurances() {

        if (mInsurances == null) {
            if (isNew()) {
                this.mInsurances = new FAInsurance[0];
            }
            else {
                mInsurances = FAInsurancePersistencyManager.getInsurancesRels(this);
            }
        }

        return mInsurances;
    }

    /**
     * Old entries are made read-only before the array is replaced, and a null argument becomes an
     * empty array so a later getInsurances does not fetch from storage again.
     */
    public void setInsurances(FAInsurance[] fainsurances) {
        if(mInsurances != null){
            for(int i=0; i<mInsurances.length; i++){
                mInsurances[i].makeReadOnly();
            }
        }
        mInsurances = fainsurances;
        
        if(mInsurances == null){
            mInsurances = new FAInsurance[0];
        }
    }
    
    public int getGroupImage() {
        requireLoaded();
        return mGroupImage;
    }

    /**
     * The int values are passed to protocol as they are, keyed by GROUPIMAGE.
     */
    public void setGroupImage(int groupImage) {
        protocol(GROUPIMAGE, mGroupImage, groupImage);
        mGroupImage = groupImage;
    }
    
    /**
     * Creates the History wrapper on first use so stored entries are read once per object.
     */
    private History<FixedAssetHistory> getHistory(){
        if(mFixedAssetHistories == null){
            this.mFixedAssetHistories = new History<FixedAssetHistory>(getFixedAssetHistories());
        }
        return this.mFixedAssetHistories;
    }
    
    /**
     * Returns the entry History.getItem selects for dateHigh, i.e. the entry in force at the far
     * end of the timeline.
     */
    public FixedAssetHistory getFixedAssetHistory() throws BusinessDomainException{
        requireLoaded();
        return this.getHistory().getItem(dateHigh);
    }
    
    /**
     * A new object just appends. A persisted one replaces the current entry when validFrom matches
     * or is null, the null case first taking the current entry's validFrom.
     */
    public void setFixedAssetHistory(FixedAssetHistory fah) throws BusinessDomainException{
        if(this.isNew()){    
            this.getHistory().addItem(fah);
        } else {
            if(this.getFixedAssetHistory().getValidFrom().equals(fah.getValidFrom())){
                this.getHistory().setItem(fah);
            } else if(fah.getValidFrom() == null){
                fah.setValidFrom(this.getFixedAssetHistory().getValidFrom());
                this.getHistory().setItem(fah);
            } else{
                // A copy of fah is added, and History returns the affected entries. The second
                // returned entry supplies the period copied onto fah and its area histories, so
                // this branch needs at least two entries back.
                List<FixedAssetHistory> fahList = this.getHistory().addItem(new FixedAssetHistory(fah));
                FixedAssetHistory[] newFAHs = listToArray(fahList);

                fah.setValidFrom(newFAHs[1].getValidFrom());
                fah.setValidUntil(newFAHs[1].getValidUntil());

                for(int j=0; j < fah.getFixedAssetAreasHistory().length; j++){
                    fah.getFixedAssetAreasHistory()[j].setValidFrom(newFAHs[1].getValidFrom());
                    fah.getFixedAssetAreasHistory()[j].setValidUntil(newFAHs[1].getValidUntil());
                }
                // Entries equal to fah are unregistered. The area histories of every other
                // returned entry are made saveable and given that entry's validity period, so
                // areas stay aligned with their parent.
                for(int i=0; i<newFAHs.length; i++){
                    if(newFAHs[i].equals(fah)){
                        newFAHs[i].unregister();
                    } else {
                        for(int j=0; j < newFAHs[i].getFixedAssetAreasHistory().length; j++){
                            newFAHs[i].getFixedAssetAreasHistory()[j].makeSaveable();
                            newFAHs[i].getFixedAssetAreasHistory()[j].setValidFrom(newFAHs[i].getValidFrom());
                            newFAHs[i].getFixedAssetAreasHistory()[j].setValidUntil(newFAHs[i].getValidUntil());
                        }
                    }
                }       
            }
        }
    }
    
    public FixedAssetHistory[] getFixedAssetHistoriesListed(){
        return listToArray(this.getHistory().getAll());
    }

    /**
     * New objects get an empty array instead of a query, since nothing can be stored for them yet.
     */
    private FixedAssetHistory[] getFixedAssetHistories(){
        if(isNew()){
            return new FixedAssetHistory[0];
        }else {
            return FixedAssetHistoryPersistencyManager.getFixedAssetHistory(this);
        }
    }
    
    /**
     * Removes the given entries, destroys each of them, and makes saveable the entries removeItems
     * reports as changed. Returns the full remaining history.
     */
    public FixedAssetHistory[] removeFixedAssetHistories(FixedAssetHistory[] fah) throws BusinessDomainException{

        FixedAssetHistory[] changedFAH = listToArray(this.getHistory().removeItems(arrayToList(fah)));
        for(int i=0; i<fah.length; i++){
            fah[i].destroy();
        }
        for(int i=0; i<changedFAH.length; i++){
            changedFAH[i].makeSaveable();
        }
        return this.getFixedAssetHistoriesListed();
    }
    
    /**
     * Adds one entry and makes saveable each entry History reports as changed by the insertion,
     * then returns the whole history as an array.
     */
    public FixedAssetHistory[] addFixedAssetHistory(FixedAssetHistory fah) throws BusinessDomainException{
        FixedAssetHistory[] changedFAH = listToArray(this.getHistory().addItem(fah));
        for(int i=0; i<changedFAH.length; i++){
            changedFAH[i].makeSaveable();
        }
        return this.getFixedAssetHistoriesListed();
    }
    
    /**
     * Replaces an entry through History.setItem, makes saveable every entry it reports as changed,
     * and returns the whole history.
     */
    public FixedAssetHistory[] setFixedAssetHistories(FixedAssetHistory fah) throws BusinessDomainException{
        FixedAssetHistory[] changedFAH = listToArray(this.getHistory().setItem(fah));
        for(int i=0; i<changedFAH.length; i++){
            changedFAH[i].makeSaveable();
        }
        return this.getFixedAssetHistoriesListed();
    }
    
    /**
     * The array is pre-sized to the list size, so toArray fills and returns it rather than
     * allocating another.
     */
    private static FixedAssetHistory[] listToArray(List<FixedAssetHistory> list){
        FixedAssetHistory[] fahs = new FixedAssetHistory[list.size()];
        return list.toArray(fahs);
    }
    
    /**
     * Copies into a new ArrayList so History receives a list it can hold separately from the
     * caller's array.
     */
    private static List<FixedAssetHistory> arrayToList(FixedAssetHistory[] fahs){
        List<FixedAssetHistory> list = new ArrayList<FixedAssetHistory>();
        for(int i=0; i<fahs.length; i++){
            list.add(fahs[i]);
        }
        return list;
    }
}
