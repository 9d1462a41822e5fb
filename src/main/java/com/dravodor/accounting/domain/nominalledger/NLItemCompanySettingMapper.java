/*
 * Converts nominal ledger item company settings between domain objects and
 * NLItemCompanySettingStruct transport structs. toIdl first sets every account-only struct field
 * to a neutral value, then, if the setting is an account setting rather than a group setting,
 * overwrites them with open item, cost type, vehicle allocation, mirror account, XBRL and related
 * company data. fillNLItemCompanySetting works in the other direction: it writes struct values
 * through the setting's setters with an AuthorizationToken, looks referenced objects up by object
 * id through persistency managers, and derives the XBRL duration account codes from the item code.
 * toNLAccountCompanySetting resolves an optAccount to that account's setting for one accounting
 * company.
 */
package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.allocationofvehicle.AllocationOfVehicleTypeMapper;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.nominalledger.NLItemCompanySettingStruct;
import com.dravodor.accounting.nominalledger.NLItemCompanySettingStructPackage.optQuantity;
import com.dravodor.accounting.nominalledger.NLItemCompanySettingStructPackage.optRelatedCompany;
import com.dravodor.accounting.nominalledger.NLItemCompanySettingStructPackage.optSpecificItemSetting;
import com.dravodor.accounting.nominalledger.QuantityStruct;
import com.dravodor.accounting.nominalledger.SpecificNLAccountCompanySettingStruct;
import com.dravodor.accounting.nominalledger.XBRLSplitTypeEnum;
import com.dravodor.accounting.nominalledger.optAccount;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.mapper.CorbaEnumMapper;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBase;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBaseMapper;
import com.dravodor.framework.basictypes.optObjectId;
import com.dravodor.framework.domain.analysiscode.AnalysisCodePresetMapper;
import com.dravodor.framework.domain.company.CompanyMapper;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.quantityunit.QuantityUnitMapper;
import com.dravodor.framework.domain.quantityunit.QuantityUnitPersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.ObjectMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.util.Date;

public class NLItemCompanySettingMapper {

	/**
	 * @param setting NLItemCompanySetting
	 * @param loadCosttypeBase boolean
	 * @return NLItemCompanySettingStruct
	 * @throws BusinessDomainException
	 */
	public static NLItemCompanySettingStruct toIdl(NLItemCompanySetting setting,
			boolean loadCosttypeBase) throws BusinessDomainException {

		NLItemCompanySettingStruct nLItemCompanySettingStruct =
				new NLItemCompanySettingStruct();
		nLItemCompanySettingStruct.oidTs = ObjectMapper.toIdl(setting);
		// hasQuantity is a union: the default branch when no unit is set, otherwise a
		// QuantityStruct holding the fix flag and the mapped unit.
		nLItemCompanySettingStruct.hasQuantity = new optQuantity();
		//Prüfung ob eine Quantity vorhanden ist
		if (setting.getQuantityUnit() == null) {
			nLItemCompanySettingStruct.hasQuantity.__default();
		} else {
			nLItemCompanySettingStruct.hasQuantity.quantity(new QuantityStruct(setting
					.getQuantityTypeIsFix(), QuantityUnitMapper.toIdl(setting.getQuantityUnit())));
		}
		nLItemCompanySettingStruct.noNetBalance = setting.getNoNetBalance();
		nLItemCompanySettingStruct.privateAccess = setting.getPrivate();
		nLItemCompanySettingStruct.postingStop = setting.getPostingStop();
		nLItemCompanySettingStruct.postingStopDate =
				DateMapper.toString(setting.getPostingStopDate());
		nLItemCompanySettingStruct.postingStopNote =
				StringMapper.toString(setting.getPostingStopNote());
		nLItemCompanySettingStruct.note = StringMapper.toString(setting.getNote());
		nLItemCompanySettingStruct.hasCosting = setting.getHasCosting();
		nLItemCompanySettingStruct.freeCostTypeEntry = setting.getFreeCostTypeEntry();
		nLItemCompanySettingStruct.hasSpecificItemSetting = new optSpecificItemSetting();
		// Neutral values for the fields only accounts fill, so a struct built from a group setting
		// has no unset string or union field; the account branch below replaces them.
		nLItemCompanySettingStruct.withNLAccountOI = false;
		nLItemCompanySettingStruct.dateFrom = "";
		nLItemCompanySettingStruct.oidFinancialYearFrom = "";
		nLItemCompanySettingStruct.oidMirrorAccount = "";
		nLItemCompanySettingStruct.oidCurrency = new optObjectId();
		nLItemCompanySettingStruct.oidCurrency.__default();
		nLItemCompanySettingStruct.xbrlSplitType = XBRLSplitTypeEnum.XSTE_EMPTY;
		nLItemCompanySettingStruct.xbrlRegrouping = XBRLSplitTypeEnum.XSTE_EMPTY;

		// Any setting that is not an NLGroupCompanySetting is cast to NLAccountCompanySetting, so
		// any other subclass would raise a ClassCastException at the cast.
		if (setting instanceof NLGroupCompanySetting) {
			nLItemCompanySettingStruct.hasSpecificItemSetting.__default();
			nLItemCompanySettingStruct.hasRelatedCompany = new optRelatedCompany();
			nLItemCompanySettingStruct.hasRelatedCompany.__default();
		} else {
			NLAccountCompanySetting account = (NLAccountCompanySetting) setting;

			// With no foreign currency, oidCurrency keeps the default branch set above.
			if (account.getForeignCurrency() != null) {
				nLItemCompanySettingStruct.oidCurrency.objectId(account
						.getForeignCurrency().getObjectid());
			}

			nLItemCompanySettingStruct.withNLAccountOI = account.getUseOpenItems();
			nLItemCompanySettingStruct.dateFrom =
					DateMapper.toString(account.getUseOpenItemsFromDate());
			nLItemCompanySettingStruct.oidFinancialYearFrom =
					StringMapper.toString(PersistentObjectUtils
							.getObjectidForContainer(account.getUseOpenItemsFromFinancialYear()));

			// Cost types are loaded only when the caller asks for them through loadCosttypeBase
			// and the account has a cost account base; otherwise an empty array keeps the struct
			// field non-null.
			CostTypeBase[] kostenarten = null;
			if (loadCosttypeBase && account.getCostAccountBase() != null) {
				kostenarten = account.getCostAccountBase().getCostTypesBase();
			} else {
				kostenarten = new CostTypeBase[0];
			}

			// -1 means no vehicle allocation; fillNLItemCompanySetting builds allocation data only
			// for allocationVia above -1, so this value maps back to null.
			int allocationOfVehicleVia = -1;
			int allocationOfVehicleMinimumLength = 0;
			int allocationOfVehicleAsOfCharacter = 0;
			
			AllocationOfVehicleData allocationOfVehicleData = account.getAllocationOfVehicleData();
			if (allocationOfVehicleData != null) {
				allocationOfVehicleVia = AllocationOfVehicleTypeMapper.toInt(allocationOfVehicleData.getAllocationVia());
				allocationOfVehicleMinimumLength = allocationOfVehicleData.getMinimumLength();
				allocationOfVehicleAsOfCharacter = allocationOfVehicleData.getAsOfCharacter();
			}

			// The three allocation values are narrowed to short by these casts, so an int outside
			// the short range would wrap.
			nLItemCompanySettingStruct.hasSpecificItemSetting
					.specificAccountSetting(new SpecificNLAccountCompanySettingStruct(

							CostTypeBaseMapper.toShortIdl(kostenarten),
							StringMapper.toString(account.getAnalysisCodes()),
							AnalysisCodePresetMapper.toIdl(account.getAnalPresets()),
							(short)allocationOfVehicleVia,
							(short)allocationOfVehicleMinimumLength,
							(short)allocationOfVehicleAsOfCharacter));
			nLItemCompanySettingStruct.oidMirrorAccount =
					PersistentObjectUtils
							.getObjectidForIDLMapper(((NLAccountCompanySetting) setting)
									.getMirrorAccount());

			// XSTE_EMPTY is passed to the enum mapper as the fallback value, the same value set as
			// the default above.
			nLItemCompanySettingStruct.xbrlSplitType =
					CorbaEnumMapper.getInstance().toIDLEnum(
							XBRLSplitTypeEnum.class,
							((NLAccountCompanySetting) setting).getXbrlSplitType(),
							XBRLSplitTypeEnum.XSTE_EMPTY);

			// Durations are copied only when the split type is XSTE_YES; for any other type the
			// numbers are zeroed and the account codes blanked.
			if (nLItemCompanySettingStruct.xbrlSplitType == XBRLSplitTypeEnum.XSTE_YES) {
				nLItemCompanySettingStruct.xbrlDurationUpTo1 =
						((NLAccountCompanySetting) setting).getXbrlDurationUpTo1();
				nLItemCompanySettingStruct.xbrlDurationAccount1 =
						((NLAccountCompanySetting) setting).getXbrlDurationAccount1();
				nLItemCompanySettingStruct.xbrlDurationUpTo2 =
						((NLAccountCompanySetting) setting).getXbrlDurationUpTo2();
				nLItemCompanySettingStruct.xbrlDurationAccount2 =
						((NLAccountCompanySetting) setting).getXbrlDurationAccount2();
				nLItemCompanySettingStruct.xbrlDurationUpTo3 =
						((NLAccountCompanySetting) setting).getXbrlDurationUpTo3();
				nLItemCompanySettingStruct.xbrlDurationAccount3 =
						((NLAccountCompanySetting) setting).getXbrlDurationAccount3();
				nLItemCompanySettingStruct.xbrlLongerDurationAccount =
						((NLAccountCompanySetting) setting).getXbrlLongerDurationAccount();
			} else {
				nLItemCompanySettingStruct.xbrlDurationUpTo1 = 0;
				nLItemCompanySettingStruct.xbrlDurationAccount1 = "";
				nLItemCompanySettingStruct.xbrlDurationUpTo2 = 0;
				nLItemCompanySettingStruct.xbrlDurationAccount2 = "";
				nLItemCompanySettingStruct.xbrlDurationUpTo3 = 0;
				nLItemCompanySettingStruct.xbrlDurationAccount3 = "";
				nLItemCompanySettingStruct.xbrlLongerDurationAccount = "";
			}

			nLItemCompanySettingStruct.xbrlRegrouping =
					CorbaEnumMapper.getInstance().toIDLEnum(
							XBRLSplitTypeEnum.class,
							((NLAccountCompanySetting) setting).getXbrlRegrouping(),
							XBRLSplitTypeEnum.XSTE_EMPTY);

			// Related company union: the short company struct when one is set, otherwise the
			// default branch.
			nLItemCompanySettingStruct.hasRelatedCompany = new optRelatedCompany();
			if (((NLAccountCompanySetting) setting).getRelatedCompany() != null) {
				nLItemCompanySettingStruct.hasRelatedCompany
						.relatedCompany(CompanyMapper
								.toShortIdl(((NLAccountCompanySetting) setting)
										.getRelatedCompany()));
			} else {
				nLItemCompanySettingStruct.hasRelatedCompany.__default();
			}

		}
		// Filled for group and account settings alike.
		nLItemCompanySettingStruct.shortName =
				StringMapper.toString(setting.getSettingShortName());

		return nLItemCompanySettingStruct;

	}

	/**
	 * @param settings NLItemCompanySetting
	 * @param loadCosttypeBase boolean
	 * @return NLItemCompanySettingStruct
	 * @throws BusinessDomainException
	 */
	public static NLItemCompanySettingStruct[] toIdl(NLItemCompanySetting[] settings,
			boolean loadCosttypeBase) throws BusinessDomainException {

		// A null array gives an empty array; each element is mapped with the same loadCosttypeBase
		// flag.
		if (settings == null) {
			return new NLItemCompanySettingStruct[0];
		}

		NLItemCompanySettingStruct[] result = new NLItemCompanySettingStruct[settings.length];

		for (int i = 0; i < result.length; i++) {
			result[i] = toIdl(settings[i], loadCosttypeBase);
		}

		return result;
	}

	/**
	 * @param setting NLItemCompanySetting
	 * @param s NLItemCompanySettingStruct
	 * @param isAccount boolean
	 * @param token AuthorizationToken
	 * @throws BusinessDomainException
	 */
	public static void fillNLItemCompanySetting(NLItemCompanySetting setting,
			NLItemCompanySettingStruct s, boolean isAccount, AuthorizationToken token)
			throws BusinessDomainException {
		//Quantity
		if (s.hasQuantity.discriminator()) {
			// The unit is looked up by the object id nested in the quantity unit's identifier; a
			// struct without a quantity clears both the fix flag and the unit.
			setting.setQuantityTypeIsFix(s.hasQuantity.quantity().quantityTypeIsFix, token);
			setting.setQuantityUnit(QuantityUnitPersistencyManager
					.getUnitByOID(s.hasQuantity.quantity().quantityUnit.oidTs.objectid), token);
		} else {
			setting.setQuantityTypeIsFix(false, token);
			setting.setQuantityUnit(null, token);
		}

		setting.setPrivate(s.privateAccess, token);

		setting.setPostingStop(s.postingStop, token);

		setting.setNoNetBalance(s.noNetBalance, token);

		setting.setShortName(s.shortName, token);

		// With posting stop off, the date and note are cleared whatever the struct sends; they are
		// read from the struct only while posting stop is on.
		if (s.postingStop == false) {
			setting.setPostingStopDate(null, token);
			setting.setPostingStopNote("", token);
		} else {
			setting.setPostingStopDate(DateMapper.toDate(s.postingStopDate), token);
			setting.setPostingStopNote(s.postingStopNote, token);
		}

		// isAccount selects the cast and must match the runtime class of setting; the specific
		// item setting discriminator is compared with the class only at the end of the method.
		if (isAccount) {
			((NLAccountCompanySetting) setting).setHasCosting(s.hasCosting, token);
			((NLAccountCompanySetting) setting).setFreeCostTypeEntry(s.freeCostTypeEntry, token);

			// The open item financial year and date stay null unless withNLAccountOI is set, so
			// switching open items off clears both; the year is looked up only when StringMapper
			// does not report its oid as a null string.
			FinancialYear yearFrom = null;
			Date dateFrom = null;
			if (s.withNLAccountOI) {
				if (StringMapper.isNullString(s.oidFinancialYearFrom) == false) {
					yearFrom = FinancialYearPersistencyManager
							.getFinancialYear(s.oidFinancialYearFrom);
				}
				dateFrom = DateMapper.toDate(s.dateFrom);
			}
			((NLAccountCompanySetting) setting).setUseOpenItemsFromFinancialYear(yearFrom, token);
			((NLAccountCompanySetting) setting).setUseOpenItemsFromDate(dateFrom, token);

			((NLAccountCompanySetting) setting).setUseOpenItems(s.withNLAccountOI, token);

			// A mirror account is resolved only when an oid is given, and its nominal ledger
			// account must carry the control account flag; otherwise a domain exception with the
			// account code is thrown, after the setters above have already changed setting.
			NLAccountCompanySetting mirrorAccountCompanySetting = null;
			if (StringMapper.isNullString(s.oidMirrorAccount) == false) {
				mirrorAccountCompanySetting =
						NLItemCompanySettingPersistencyManager
								.getNLAccountCompanySetting(s.oidMirrorAccount);

				// Das Flag ''Distribution Account'' beim Gegenkonto muss gesetzt sein.
				NominalLedgerAccount mirrorAccount =
						mirrorAccountCompanySetting.getNominalLedgerAccount();

				if (!mirrorAccount.getControlAccount()) {
					throw NominalLedgerExceptionMapper
							.makeFlagControlAccountForMirrorAccountDomainException(mirrorAccount.mCode);
				}
				else {
					// The flag is already true on this path; makeSaveable is called on the mirror
					// account before the flag is written with the token.
					mirrorAccount.makeSaveable();
					mirrorAccount.setControlAccount(true, token);
				}
			}
			((NLAccountCompanySetting) setting).setMirrorAccount(mirrorAccountCompanySetting,
					token);

			// A default oidCurrency branch clears the foreign currency.
			ICurrency foreignCurrency = null;
			if (s.oidCurrency.discriminator()) {
				foreignCurrency = CurrencyPersistencyManager.getCurrency(s.oidCurrency.objectId());
			}

			((NLAccountCompanySetting) setting).setForeignCurrency(foreignCurrency, token);

			((NLAccountCompanySetting) setting)
					.setXbrlSplitType(s.xbrlSplitType == null ? null
							: CorbaEnumMapper.getInstance().toJavaEnum(
									XBRLSplitType.class, s.xbrlSplitType));

			((NLAccountCompanySetting) setting).setXbrlDurationUpTo1(s.xbrlDurationUpTo1);
			((NLAccountCompanySetting) setting).setXbrlDurationAccount1("");
			// Duration account codes are derived, not taken from the struct: with split type
			// XSTE_YES and a positive bound the code is the item code, a hyphen and the bound,
			// e.g. item code 4400 with xbrlDurationUpTo1 = 12 gives 4400-12; otherwise the account
			// stays blank.
			if (s.xbrlSplitType == XBRLSplitTypeEnum.XSTE_YES && s.xbrlDurationUpTo1 > 0) {
				((NLAccountCompanySetting) setting).setXbrlDurationAccount1(setting
						.mNominalLedgerItem.mCode.concat("-").concat(
								String.valueOf(s.xbrlDurationUpTo1)));
			}

			((NLAccountCompanySetting) setting).setXbrlDurationUpTo2(s.xbrlDurationUpTo2);
			((NLAccountCompanySetting) setting).setXbrlDurationAccount2("");
			// Same derivation for the second bound, e.g. 4400 with 24 gives 4400-24.
			if (s.xbrlSplitType == XBRLSplitTypeEnum.XSTE_YES && s.xbrlDurationUpTo2 > 0) {
				((NLAccountCompanySetting) setting).setXbrlDurationAccount2(setting
						.mNominalLedgerItem.mCode.concat("-").concat(
								String.valueOf(s.xbrlDurationUpTo2)));
			}

			((NLAccountCompanySetting) setting).setXbrlDurationUpTo3(s.xbrlDurationUpTo3);
			((NLAccountCompanySetting) setting).setXbrlDurationAccount3("");
			// Same derivation for the third bound.
			if (s.xbrlSplitType == XBRLSplitTypeEnum.XSTE_YES && s.xbrlDurationUpTo3 > 0) {
				((NLAccountCompanySetting) setting).setXbrlDurationAccount3(setting
						.mNominalLedgerItem.mCode.concat("-").concat(
								String.valueOf(s.xbrlDurationUpTo3)));
			}

			((NLAccountCompanySetting) setting).setXbrlLongerDurationAccount(
					s.xbrlLongerDurationAccount);
			// The longer duration account is first taken from the struct, then replaced by the
			// item code plus -X (e.g. 4400-X) when the split type is XSTE_YES and the first bound
			// is positive.
			if (s.xbrlSplitType == XBRLSplitTypeEnum.XSTE_YES && s.xbrlDurationUpTo1 > 0) {
				((NLAccountCompanySetting) setting).setXbrlLongerDurationAccount(setting
						.mNominalLedgerItem.mCode.concat("-X"));
			}

			((NLAccountCompanySetting) setting)
					.setXbrlRegrouping(s.xbrlRegrouping == null ? null
							: CorbaEnumMapper.getInstance().toJavaEnum(
									XBRLSplitType.class, s.xbrlRegrouping));

			AllocationOfVehicleData allocationOfVehicleData = null;
			// Allocation data is built only when open items are on and allocationVia is above -1,
			// otherwise null is stored; it reads the account branch of hasSpecificItemSetting, so
			// the struct must carry that branch here.
			if (s.withNLAccountOI && s.hasSpecificItemSetting.specificAccountSetting().allocationVia > -1) {
				allocationOfVehicleData = new AllocationOfVehicleData(
						AllocationOfVehicleTypeMapper.toAllocationOfVehicleType(s.hasSpecificItemSetting.specificAccountSetting().allocationVia),
						s.hasSpecificItemSetting.specificAccountSetting().minimumLength,
						s.hasSpecificItemSetting.specificAccountSetting().asOfCharacter);
			}
			((NLAccountCompanySetting) setting)
					.setAllocationOfVehicleData(allocationOfVehicleData);
			
			AccountingCompany relatedCompany = null;
			// The related company is looked up by the object id inside the short company struct; a
			// default branch clears it.
			if (s.hasRelatedCompany.discriminator()) {
				relatedCompany =
						AccountingCompanyPersistencyManager
								.getAccountingCompany(s.hasRelatedCompany.relatedCompany().oidTs.objectid);
			}
			((NLAccountCompanySetting) setting).setRelatedCompany(relatedCompany);
		} else {
			((NLGroupCompanySetting) setting).setHasCosting(s.hasCosting, token);
			((NLGroupCompanySetting) setting).setFreeCostTypeEntry(s.freeCostTypeEntry, token);
		}

		setting.setNote(s.note, token);

		setting.setShortName(s.shortName, token);

		// 1: account discriminator (NLITE_ACCOUNT)
		if (NominalLedgerItemTypeMapper.toInt(s.hasSpecificItemSetting.discriminator()) == 1) {
			// A discriminator that does not match the setting's class raises an application
			// exception, but only after all earlier setters have already written to setting;
			// analysis codes and presets are written only for accounts.
			if (setting instanceof NLAccountCompanySetting == false) {
				throw ExceptionMapper
						.makeApplicationException("NLItemCompanySettingMapper: Discriminator has to be NLITE_ACCOUNT ");
			} else {
				((NLAccountCompanySetting) setting).setAnalysisCodes(
						s.hasSpecificItemSetting.specificAccountSetting().analysisCodes, token);
				((NLAccountCompanySetting) setting).setAnalPresets(
						AnalysisCodePresetMapper.toBO(s.hasSpecificItemSetting
								.specificAccountSetting().analysisPresets), token);
			}
		} else {
			// Group settings carry no specific data, so the class check is the only work for them
			// here.
			if (setting instanceof NLGroupCompanySetting == false) {
				throw ExceptionMapper
						.makeApplicationException("NLItemCompanySettingMapper: Discriminator has to be NLITE_GROUP ");
			}
			// NLItemShortIdl.hasSpecificItemSetting has no data for NLGroup
		}
	}

	/**
	 * Method for optAccount. The possible null value of value is intentional.
	 * 
	 * @param optAccount optAccount
	 * @param accountingCompany AccountingCompany
	 * @return NLAccountCompanySetting
	 */
	public static NLAccountCompanySetting toNLAccountCompanySetting(optAccount optAccount,
			AccountingCompany accountingCompany) {

		NLAccountCompanySetting result = null;

		// get NominalLedgerAccount
		NominalLedgerAccount nlAccount = 
				NominalLedgerItemShortMapper.toNominalLedgerAccount(optAccount);

		// The result is null when the optAccount resolves to no account; otherwise whatever
		// getNLAccountCompanySetting returns for the company is passed through.
		if (nlAccount != null) {

			// get NLAccountCompanySetting for the accounting company
			result = nlAccount.getNLAccountCompanySetting(accountingCompany);
		}

		return result;
	}
	
}
