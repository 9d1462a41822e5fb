package com.branerix.igf.ca.mapper;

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
	public String[] toAnalysisCodePresetIDL(List<String> presets) {
		if (presets == null) {
			return new String[0];
		}
		String[] result = new String[presets.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = presets.get(i) == null ? "" : presets.get(i);
		}
		return result;
	}

	/** one entry per category, empty where no code is given */
	public List<Optional<String>> toOptModel(String[] codes) {
		List<Optional<String>> result = new ArrayList<>();
		if (codes != null) {
			for (String code : codes) {
				result.add(code == null || code.trim().isEmpty() ? Optional.empty() : Optional.of(code));
			}
		}
		return result;
	}

	/** one entry per category, null where no code is given */
	public List<String> toModel(String[] codes) {
		List<String> result = new ArrayList<>();
		if (codes != null) {
			for (String code : codes) {
				result.add(code == null || code.trim().isEmpty() ? null : code);
			}
		}
		return result;
	}
}
