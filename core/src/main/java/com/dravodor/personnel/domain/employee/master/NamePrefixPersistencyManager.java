package com.dravodor.personnel.domain.employee.master;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.persistency.employee.nameprefix.INameprefixDao;
import com.dravodor.serverbase.mapper.StringMapper;

/** Checks name prefixes (Vorsatzwörter, e.g. at birth) against the catalogue of the DEÜV (NAMEPREFIX_T). */
public class NamePrefixPersistencyManager {

	/** A blank prefix is allowed; any other must be a catalogue term (case-insensitive). */
	public static void checkNamePrefix(String namePrefix) throws BusinessDomainException {
		if (StringMapper.isNullString(namePrefix)) {
			return;
		}
		// The bean is looked up on every call, not cached.
		INameprefixDao dao = UtilitiesManager.getBean("nameprefixDao", INameprefixDao.class);
		// Trimming and upper-casing here mirror UPPER(term) on the table side, so "Van " and "van"
		// both pass. The value goes in through the placeholder.
		if (!dao.exists(Restrictions.sqlRestriction("UPPER(term) = ?", namePrefix.trim().toUpperCase()))) {
			throw EmployeeExceptionMapper.makeNamePrefixFalseDomainException();
		}
	}
}
