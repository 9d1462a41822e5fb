package com.dravodor.accounting.domain.documenttype;

import com.dravodor.serverbase.domain.language.Language;

public class DocumentCategoryMapper {

	public static String toString(Language language, DocumentCategoryType documentCategoryType) {
		throw new UnsupportedOperationException("DocumentCategoryMapper.toString");
	}

	public static String toStringLong(Language language, DocumentCategoryType documentCategoryType) {
		throw new UnsupportedOperationException("DocumentCategoryMapper.toStringLong");
	}
}
