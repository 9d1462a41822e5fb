package com.dravodor.personnel.domain.deuv.mapper;

public class TypeOfSendingEnumMapper {
}
