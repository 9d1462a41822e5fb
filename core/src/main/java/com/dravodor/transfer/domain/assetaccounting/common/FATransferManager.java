/*
 * Asset records and transaction records of one session are imported in two passes. The passes
 * share a map from trimmed asset code to each asset created so far, because new assets are not
 * saved yet and cannot be found by code. importFixedAssetSession sorts the asset records, creates
 * and fills one asset per record, adds it to the map and then hands the map to the transaction
 * pass. importFATransactionSession runs the transaction pass alone with an empty map. Every record
 * is marked imported or failed in the session, and the callback gets progress during each pass and
 * once more at its end.
 */
package com.dravodor.transfer.domain.assetaccounting.common;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.domain.falocation.Falocation;
import com.dravodor.assetaccounting.domain.faperson.FAPerson;
import com.dravodor.assetaccounting.domain.faproject.FAProject;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAsset;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetGroupData;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.costing.base.domain.costunit.CostUnit;
import com.dravodor.costing.base.domain.costunit.CostUnitPersistencyManager;
import com.dravodor.framework.domain.quantityunit.QuantityUnitPersistencyManager;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.language.LocalizedStringStruct;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.fixedasset.FolderEnum;
import com.dravodor.assetaccounting.persistency.falocation.FalocationContainer;
import com.dravodor.assetaccounting.persistency.faperson.FapersonContainer;
import com.dravodor.assetaccounting.persistency.faproject.FaprojectContainer;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.transfer.domain.assetaccounting.fatransaction.TransferFATransaction;
import com.dravodor.transfer.domain.assetaccounting.fixedasset.FATransactionMapper;
import com.dravodor.transfer.domain.assetaccounting.fixedasset.TransferFixedAsset;
import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Imports the fixed asset records and the transaction records of an ASCII import session. A fixed
 * asset gets its short name, group, asset account, analysis codes, location, project, person,
 * quantity unit, cost centre, cost unit, supplier and an area for each depreciation area of the
 * company (from the group's area where there is one); the insurance fields of the record are not
 * taken over (FAInsurance has no fields for them). Each record is imported on its own: one that
 * fails is marked failed in the session with its error and its new objects are dropped; the import
 * goes on with the next record. Progress is reported every
 * {@link FATransferHelper#getStepForProgressBar(int)} records as "done;total;message code;1;2;Y;Y".
 */
public class FATransferManager {
	private static final Logger LOGGER = LoggerFactory.getLogger(FATransferManager.class);

	/**
	 * Shared static query helpers for locations, projects and persons, each bound to its DAO name.
	 * fill looks up the record's codes through them with byCode.
	 */
	private static final AssetPersistencyManager<Falocation, FalocationContainer> LOCATIONS =
		new AssetPersistencyManager<>("falocationDao", r -> new Falocation(true));
	private static final AssetPersistencyManager<FAProject, FaprojectContainer> PROJECTS =
		new AssetPersistencyManager<>("faprojectDao", r -> new FAProject(true));
	private static final AssetPersistencyManager<FAPerson, FapersonContainer> PERSONS =
		new AssetPersistencyManager<>("fapersonDao", r -> new FAPerson(true));

	/** imports the transaction records: each becomes a fixed asset transaction of its fixed asset */
	public void importFATransactionSession(FATransferSession session, TransactionStatusHolder txHolder,
	                                       ReportFileStructCallback callback, String message) {
		// With an empty map, FATransactionMapper gets no new asset for any record, so no record
		// can use an asset created in this import.
		importTransactions(session, callback, message, new HashMap<>());
	}

	/**
	 * imports the transaction records; a record of an asset created in this import (not saved yet, so
	 * not to be found by its code) is mapped onto that asset
	 */
	private void importTransactions(FATransferSession session, ReportFileStructCallback callback, String message,
	                                Map<String, FixedAssetData> newAssets) {
		List<TransferFATransaction> records = session.getRecords(TransferFATransaction.class);
		int n = 0;
		for (TransferFATransaction r : records) {
			// Declared outside the try so the catch can drop a transaction created before the
			// failure. It stays null if the constructor itself throws.
			FixedAssetTransaction transaction = null;
			try {
				transaction = new FixedAssetTransaction();
				// The asset code is trimmed to match the map's keys. A record without an asset
				// code gets no new asset.
				FixedAssetData fa = r.getFixedAssetID() == null ? null : newAssets.get(r.getFixedAssetID().trim());
				FATransactionMapper.fillFixedAssetTransactionFromTransfer(r, transaction, fa, session.isMigration());
				// Reached only when filling succeeded. Any exception, checked or not, goes to the
				// catch, so one bad record does not stop the pass.
				session.markImported(r);
			} catch (Exception e) {
				LOGGER.debug("transaction record {} not imported", r.getNoInSession(), e);
				drop(transaction);
				// The exception's message becomes the record's error text; it is null for an
				// exception built without one.
				session.markFailed(r, e.getMessage());
			}
			// Failed records are counted too, so done reaches the number of records.
			progress(callback, ++n, records.size(), message, r.getFixedAssetID());
		}
		// Repeats the final count with an empty code. For an empty list it is the only report,
		// 0;0;message;1;2;Y;Y, because 0 % 1 is 0.
		progress(callback, n, records.size(), message, "");
	}

	/**
	 * imports the fixed asset records (main assets before sub assets), then the transaction records
	 * of the session
	 */
	public void importFixedAssetSession(FATransferSession session, TransactionStatusHolder txHolder,
	                                    ReportFileStructCallback callback, String message) {
		List<TransferFixedAsset> records = session.getRecords(TransferFixedAsset.class);
		// Records without a main asset code sort first (false before true), and List.sort is
		// stable. So main assets are created and put in newAssets before the sub assets that name
		// them, and each group keeps its input order.
		records.sort((a, b) -> Boolean.compare(!StringMapper.isNullString(a.getMainAssetID()),
		                                       !StringMapper.isNullString(b.getMainAssetID())));
		int n = 0;
		Map<String, FixedAssetData> newAssets = new HashMap<>();
		for (TransferFixedAsset r : records) {
			FixedAssetData fa = null;
			try {
				// The company is resolved first, so a record with an unknown company fails before
				// its code is checked.
				AccountingCompany company = company(r.getCompanyID());
				if (StringMapper.isNullString(r.getCode())) {
					throw new IllegalArgumentException("no fixed asset code given");
				}
				// Duplicates are refused among assets created earlier in this pass (by trimmed
				// code) and among the company's saved assets. A second record with the same code
				// fails and the first one stays.
				if (newAssets.containsKey(r.getCode().trim())
					|| FixedAssetPersistencyManager.getFixedAssetByCode(company, r.getCode()) != null) {
					throw new IllegalArgumentException("fixed asset '" + r.getCode() + "' already exists");
				}
				// Assigned before fill so that, if fill throws, drop can unregister the
				// half-filled asset and its areas.
				fa = new FixedAssetData(company);
				fill(fa, r, company, newAssets);
				// Added to the map only after fill succeeded, so a failed asset is never offered
				// as a main asset or to transaction records.
				newAssets.put(r.getCode().trim(), fa);
				session.markImported(r);
			} catch (Exception e) {
				LOGGER.debug("fixed asset record {} not imported", r.getCode(), e);
				drop(fa);
				session.markFailed(r, e.getMessage());
			}
			progress(callback, ++n, records.size(), message, r.getCode());
		}
		progress(callback, n, records.size(), message, "");
		// The transaction pass runs in the same call, after all asset records, so transactions can
		// refer to the assets created above. It runs even when every asset record failed.
		importTransactions(session, callback, message, newAssets);
	}

	/** a main asset created in this import (not saved yet) is taken from newAssets */
	private static void fill(FixedAssetData fa, TransferFixedAsset r, AccountingCompany company,
	                         Map<String, FixedAssetData> newAssets) throws Exception {
		fa.setAccountingCompany(company);
		fa.setType(FolderEnum.FOE_FIXEDASSET);
		fa.setCode(r.getCode());
		if (!StringMapper.isNullString(r.getShortname())) {
			// Without a language code the company's default language is used; a given code is
			// trimmed and must be known. The short name becomes the asset's only localized name.
			Language language = StringMapper.isNullString(r.getLanguageID()) ? company.getDefaultLanguage()
				: LanguageManager.getInstance().getLanguageByCode(r.getLanguageID().trim());
			if (language == null) {
				throw new IllegalArgumentException("language '" + r.getLanguageID() + "' not found");
			}
			fa.setNames(new LocalizedStringStruct[] { new LocalizedStringStruct(language.getObjectid(), r.getShortname().trim()) });
		}
		FixedAsset group = null;
		if (!StringMapper.isNullString(r.getAssetgroupID())) {
			// The group is searched only among folders of group type, so the code of an ordinary
			// asset is not found here.
			group = required(FixedAssetPersistencyManager.getFixedAssetByCode(company, r.getAssetgroupID().trim(), FolderEnum.FOE_GROUP),
			                 "asset group", r.getAssetgroupID());
			fa.setParent(group);
		}
		if (!StringMapper.isNullString(r.getAssetaccountID())) {
			fa.setAssetAccount(required(NominalLedgerAccount.getNominalLedgerAccountByCode(
				company.getFinanceSetup().getNominalLedger(), r.getAssetaccountID().trim()), "asset account", r.getAssetaccountID()));
		} else if (group != null) {
			// Without its own asset account the asset takes the group's; with neither, no asset
			// account is set.
			fa.setAssetAccount(group.getAssetAccount());
		}
		if (r.getAnalysiscodes() != null) {
			String[] codes = new String[r.getAnalysiscodes().length];
			for (int i = 0; i < codes.length; i++) {
				// Missing codes become empty strings and the rest are trimmed, each staying at its
				// position: {" A1 ", null} becomes {"A1", ""}.
				codes[i] = r.getAnalysiscodes()[i] == null ? "" : r.getAnalysiscodes()[i].trim();
			}
			fa.setAnalysisCodes(codes);
		}
		fa.setAssetName(r.getAssetName());
		if (r.getAssetTypeEnum() != null) {
			fa.setAssetType(r.getAssetTypeEnum());
		}
		if (r.getMainSubAsset() != null) {
			fa.setMainSubAsset(r.getMainSubAsset());
		}
		if (!StringMapper.isNullString(r.getMainAssetID())) {
			// A main asset is looked up first by trimmed code among the assets of this import,
			// then among the company's saved assets.
			FixedAsset main = newAssets.get(r.getMainAssetID().trim());
			if (main == null) {
				main = FixedAssetPersistencyManager.getFixedAssetByCode(company, r.getMainAssetID());
			}
			if (main == null) {
				throw new IllegalArgumentException("main asset '" + r.getMainAssetID() + "' not found");
			}
			fa.setMainAsset(main);
		}
		fa.setAcquisitionDate(r.getAcquisitionDate());
		fa.setCommissioningDate(r.getCommissioningDate());
		fa.setDisposalDate(r.getDisposalDate());
		fa.setInventoryNumber(r.getInventoryNumber());
		if (r.getQuantity() != null) {
			// Stored as a plain string, so a quantity of 1E+2 is written as 100, not in exponent
			// notation.
			fa.setQuantity(r.getQuantity().toPlainString());
		}
		if (!StringMapper.isNullString(r.getLocationID())) {
			// Location, project and person are found by company and the code as given, not
			// trimmed, and the first match is taken.
			fa.setLocation(required(LOCATIONS.queryFirst(null, byCode(company, r.getLocationID()), new Falocation[0]),
			                        "location", r.getLocationID()));
		}
		if (!StringMapper.isNullString(r.getProjectID())) {
			fa.setProject(required(PROJECTS.queryFirst(null, byCode(company, r.getProjectID()), new FAProject[0]),
			                       "project", r.getProjectID()));
		}
		if (!StringMapper.isNullString(r.getPersonID())) {
			fa.setPerson(required(PERSONS.queryFirst(null, byCode(company, r.getPersonID()), new FAPerson[0]),
			                      "person", r.getPersonID()));
		}
		if (!StringMapper.isNullString(r.getQuantityunitID())) {
			// Only the object id of the quantity unit is kept; the unit is found by its import
			// code.
			fa.setOidQuantityUnit(required(QuantityUnitPersistencyManager.getQuantityUnitByImportCode(r.getQuantityunitID().trim()),
			                               "quantity unit", r.getQuantityunitID()).getObjectid());
		}
		if (!StringMapper.isNullString(r.getCostcentreID())) {
			fa.setCostCentreBase(required(CostCentreBasePersistencyManager.getCostCentreBaseByCode(company, r.getCostcentreID().trim(), null),
			                              "cost centre", r.getCostcentreID()));
		}
		if (!StringMapper.isNullString(r.getCostunitID())) {
			// Of several cost units with the code, the first one the query returns is taken. If
			// there are none, required fails the record.
			CostUnit[] units = CostUnitPersistencyManager.query(null, byCode(company, r.getCostunitID().trim()));
			fa.setOidCostUnit(required(units.length == 0 ? null : units[0], "cost unit", r.getCostunitID()).getObjectid());
		}
		// the supplier of the asset; its opening transactions take it over (FATransactionMapper)
		if (!StringMapper.isNullString(r.getSupplieraccountID())) {
			// Only the object id of the supplier's personal account is kept on the asset.
			fa.setOidSupplierAccount(required(PersonalAccountPersistencyManager.getTypedPersonalAccountByCode(company, false,
			                                  r.getSupplieraccountID().trim()), "supplier account", r.getSupplieraccountID()).getObjectid());
		}
		// one area per depreciation area of the company, with the settings of the group's area
		// where the group has one; the transaction records fill in the values
		DepreciationArea[] deprAreas = DepreciationArea.getDepreciationAreas(company);
		// One slot per depreciation area, in the order getDepreciationAreas returns them. A
		// company with no depreciation areas gives the asset an empty array.
		FixedAssetArea[] areas = new FixedAssetArea[deprAreas.length];
		for (int i = 0; i < deprAreas.length; i++) {
			// Only a group of type FixedAssetGroupData can supply area settings. Another kind of
			// group, or no group, gives default areas.
			FixedAssetArea groupArea = group instanceof FixedAssetGroupData
				? ((FixedAssetGroupData) group).getFixedAssetArea(deprAreas[i]) : null;
			areas[i] = groupArea != null ? new FixedAssetArea(fa, groupArea) : new FixedAssetArea(fa);
			// The depreciation area is set after construction in both branches, so a copy of a
			// group area ends up on the current area.
			areas[i].setDeprArea(deprAreas[i]);
		}
		fa.setFixedAssetAreas(areas);
	}

	/**
	 * Turns a failed lookup into an IllegalArgumentException whose message becomes the record's
	 * error. For example, "location" and code L1 give "location 'L1' not found".
	 */
	private static <T> T required(T value, String what, String code) {
		if (value == null) {
			throw new IllegalArgumentException(what + " '" + code + "' not found");
		}
		return value;
	}

	private static Criterion byCode(AccountingCompany company, String code) {
		// Both restrictions must hold: the company's object id in oidcompany, and the exact code.
		return Restrictions.and(Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.eq("code", code));
	}

	private static AccountingCompany company(String code) {
		// A null or empty code is refused without a lookup, with the same not-found message. Other
		// codes go through the cached company query.
		AccountingCompany company = StringMapper.isNullString(code) ? null
			: AccountingCompanyPersistencyManager.getAccountingCompanyByCodeWithCache(code);
		if (company == null) {
			throw new IllegalArgumentException("company '" + code + "' not found");
		}
		return company;
	}

	/** a new object of a failed record is not saved */
	private static void drop(com.dravodor.serverbase.persistency.PersistentObject object) {
		// Only objects that are still new are unregistered, so nothing already saved is touched.
		if (object != null && object.isNew()) {
			object.unregister();
		}
		// A dropped asset's areas are unregistered one by one as well.
		if (object instanceof FixedAssetData && object.isNew()) {
			for (FixedAssetArea area : ((FixedAssetData) object).getFixedAssetAreas()) {
				area.unregister();
			}
		}
	}

	private static void progress(ReportFileStructCallback callback, int done, int total, String message, String code) {
		// Reports when done is a multiple of the step, or at the last record. For 250 records the
		// step is 2, so reports come at 2, 4, and so on up to 250. For 50 records the step is 1
		// and every record is reported. A null callback turns reporting off.
		if (callback != null && (done % FATransferHelper.getStepForProgressBar(total) == 0 || done == total)) {
			// The message and code are joined without a separator into the third field; a null
			// message or code adds nothing.
			callback.putData(new String[] {done + ";" + total + ";" + (message == null ? "" : message)
				+ (code == null ? "" : code) + ";1;2;Y;Y"});
		}
	}
}
