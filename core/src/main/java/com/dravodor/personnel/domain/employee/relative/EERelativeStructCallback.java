package com.dravodor.personnel.domain.employee.relative;

public interface EERelativeStructCallback {
}
