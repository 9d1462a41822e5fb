package com.dravodor.framework.servantimpl.analysiscode;

import com.branerix.igf.ca.model.analysiscode.AnalysisCodePresetModel;

import java.util.List;

/**
 * Maps the client's analysis code presets (one per analysis code category, in category order)
 * back to the preset codes a business object stores; a missing preset becomes an empty code.
 */
public class AnalysisCodePresetMapper {

	private static final AnalysisCodePresetMapper INSTANCE = new AnalysisCodePresetMapper();

	public static AnalysisCodePresetMapper getInstance() {
		return INSTANCE;
	}

	/**
	 * No list gives no codes. A null entry or a null code becomes "", so each position still
	 * matches its category.
	 */
	public String[] toBO(List<AnalysisCodePresetModel> presets) {
		if (presets == null) {
			return new String[0];
		}
		String[] codes = new String[presets.size()];
		for (int i = 0; i < codes.length; i++) {
			AnalysisCodePresetModel preset = presets.get(i);
			codes[i] = preset == null || preset.getCode() == null ? "" : preset.getCode();
		}
		return codes;
	}
}
