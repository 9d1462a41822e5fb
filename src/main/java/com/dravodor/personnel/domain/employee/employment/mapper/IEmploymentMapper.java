/*
 * Declares the contract for copying data between Employment objects and EmploymentStruct or
 * EntryStruct values, with a static lookup that fetches the implementation by bean name.
 */
package com.dravodor.personnel.domain.employee.employment.mapper;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.employment.EmploymentStruct;
import com.dravodor.personnel.domain.employee.entry.EntryStruct;

public interface IEmploymentMapper {
    /**
     * Each call asks UtilitiesManager for the bean named employmentIdlMapper, so an implementation
     * must be registered under that exact name and type.
     */
    static IEmploymentMapper getInstance() {
        return UtilitiesManager.getBean("employmentIdlMapper", IEmploymentMapper.class);
    }

    EmploymentStruct map(Employment object);
    EmploymentStruct[] map(Employment[] objects);
    void fillEmployment(Employment mo, EmploymentStruct es);
    void fillEmployment(Employment mo, EntryStruct es, boolean bClearPredecessorAttributes);
    void fillEmploymentMore(Employment mo, EntryStruct mo2,
            Employment moEmploymentPred, boolean bExitTariffFromController);
    void clearEndOfEmployment(Employment mo);
    void fillMigratedValues(EmploymentStruct es, Employment mo);
}
