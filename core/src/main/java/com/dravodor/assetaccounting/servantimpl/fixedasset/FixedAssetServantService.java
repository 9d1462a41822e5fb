/*
 * Declares the remote operations of the fixed asset servant: creating, changing, reading and
 * deleting assets and asset groups, reading their areas and attachments, building
 * depreciation-plan lines, and keeping history copies of an asset. Every operation takes the
 * caller's AuthorizationToken as its first argument and declares BusinessDomainException. Stored
 * objects are named by oid strings; the exceptions are getFixedAssetByCode, which uses company and
 * asset codes, and the two removal operations, which take ObjectStruct arrays. Lists mostly come
 * back as FixedAssetShortStruct arrays and single objects as FixedAssetStruct, but
 * getSubFixedAssets returns full structs.
 */
package com.dravodor.assetaccounting.servantimpl.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerItemPersistencyManager;
import com.dravodor.assetaccounting.accountingtransaction.FATransactionSplitStruct;
import com.dravodor.assetaccounting.accountingtransaction.TransactionStatusEnum;
import com.dravodor.assetaccounting.accountingtransaction.optFATransactionFromAccounting;
import com.dravodor.assetaccounting.domain.accounting.Accounting;
import com.dravodor.assetaccounting.domain.accountingtransaction.FATransactionFromAccounting;
import com.dravodor.assetaccounting.domain.accountingtransaction.FATransactionFromAccountingPersistencyManager;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethodPersistencyManager;
import com.dravodor.assetaccounting.domain.calculationmethod.DepreciationPlanMethodData;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationAreaPersistencyManager;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.AutomaticNumber;
import com.dravodor.assetaccounting.domain.fixedasset.FACostCentre;
import com.dravodor.assetaccounting.domain.fixedasset.FAInsurancePersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAsset;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAdditionalText;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAdditionalTextPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAreaHistoryPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAreaMapper;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAttachment;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAttachmentMapper;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetExceptionMapper;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetGroupData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetHistory;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetHistoryMapper;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetHistoryPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetMapper;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransactionExceptionMapper;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransactionManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransactionMapper;
import com.dravodor.assetaccounting.domain.specialreserve.SpecialReserve;
import com.dravodor.assetaccounting.domain.specialreserve.SpecialReserveTransaction;
import com.dravodor.assetaccounting.domain.unitdepreciation.PerformanceUnits;
import com.dravodor.assetaccounting.fixedasset.AttachmentEnum;
import com.dravodor.assetaccounting.fixedasset.DepreciationPlanITStruct;
import com.dravodor.assetaccounting.fixedasset.DepreciationStartEnum;
import com.dravodor.assetaccounting.fixedasset.FixedAssetAreaStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetAttachmentStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetGroupAreaStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetShortStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetTransactionStruct;
import com.dravodor.assetaccounting.fixedasset.LicenseInfoStruct;
import com.dravodor.assetaccounting.fixedasset.LicenseStateEnum;
import com.dravodor.assetaccounting.fixedasset.StatusEnum;
import com.dravodor.assetaccounting.persistency.fasingleposting.IFasinglepostingDao;
import com.dravodor.assetaccounting.persistency.fatransaction.IFatransactionDao;
import com.dravodor.assetaccounting.persistency.transfatransact.ITransfatransactDao;
import com.dravodor.assetaccounting.persistency.transfatransact.TransfatransactContainer;
import com.dravodor.assetaccounting.persistency.transferfixedass.ITransferfixedassDao;
import com.dravodor.assetaccounting.persistency.transferfixedass.TransferfixedassContainer;
import com.dravodor.assetaccounting.servantimpl.AssetaccountingRightList;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.global.settings.ExtfilterelementContainer;
import com.dravodor.base.persistency.global.settings.IExtfilterelementDao;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.AbstractApplicationService;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeManager;
import com.dravodor.license.service.ILicenseService;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.ObjectStruct;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The fixed asset service (the servant's remote interface). */
public interface FixedAssetServantService {

	/**
	 * Besides the asset struct, takes an array of transaction structs and an
	 * optFATransactionFromAccounting struct; the company comes as a separate oid, and a
	 * FixedAssetStruct is returned.
	 */
	FixedAssetStruct createFixedAsset(AuthorizationToken token, FixedAssetStruct faStruct, FixedAssetTransactionStruct[] transactionsStruct, String oidCompany, optFATransactionFromAccounting transactFromAccountingStruct) throws BusinessDomainException;

	/**
	 * Groups use the same FixedAssetStruct as assets, but this call takes no transactions, only
	 * the company oid.
	 */
	FixedAssetStruct createFixedAssetGroup(AuthorizationToken token, FixedAssetStruct faStruct, String oidCompany) throws BusinessDomainException;

	/**
	 * Takes only the struct: unlike the create calls, no company oid is passed, so the struct
	 * alone has to identify the asset.
	 */
	FixedAssetStruct setFixedAsset(AuthorizationToken token, FixedAssetStruct faStruct) throws BusinessDomainException;

	/**
	 * Takes several assets at once as ObjectStruct entries rather than oid strings, and returns
	 * nothing.
	 */
	void deleteFixedAssets(AuthorizationToken token, ObjectStruct[] oidTsFixedAssets) throws BusinessDomainException;

	FixedAssetStruct getFixedAsset(AuthorizationToken token, String oidFixedAsset) throws BusinessDomainException;

	/**
	 * The only lookup by codes: a company code and an asset code instead of oids.
	 */
	FixedAssetStruct getFixedAssetByCode(AuthorizationToken token, String companyCode, String faCode) throws BusinessDomainException;

	/**
	 * Both list calls take a withValues flag and return FixedAssetShortStruct arrays; this one
	 * starts from a company oid, getFixedAssetsOfParent from a parent oid.
	 */
	FixedAssetShortStruct[] getFirstFixedAssetGroups(AuthorizationToken token, String oidCompany, boolean withValues) throws BusinessDomainException;

	FixedAssetShortStruct[] getFixedAssetsOfParent(AuthorizationToken token, String oidParent, boolean withValues) throws BusinessDomainException;

	/**
	 * Unlike the two short lists above, returns full FixedAssetStruct entries, starting from the
	 * oid of a main asset.
	 */
	FixedAssetStruct[] getSubFixedAssets(AuthorizationToken token, String oidMainFixedAsset) throws BusinessDomainException;

	FixedAssetShortStruct[] getFixedAssetsWithRetirementDate(AuthorizationToken token, String oidCompany) throws BusinessDomainException;

	/**
	 * Areas of assets and areas of groups are both read per company oid, but with separate struct
	 * types, FixedAssetAreaStruct and FixedAssetGroupAreaStruct.
	 */
	FixedAssetAreaStruct[] getFixedAssetAreas(AuthorizationToken token, String oidCompany) throws BusinessDomainException;

	FixedAssetGroupAreaStruct[] getFixedAssetGroupAreas(AuthorizationToken token, String oidCompany) throws BusinessDomainException;

	/**
	 * Returns nothing, so a failed check can only reach the caller as an exception.
	 */
	void checkAutomaticAssetCode(AuthorizationToken token, String oidGroup) throws BusinessDomainException;

	/**
	 * These two checks answer yes or no: one for a parent oid, one for a company oid.
	 */
	boolean checkSubFixedAssetExistence(AuthorizationToken token, String oidParent) throws BusinessDomainException;

	boolean checkFixedAssetsGroupExistence(AuthorizationToken token, String oidCompany) throws BusinessDomainException;

	/**
	 * Needs both the asset oid and the depreciation area oid, like isActivated.
	 */
	boolean checkForDeleteButtonActivation(AuthorizationToken token, String oidFixedAsset, String oidDeprArea) throws BusinessDomainException;

	/**
	 * attType selects which attachments of the asset are read; the setter takes the same selector
	 * and returns an array of attachment structs.
	 */
	FixedAssetAttachmentStruct[] getFixedAssetAttachments(AuthorizationToken token, String oidFixedAsset, AttachmentEnum attType) throws BusinessDomainException;

	FixedAssetAttachmentStruct[] setFixedAssetAttachments(AuthorizationToken token, FixedAssetAttachmentStruct[] attachmStruct, String oidFixedAsset, AttachmentEnum attType) throws BusinessDomainException;

	/**
	 * Both dates travel as strings, not as date objects, next to the company and plan-method oids.
	 */
	DepreciationPlanITStruct[] getInitialDeprPlanIT(AuthorizationToken token, String oidCompany, String oidDeprPlanMethod, String deprStartDate, String lastDeprDate) throws BusinessDomainException;

	/**
	 * Takes plan lines and returns an array of plan lines; the company oid and depreciation start
	 * date come with them, as in getInitialDeprPlanIT.
	 */
	DepreciationPlanITStruct[] updateYearsInDeprPlanIT(AuthorizationToken token, DepreciationPlanITStruct[] deprPlanITStruct, String oidCompany, String deprStartDate) throws BusinessDomainException;

	boolean isActivated(AuthorizationToken token, String oidFixedAsset, String oidDeprArea) throws BusinessDomainException;

	/**
	 * History entries are listed as short structs by asset oid and read in full by their own oid.
	 */
	FixedAssetShortStruct[] getFixedAssetHistories(AuthorizationToken token, String oidFixedAsset) throws BusinessDomainException;

	FixedAssetStruct getFixedAssetHistory(AuthorizationToken token, String oidFixedAssetHistory) throws BusinessDomainException;

	/**
	 * Both history writes pass the oid of the asset the history belongs to next to the struct.
	 */
	FixedAssetStruct createFixedAssetHistory(AuthorizationToken token, FixedAssetStruct faStruct, String oidFixedAsset) throws BusinessDomainException;

	FixedAssetStruct setFixedAssetHistory(AuthorizationToken token, FixedAssetStruct faStruct, String oidFixedAsset) throws BusinessDomainException;

	/**
	 * Like deleteFixedAssets, takes ObjectStruct entries, plus the oid of the owning asset.
	 */
	void removeFixedAssetHistory(AuthorizationToken token, ObjectStruct[] oidTsFixedAssets, String oidFixedAsset) throws BusinessDomainException;

	/**
	 * Needs only the token; no company or asset is passed.
	 */
	LicenseInfoStruct getLicenseState(AuthorizationToken token) throws BusinessDomainException;

}
