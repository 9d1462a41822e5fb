package com.dravodor.personnel.domain.employee;

public interface ISpecialAccess {
}
