/*
 * Declares the relatives servant contract: create, read by object id at time points, history
 * lists, filtered active lists, set, add and delete. Every method takes the AuthorizationToken
 * first, time points are Strings, and failures come back as BusinessDomainException.
 */
package com.dravodor.personnel.servantimpl.employee.relative;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.LazyRunnableHolder;
import com.dravodor.personnel.domain.employee.relative.EERelativeFilterStruct;
import com.dravodor.personnel.domain.employee.relative.EERelativeStruct;
import com.dravodor.personnel.domain.employee.relative.EERelativeStructCallback;
import com.dravodor.serverbase.query.SortierungStruct;

/** Servant of the relatives (family data) of employees. */
public interface EERelativeServantService {

	EERelativeStruct createEERelative(AuthorizationToken token, EERelativeStruct struct) throws BusinessDomainException;

	/**
	 * Takes two String time points, effective and valid, and returns one struct.
	 */
	EERelativeStruct getObjectFromObjectId(AuthorizationToken token, String oidEERelative, String effectiveTimePoint,
			String validTimePoint) throws BusinessDomainException;

	EERelativeStruct[] getEffectiveEERelativeHistory(AuthorizationToken token, String oidEERelative, String destinationTimePoint)
			throws BusinessDomainException;

	EERelativeStruct[] getAllEERelativeHistory(AuthorizationToken token, String oidEERelative) throws BusinessDomainException;

	/**
	 * Takes the same filter array and sorting as getActiveEERelatives but returns void. Results
	 * reach the caller only through the callback, with a LazyRunnableHolder passed alongside.
	 */
	void getActiveEERelativesCB(AuthorizationToken token, EERelativeFilterStruct[] filter, SortierungStruct sortierung,
			EERelativeStructCallback callback, LazyRunnableHolder lazyRunnable) throws BusinessDomainException;

	EERelativeStruct[] getActiveEERelatives(AuthorizationToken token, EERelativeFilterStruct[] filter, SortierungStruct sortierung)
			throws BusinessDomainException;

	/**
	 * Has the same signature as addEERelative; both take a removeNew flag and return a struct.
	 */
	EERelativeStruct setEERelative(AuthorizationToken token, EERelativeStruct struct, boolean removeNew) throws BusinessDomainException;

	EERelativeStruct addEERelative(AuthorizationToken token, EERelativeStruct struct, boolean removeNew) throws BusinessDomainException;

	/**
	 * Needs the employee's object id as well as the relative's object id and version.
	 */
	void deleteEERelative(AuthorizationToken token, String oidEmployee, String oidEERelative, int versionEERelative)
			throws BusinessDomainException;

	EERelativeStruct[] getActiveEffectiveEERelativeHistory(AuthorizationToken token, String oidEERelative) throws BusinessDomainException;

	/**
	 * Takes a String validFrom together with the employee's object id.
	 */
	EERelativeStruct[] getRelativesForEmployeeCopy(AuthorizationToken token, String oidEmployee, String validFrom)
			throws BusinessDomainException;
}
