package com.dravodor.personnel.domain.aag.mapper;

public class AagExceptionMapper {
}
