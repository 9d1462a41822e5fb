package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

public class CategoryEnumMapper {
}
