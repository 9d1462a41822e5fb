package com.dravodor.personnel.domain.employee.accidentinsurancefund.partclassofrisk;

public interface IPartClassOfRiskPersistencyManager {
}
