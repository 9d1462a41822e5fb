package com.dravodor.framework.domain.analysiscode;

/**
 * The analysis code presets of a business object (one preset code per analysis code category, in
 * category order) to IDL and back; a missing preset is an empty code on both sides.
 */
public final class AnalysisCodePresetMapper {

	private AnalysisCodePresetMapper() {
	}

	public static String[] toIdl(String[] presets) {
		return copy(presets);
	}

	public static String[] toBO(String[] presets) {
		return copy(presets);
	}

	/**
	 * Both directions are the same. The result is always a new array; null gives an empty one. {"
	 * A", null} gives {"A", ""}.
	 */
	private static String[] copy(String[] presets) {
		if (presets == null) {
			return new String[0];
		}
		String[] result = new String[presets.length];
		for (int i = 0; i < presets.length; i++) {
			result[i] = presets[i] == null ? "" : presets[i].trim();
		}
		return result;
	}
}
