package com.dravodor.transfer.domain.assetaccounting.fafileimport;

public class FAFileImportHelper {

	public static String fillWithSpace(String string) {
		// empty fields between separators get a blank so that a tokenizer keeps them
		if (string == null) {
			return null;
		}
		String result = string;
		// The loop is needed because one replace does not see overlapping separators: ";;;"
		// becomes "; ;;" and then "; ; ;".
		while (result.contains(";;")) {
			result = result.replace(";;", "; ;");
		}
		if (result.startsWith(";")) {
			result = " " + result;
		}
		if (result.endsWith(";")) {
			result = result + " ";
		}
		return result;
	}
}
