/*
 * Converts asset history versions between domain objects and the asset structs that clients
 * exchange. fillFixedAssetHistory writes a client's code, period, name and note into a version. It
 * then either builds new area versions from the asset's current areas or moves the stored area
 * versions to the new period. toShortIdl and toIdl present a version as an asset struct carrying
 * history short data. toIdlNewest writes a version over an existing asset struct, so that the
 * version reads as the asset's current state.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.fixedasset.FixedAssetDataStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetHistoryShortDataStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetShortDataStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetShortDataUnion;
import com.dravodor.assetaccounting.fixedasset.FixedAssetShortStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetTypeUnion;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.query.ObjectStruct;

import java.util.Date;

/** Maps the history versions of an asset to and from the asset structs. */
public class FixedAssetHistoryMapper {

	/**
	 * Sets code and validity of the version. With withAreas the version gets new area versions of
	 * the asset's current areas over the same period; else its stored area versions follow the new
	 * period.
	 */
	public static void fillFixedAssetHistory(FixedAssetHistory fah, FixedAssetStruct s, String code, boolean withAreas,
			Date validFrom, Date validUntil) {
		fah.setCode(code);
		// On a stored read-only version, these two setters already carry the new dates into its
		// stored area versions.
		fah.setValidFrom(validFrom);
		fah.setValidUntil(validUntil);
		FixedAssetDataStruct data = data(s);
		// Name and note are taken only when the struct holds asset data with a non-null name. A
		// group struct or a null name leaves both unchanged, so a null note cannot clear the note
		// on its own.
		if (data != null && data.assetName != null) {
			fah.setAssetName(data.assetName);
			fah.setNote(data.note);
		}
		FixedAsset fa = fah.getFixedAsset();
		// With withAreas, the area versions held in memory are replaced by one new version per
		// current area of the asset. A group or a null asset falls through to the else branch
		// instead.
		if (withAreas && fa instanceof FixedAssetData) {
			FixedAssetArea[] areas = ((FixedAssetData) fa).getFixedAssetAreas();
			FixedAssetAreaHistory[] versions = new FixedAssetAreaHistory[areas.length];
			for (int i = 0; i < areas.length; i++) {
				versions[i] = new FixedAssetAreaHistory(fah, areas[i]);
			}
			fah.setFixedAssetAreasHistory(versions);
		} else {
			// Every stored area version is made saveable and given the period, even when neither
			// date changed.
			for (FixedAssetAreaHistory version : fah.getFixedAssetAreasHistory()) {
				version.makeSaveable();
				version.setValidFrom(validFrom);
				version.setValidUntil(validUntil);
			}
		}
	}

	/** the asset data of the struct, null for a group or no data */
	private static FixedAssetDataStruct data(FixedAssetStruct s) {
		// The result is null for a null struct, a null union, or a union in any branch other than
		// FOE_FIXEDASSET.
		return s != null && s.fixedAssetType != null && s.fixedAssetType.discriminator() == com.dravodor.assetaccounting.fixedasset.FolderEnum.FOE_FIXEDASSET
				? s.fixedAssetType.fixedAssetData() : null;
	}

	private static FixedAssetHistoryShortDataStruct period(FixedAssetHistory fah) {
		FixedAssetHistoryShortDataStruct d = new FixedAssetHistoryShortDataStruct();
		d.validFromDate = DateMapper.toString(fah.getValidFrom());
		d.validToDate = DateMapper.toString(fah.getValidUntil());
		return d;
	}

	public static FixedAssetShortStruct toShortIdl(FixedAssetHistory fah) {
		FixedAssetShortStruct s = new FixedAssetShortStruct();
		// A missing timestamp or last user is sent as an empty string, so these fields are never
		// null.
		s.oidTs = new ObjectStruct(fah.getObjectid(), fah.getVersion(), fah.getTimestamp() == null ? "" : fah.getTimestamp().toString(),
				fah.getLastuser() == null ? "" : fah.getLastuser());
		s.code = fah.getCode();
		s.shortData = new FixedAssetShortDataUnion();
		s.shortData.historyShortData(period(fah));
		// A version carries no short names and no parent, so both are sent empty.
		s.names = new com.dravodor.serverbase.language.LocalizedStringStruct[0];
		s.oidParent = "";
		return s;
	}

	public static FixedAssetShortStruct[] toShortIdl(FixedAssetHistory[] fahs) {
		FixedAssetShortStruct[] result = new FixedAssetShortStruct[fahs.length];
		for (int i = 0; i < fahs.length; i++) {
			result[i] = toShortIdl(fahs[i]);
		}
		return result;
	}

	/** the version as an asset struct: its code and period, with the asset's areas */
	public static FixedAssetStruct toIdl(FixedAssetHistory fah) {
		FixedAssetStruct s = new FixedAssetStruct();
		s.fixedAssetShort = toShortIdl(fah);
		s.fixedAssetType = new FixedAssetTypeUnion();
		FixedAssetDataStruct d = new FixedAssetDataStruct();
		d.assetName = fah.getAssetName();
		d.note = fah.getNote();
		FixedAsset fa = fah.getFixedAsset();
		// The areas come from the asset's current state, not from the version's own area versions.
		// A group or missing asset gets an empty area list.
		d.assetAreasSeq = fa instanceof FixedAssetData ? FixedAssetAreaMapper.toIdl(((FixedAssetData) fa).getFixedAssetAreas(), false)
				: new com.dravodor.assetaccounting.fixedasset.FixedAssetAreaStruct[0];
		s.fixedAssetType.fixedAssetData(d);
		return s;
	}

	/** the asset struct with the version's code, name, note and period (the version becomes the asset's current state) */
	public static FixedAssetStruct toIdlNewest(FixedAssetStruct s, FixedAssetHistory fah) {
		// Only code, name, note and period come from the version. The acquisition date already in
		// the struct is kept.
		s.fixedAssetShort.code = fah.getCode();
		FixedAssetDataStruct data = data(s);
		if (data != null && fah.getAssetName() != null) {
			data.assetName = fah.getAssetName();
			data.note = fah.getNote();
		}
		// A true discriminator is read as the fixed-asset short-data branch, as in
		// FixedAssetMapper.fillFixedAsset. In any other case a new struct is started, and its null
		// acquisition date is set to an empty string below.
		FixedAssetShortDataStruct d = s.fixedAssetShort.shortData != null && s.fixedAssetShort.shortData.discriminator()
				? s.fixedAssetShort.shortData.fixedAssetShortData() : new FixedAssetShortDataStruct();
		d.validFromDate = DateMapper.toString(fah.getValidFrom());
		d.validToDate = DateMapper.toString(fah.getValidUntil());
		if (d.acquisitionDate == null) {
			d.acquisitionDate = "";
		}
		// A new union is set, so the struct ends in the fixed-asset branch even if it arrived
		// holding history data.
		s.fixedAssetShort.shortData = new FixedAssetShortDataUnion();
		s.fixedAssetShort.shortData.fixedAssetShortData(d);
		return s;
	}
}
