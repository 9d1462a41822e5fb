package com.dravodor.personnel.domain.employee.master;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.persistency.employee.nameaffix.INameaffixDao;
import com.dravodor.serverbase.mapper.StringMapper;

/** Checks name affixes (e.g. at birth) against the catalogue of the DEÜV (NAMEAFFIX_T). */
public class NameAffixPersistencyManager {

	/** A blank affix is allowed; any other must be a catalogue term (case-insensitive). */
	public static void checkNameAffix(String nameAffix) throws BusinessDomainException {
		if (StringMapper.isNullString(nameAffix)) {
			return;
		}
		INameaffixDao dao = UtilitiesManager.getBean("nameaffixDao", INameaffixDao.class);
		// The value is trimmed and upper-cased to match UPPER(term), so " von " and "VON" match
		// the same catalogue row. The term is bound to the placeholder and never pasted into the
		// SQL.
		if (!dao.exists(Restrictions.sqlRestriction("UPPER(term) = ?", nameAffix.trim().toUpperCase()))) {
			throw EmployeeExceptionMapper.makeNameAffixFalseDomainException();
		}
	}
}
