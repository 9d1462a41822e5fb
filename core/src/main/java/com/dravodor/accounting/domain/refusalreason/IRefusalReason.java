package com.dravodor.accounting.domain.refusalreason;

import com.dravodor.serverbase.domain.language.Language;

public interface IRefusalReason {

	String getDescription(Language language);
}
