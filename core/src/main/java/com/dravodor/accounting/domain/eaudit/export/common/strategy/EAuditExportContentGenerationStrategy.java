/*
 * Contract for turning prepared account contexts into export files. The implementation decides how
 * many files to write and reports each one as a TempEAuditExportFileInfo.
 */
package com.dravodor.accounting.domain.eaudit.export.common.strategy;

import com.dravodor.accounting.domain.eaudit.export.common.context.AccountExportContext;
import com.dravodor.accounting.domain.eaudit.export.common.context.EAuditExportContext;
import com.dravodor.accounting.domain.eaudit.export.common.dto.TempEAuditExportFileInfo;
import com.dravodor.base.exception.BusinessDomainException;

import java.util.List;

/** Writes the export files of an e-audit export, numbered from {@code startFileNumber}. */
public interface EAuditExportContentGenerationStrategy {

	/**
	 * The returned list describes the files written by this call; a failure is reported as
	 * BusinessDomainException.
	 */
	List<TempEAuditExportFileInfo> generateContent(EAuditExportContext exportContext, int startFileNumber,
			List<AccountExportContext> contexts) throws BusinessDomainException;
}
