/*
 * Declares the euBP servant contract. Creating an account, cancelling, receiving responses and
 * saving the statement of contribution return void and report through a ReportFileStructCallback,
 * with a LazyRunnableHolder passed alongside. The other methods return arrays directly or return
 * nothing.
 */
package com.dravodor.personnel.servantimpl.eubp;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.LazyRunnableHolder;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.eubp.EubpAccountFilterStruct;
import com.dravodor.personnel.domain.eubp.EubpAccountStruct;
import com.dravodor.personnel.domain.eubp.EubpDsstStruct;
import com.dravodor.personnel.domain.eubp.EubpInfoStruct;

/** The euBP service (electronically supported company audit): create, list, cancel and receive. */
public interface EubpServantService {

	/**
	 * Takes the same company number, delivery date and year range as createEubpAccount, but
	 * returns the infos as an array.
	 */
	EubpInfoStruct[] getEubpInfos(AuthorizationToken token, String companyNumber, String deliveryDate, int yearFrom,
			int yearUntil) throws BusinessDomainException;

	void createEubpAccount(AuthorizationToken token, String companyNumber, String deliveryDate, int yearFrom,
			int yearUntil, ReportFileStructCallback callback, LazyRunnableHolder lazyRunnable)
			throws BusinessDomainException;

	EubpAccountStruct[] getEubpAccounts(AuthorizationToken token, EubpAccountFilterStruct filter)
			throws BusinessDomainException;

	EubpDsstStruct[] getEubpDssts(AuthorizationToken token, String oidEubpAcount) throws BusinessDomainException;

	/**
	 * Both delete and cancel take the account's object id and version; only cancel reports through
	 * a callback.
	 */
	void deleteEubpAccount(AuthorizationToken token, String oidEubpAccount, int versionEubpAccount)
			throws BusinessDomainException;

	void cancelEubpAccount(AuthorizationToken token, String oidEubpAccount, int versionEubpAccount,
			ReportFileStructCallback callback, LazyRunnableHolder lazyRunnable) throws BusinessDomainException;

	/**
	 * Takes oidDEUVSender instead of a company number.
	 */
	void receiveEubpResponses(AuthorizationToken token, String oidDEUVSender, ReportFileStructCallback callback,
			LazyRunnableHolder lazyRunnable) throws BusinessDomainException;

	/**
	 * Selects by a String date range and oidPcompany, and reports through the callback.
	 */
	void saveStatementOfContributionForEubp(AuthorizationToken token, String validFrom, String validUntil,
			String oidPcompany, ReportFileStructCallback callback, LazyRunnableHolder lazyRunnable)
			throws BusinessDomainException;
}
