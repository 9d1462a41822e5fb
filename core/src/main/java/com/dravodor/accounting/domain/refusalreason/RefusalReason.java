package com.dravodor.accounting.domain.refusalreason;

import com.dravodor.serverbase.domain.language.Language;

public class RefusalReason implements IRefusalReason {

	public boolean getDescription(Language arg0) {
		throw new UnsupportedOperationException("RefusalReason.getDescription");
	}
}
