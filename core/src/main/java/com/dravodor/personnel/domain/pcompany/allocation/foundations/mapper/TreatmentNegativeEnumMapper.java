package com.dravodor.personnel.domain.pcompany.allocation.foundations.mapper;

public class TreatmentNegativeEnumMapper {
}
