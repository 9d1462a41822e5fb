package com.branerix.igf.ca.mapper;

import com.branerix.igf.ca.model.analysiscode.AnalysisCodePresetModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Maps analysis codes between IDL (one text per analysis code category, "" for none) and the
 * client model.
 */
public class AnalysisCodeMapper {

	private static final AnalysisCodeMapper INSTANCE = new AnalysisCodeMapper();

	public static AnalysisCodeMapper getInstance() {
		return INSTANCE;
	}

	/** the preset analysis codes for open items, null entries as "" */
	public String[] toAnalysisCodePresetIDL(List<AnalysisCodePresetModel> presets) {
		// A null list gives an empty array rather than null.
		if (presets == null) {
			return new String[0];
		}
		String[] result = new String[presets.size()];
		for (int i = 0; i < result.length; i++) {
			AnalysisCodePresetModel preset = presets.get(i);
			// Only null presets and null codes become ""; blank codes are sent as they are.
			result[i] = preset == null || preset.getCode() == null ? "" : preset.getCode();
		}
		return result;
	}

	/** one entry per category, empty where no code is given */
	public List<Optional<String>> toOptModel(String[] codes) {
		List<Optional<String>> result = new ArrayList<>();
		if (codes != null) {
			for (String code : codes) {
				// Whitespace-only codes count as none, kept codes are not trimmed, and positions
				// stay aligned with categories.
				result.add(code == null || code.trim().isEmpty() ? Optional.empty() : Optional.of(code));
			}
		}
		return result;
	}

	/** one preset per category; its code is null where no code is given */
	public List<AnalysisCodePresetModel> toModel(String[] codes) {
		List<AnalysisCodePresetModel> result = new ArrayList<>();
		if (codes != null) {
			for (String code : codes) {
				// Same blank rule as toOptModel, but absence is a null code inside a preset, so
				// every category keeps an entry.
				result.add(new AnalysisCodePresetModel(code == null || code.trim().isEmpty() ? null : code));
			}
		}
		return result;
	}
}
