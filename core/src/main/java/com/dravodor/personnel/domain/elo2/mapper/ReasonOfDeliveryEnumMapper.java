package com.dravodor.personnel.domain.elo2.mapper;

public class ReasonOfDeliveryEnumMapper {
}
