package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportStruct;
import com.dravodor.serverbase.mapper.ObjectMapper;

/** Maps an asset report preset to its client (IDL) form. */
public final class FixedAssetReportPresetMapper {

	private FixedAssetReportPresetMapper() {
	}

	/** the preset's identity, code, note and stored report filter */
	public static FixedAssetReportStruct toIdl(FixedAssetReportPreset preset) {
		// A null code or note becomes "", while the filter stays null when none is stored.
		FixedAssetReportStruct struct = new FixedAssetReportStruct();
		struct.oidTs = ObjectMapper.toIdl(preset);
		struct.code = preset.getCode() == null ? "" : preset.getCode();
		struct.note = preset.getNote() == null ? "" : preset.getNote();
		struct.filter = preset.getFilter();
		return struct;
	}
}
