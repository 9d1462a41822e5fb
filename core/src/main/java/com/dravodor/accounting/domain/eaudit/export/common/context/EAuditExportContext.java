/*
 * Immutable pair of export settings and date range read from JSON through the constructor. The
 * session property becomes an EAuditSession because IEAuditSession names that class for
 * deserialization, and criteria is filled through its setters.
 */
package com.dravodor.accounting.domain.eaudit.export.common.context;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.dravodor.accounting.domain.eaudit.IEAuditSession;
import com.dravodor.accounting.domain.eaudit.export.common.criteria.EAuditExportCriteria;

/** The session and the period of one e-audit export. */
public class EAuditExportContext {

	private final IEAuditSession mSession;
	private final EAuditExportCriteria mCriteria;

	@JsonCreator
	public EAuditExportContext(@JsonProperty("session") IEAuditSession session, @JsonProperty("criteria") EAuditExportCriteria criteria) {
		mSession = session;
		mCriteria = criteria;
	}

	public IEAuditSession getSession() {
		return mSession;
	}

	public EAuditExportCriteria getCriteria() {
		return mCriteria;
	}
}
