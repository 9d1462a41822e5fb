package com.dravodor.accounting.domain.eaudit.export.common.strategy;


public interface EAuditExportContentGenerationStrategy {

}
