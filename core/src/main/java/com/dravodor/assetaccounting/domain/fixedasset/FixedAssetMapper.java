/*
 * Converts assets and asset groups to the client structs and writes those structs back onto them.
 * It also draws codes from a group's automatic numbering. toShortIdl picks one short-data branch
 * from the kind of asset and the history flag. toIdl adds name, note, quantity, account and areas
 * for an asset, or default areas for a group. fillFixedAsset applies a struct one field at a time,
 * matches areas by depreciation-area id, and creates missing areas only on a new asset or group.
 * getNextAutomaticFixedAssetNumber reads a group's next code, while setAutomaticFixedAssetNumber
 * makes the group saveable and sets the code from createAutomaticCode on the asset.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.assetaccounting.fixedasset.FixedAssetAreaStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetDataStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetGroupAreaStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetGroupDataStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetShortDataStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetShortDataUnion;
import com.dravodor.assetaccounting.fixedasset.FixedAssetShortStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetTypeUnion;
import com.dravodor.assetaccounting.fixedasset.NumberAllocationEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.ObjectStruct;

/** Maps assets and asset groups to and from their IDL structs, and numbers new assets. */
public class FixedAssetMapper {

	/**
	 * A null timestamp or last user is sent as an empty string.
	 */
	private static ObjectStruct oidTs(FixedAsset fa) {
		return new ObjectStruct(fa.getObjectid(), fa.getVersion(), fa.getTimestamp() == null ? "" : fa.getTimestamp().toString(),
				fa.getLastuser() == null ? "" : fa.getLastuser());
	}

	/** code, object id and (for assets) the acquisition and validity dates */
	public static FixedAssetShortStruct toShortIdl(FixedAsset fa, boolean withValues, boolean history) {
		FixedAssetShortStruct s = new FixedAssetShortStruct();
		s.oidTs = oidTs(fa);
		s.code = fa.getCode();
		// An asset without a parent gets an empty oidParent.
		s.oidParent = fa.getParent() == null ? "" : fa.getParent().getObjectid();
		com.dravodor.serverbase.persistency.application.localizedstring.LocalizedString[] names =
				fa.getShortNames().getLocalizedStrings();
		s.names = new com.dravodor.serverbase.language.LocalizedStringStruct[names.length];
		for (int i = 0; i < names.length; i++) {
			// A name without a language is sent with an empty language id.
			s.names[i] = new com.dravodor.serverbase.language.LocalizedStringStruct(
					names[i].getLanguage() == null ? "" : names[i].getLanguage().getObjectid(), names[i].getText());
		}
		s.shortData = new FixedAssetShortDataUnion();
		// There are three cases. An asset outside history mode gets acquisition and validity
		// dates. An asset in history mode gets only the validity period, in the history branch.
		// Any other kind, such as a group, gets the default branch whatever the flags say.
		if (fa instanceof FixedAssetData && !history) {
			FixedAssetData data = (FixedAssetData) fa;
			FixedAssetShortDataStruct d = new FixedAssetShortDataStruct();
			// Without withValues, an unset acquisition date is sent as an empty string rather than
			// passed through DateMapper. With withValues or a set date, DateMapper produces the
			// text.
			d.acquisitionDate = withValues || data.getAcquisitionDate() != null ? DateMapper.toString(data.getAcquisitionDate()) : "";
			d.validFromDate = DateMapper.toString(data.getValidFromDate());
			d.validToDate = DateMapper.toString(data.getValidToDate());
			s.shortData.fixedAssetShortData(d);
		} else if (history && fa instanceof FixedAssetData) {
			FixedAssetData data = (FixedAssetData) fa;
			com.dravodor.assetaccounting.fixedasset.FixedAssetHistoryShortDataStruct d =
					new com.dravodor.assetaccounting.fixedasset.FixedAssetHistoryShortDataStruct();
			d.validFromDate = DateMapper.toString(data.getValidFromDate());
			d.validToDate = DateMapper.toString(data.getValidToDate());
			s.shortData.historyShortData(d);
		} else {
			s.shortData.__default();
		}
		return s;
	}

	public static FixedAssetShortStruct[] toShortIdl(FixedAsset[] fas, boolean withValues, boolean history) {
		FixedAssetShortStruct[] result = new FixedAssetShortStruct[fas.length];
		for (int i = 0; i < fas.length; i++) {
			result[i] = toShortIdl(fas[i], withValues, history);
		}
		return result;
	}

	/** the full struct: short data and, by kind, the asset's areas or the group's default areas */
	public static FixedAssetStruct toIdl(FixedAsset fa, boolean withValues) {
		FixedAssetStruct s = new FixedAssetStruct();
		s.fixedAssetShort = toShortIdl(fa, withValues, false);
		s.fixedAssetType = new FixedAssetTypeUnion();
		// Everything that is not a group is sent as asset data. A FixedAsset that is neither
		// subclass gets an empty inventory number and an empty area list.
		if (fa instanceof FixedAssetGroupData) {
			FixedAssetGroupDataStruct g = new FixedAssetGroupDataStruct();
			g.assetAreasSeq = FixedAssetAreaMapper.toGroupAreaIdl(((FixedAssetGroupData) fa).getFixedAssetAreas());
			s.fixedAssetType.groupData(g);
		} else {
			FixedAssetDataStruct d = new FixedAssetDataStruct();
			d.assetName = StringMapper.toString(fa.getAssetName());
			d.note = StringMapper.toString(fa.getNote());
			d.quantity = StringMapper.toString(fa.getQuantity());
			d.oidAssetAccount = fa.getAssetAccount() == null ? "" : fa.getAssetAccount().getObjectid();
			d.inventoryNumber = fa instanceof FixedAssetData ? StringMapper.toString(((FixedAssetData) fa).getInventoryNumber()) : "";
			d.assetAreasSeq = fa instanceof FixedAssetData ? FixedAssetAreaMapper.toIdl(((FixedAssetData) fa).getFixedAssetAreas(), withValues)
					: new FixedAssetAreaStruct[0];
			s.fixedAssetType.fixedAssetData(d);
		}
		return s;
	}

	/**
	 * The array form always leaves values out, because it calls toIdl with withValues set to
	 * false.
	 */
	public static FixedAssetStruct[] toIdl(FixedAsset[] fas) {
		FixedAssetStruct[] result = new FixedAssetStruct[fas.length];
		for (int i = 0; i < fas.length; i++) {
			result[i] = toIdl(fas[i], false);
		}
		return result;
	}

	/**
	 * Sets the struct's values on the asset: the code (the given asset code wins when not empty), the
	 * group (when given, it becomes the parent), the asset account (when given), the dates and the
	 * values of the areas (matched by depreciation area).
	 */
	public static void fillFixedAsset(FixedAsset fa, FixedAssetStruct s, String assetCode, FixedAsset group,
			NominalLedgerAccount assetAccount) throws BusinessDomainException {
		// A given asset code wins. When isNullString holds for it, the struct's code is used.
		// setCode runs only when the chosen code differs from the current one, so an unchanged
		// code leaves the asset alone.
		String code = StringMapper.isNullString(assetCode) ? s.fixedAssetShort.code : assetCode;
		if (code != null && !code.equals(fa.getCode())) {
			fa.setCode(code);
		}
		// An explicit group overrides the struct's oidParent. With neither, the parent stays as it
		// is.
		if (group != null) {
			fa.setParent(group);
		} else if (!StringMapper.isNullString(s.fixedAssetShort.oidParent)) {
			fa.setParent(FixedAssetPersistencyManager.getFixedAssetWithCache(s.fixedAssetShort.oidParent));
		}
		if (s.fixedAssetShort.names != null) {
			fa.setNames(s.fixedAssetShort.names);
		}
		// A passed account wins. Otherwise an account id is read only from fixed-asset data, so a
		// group struct never changes the account unless one is passed.
		if (assetAccount != null) {
			fa.setAssetAccount(assetAccount);
		} else if (s.fixedAssetType != null && s.fixedAssetType.discriminator() == com.dravodor.assetaccounting.fixedasset.FolderEnum.FOE_FIXEDASSET
				&& !StringMapper.isNullString(s.fixedAssetType.fixedAssetData().oidAssetAccount)) {
			fa.setAssetAccount(com.dravodor.accounting.domain.nominalledger.NominalLedgerItemPersistencyManager
					.getNominalLedgerAccount(s.fixedAssetType.fixedAssetData().oidAssetAccount));
		}
		if (s.fixedAssetType != null && s.fixedAssetType.discriminator() == com.dravodor.assetaccounting.fixedasset.FolderEnum.FOE_FIXEDASSET) {
			FixedAssetDataStruct d = s.fixedAssetType.fixedAssetData();
			// Each field is set only when it is not null, so a client can leave a value untouched
			// by sending null.
			if (d.assetName != null) {
				fa.setAssetName(d.assetName);
			}
			if (d.note != null) {
				fa.setNote(d.note);
			}
			if (d.quantity != null) {
				fa.setQuantity(d.quantity);
			}
			if (d.inventoryNumber != null && fa instanceof FixedAssetData) {
				((FixedAssetData) fa).setInventoryNumber(d.inventoryNumber);
			}
		}
		if (fa instanceof FixedAssetData) {
			FixedAssetData data = (FixedAssetData) fa;
			// Dates are read only from the fixed-asset short-data branch. Acquisition, valid-from
			// and valid-to are then all overwritten together.
			if (s.fixedAssetShort.shortData != null && s.fixedAssetShort.shortData.discriminator()) {
				FixedAssetShortDataStruct d = s.fixedAssetShort.shortData.fixedAssetShortData();
				data.setAcquisitionDate(DateMapper.toDate(d.acquisitionDate));
				data.setValidFromDate(DateMapper.toDate(d.validFromDate));
				data.setValidToDate(DateMapper.toDate(d.validToDate));
			}
			if (s.fixedAssetType != null && s.fixedAssetType.discriminator() == com.dravodor.assetaccounting.fixedasset.FolderEnum.FOE_FIXEDASSET) {
				for (FixedAssetAreaStruct as : s.fixedAssetType.fixedAssetData().assetAreasSeq) {
					FixedAssetArea area = areaOf(data.getFixedAssetAreas(), as.fixedAssetGroupArea.area.oidTs.objectid);
					// A depreciation area with no matching area gets a new area only on a new
					// asset. On a stored asset it is skipped. getFixedAssetAreas is read again on
					// every pass, so if the struct lists the same depreciation area twice, the
					// second entry finds the area appended by the first.
					if (area == null && data.isNew()) {
						area = newArea(data, as.fixedAssetGroupArea.area.oidTs.objectid);
						data.setFixedAssetAreas(append(data.getFixedAssetAreas(), area));
					}
					if (area != null) {
						FixedAssetAreaMapper.fillFixedAssetArea(area, as);
					}
				}
			}
		} else if (fa instanceof FixedAssetGroupData && s.fixedAssetType != null
				&& s.fixedAssetType.discriminator() == com.dravodor.assetaccounting.fixedasset.FolderEnum.FOE_GROUP) {
			FixedAssetGroupData groupData = (FixedAssetGroupData) fa;
			for (FixedAssetGroupAreaStruct gs : s.fixedAssetType.groupData().assetAreasSeq) {
				FixedAssetArea area = areaOf(groupData.getFixedAssetAreas(), gs.area.oidTs.objectid);
				// Same rule for groups: a missing area is created only while the group is new, and
				// otherwise the entry is skipped.
				if (area == null && groupData.isNew()) {
					area = newArea(groupData, gs.area.oidTs.objectid);
					groupData.setFixedAssetAreas(append(groupData.getFixedAssetAreas(), area));
				}
				if (area != null) {
					FixedAssetAreaMapper.fillGroupArea(area, gs);
				}
			}
		}
	}

	/** a new area of the new asset or group in the depreciation area */
	private static FixedAssetArea newArea(FixedAsset fa, String oidDeprArea) {
		// The area is attached to the given asset or group and linked to the depreciation area
		// read by its id.
		FixedAssetArea area = new FixedAssetArea(fa);
		area.setDeprArea(com.dravodor.assetaccounting.domain.depreciationarea.DepreciationAreaPersistencyManager.getDepreciationArea(oidDeprArea));
		return area;
	}

	private static FixedAssetArea[] append(FixedAssetArea[] areas, FixedAssetArea area) {
		// The array grows by one. For example, 2 areas become 3, with the new area at index 2.
		FixedAssetArea[] result = java.util.Arrays.copyOf(areas, areas.length + 1);
		result[areas.length] = area;
		return result;
	}

	private static FixedAssetArea areaOf(FixedAssetArea[] areas, String oidDeprArea) {
		// A null area array matches nothing.
		if (areas == null) {
			return null;
		}
		for (FixedAssetArea a : areas) {
			if (a.getDeprArea() != null && a.getDeprArea().getObjectid().equals(oidDeprArea)) {
				return a;
			}
		}
		return null;
	}

	private static FixedAssetGroupData automaticGroup(FixedAsset group) {
		// Only a group with NAE_AUTOMATIC numbering qualifies. A plain asset, null, or a group
		// with any other numbering gives null, because instanceof is false for null.
		if (group instanceof FixedAssetGroupData
				&& ((FixedAssetGroupData) group).getNumberAllocation() == NumberAllocationEnum.NAE_AUTOMATIC) {
			return (FixedAssetGroupData) group;
		}
		return null;
	}

	/** the code the next asset of the group would get ("" if the group does not number automatically) */
	public static String getNextAutomaticFixedAssetNumber(FixedAsset group, AccountingCompany company) {
		FixedAssetGroupData g = automaticGroup(group);
		// This method does not make the group saveable, unlike setAutomaticFixedAssetNumber.
		return g == null ? "" : g.getNumberRange().peekAutomaticCode();
	}

	/** gives an asset of an automatically numbering group the group's next code (the group's counter moves on) */
	public static void setAutomaticFixedAssetNumber(FixedAsset fa) throws BusinessDomainException {
		// Only folder-type assets are numbered. A group passed in is left unchanged.
		if (!(fa instanceof FixedAssetData)) {
			return;
		}
		FixedAssetGroupData g = automaticGroup(fa.getParent());
		if (g != null) {
			// The group is made saveable before the code is drawn, so its moved counter is stored
			// with it on the next flush.
			g.makeSaveable();
			fa.setCode(g.getNumberRange().createAutomaticCode());
		}
	}
}
