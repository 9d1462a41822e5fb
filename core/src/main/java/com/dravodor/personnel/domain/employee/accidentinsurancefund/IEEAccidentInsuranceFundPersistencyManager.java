package com.dravodor.personnel.domain.employee.accidentinsurancefund;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.personnel.domain.employee.Employee;

public interface IEEAccidentInsuranceFundPersistencyManager {

	EEAccidentInsuranceFund[] getEEAccidentInsuranceFundHistory(Employee pEmployee0);

	long getRowCount(Employee pEmployee0);

	EEAccidentInsuranceFund[] query(Object pObject0, Conjunction pConjunction1, boolean pBoolean2);
}
