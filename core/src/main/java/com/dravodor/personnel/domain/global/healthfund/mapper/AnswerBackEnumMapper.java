package com.dravodor.personnel.domain.global.healthfund.mapper;

public class AnswerBackEnumMapper {
}
