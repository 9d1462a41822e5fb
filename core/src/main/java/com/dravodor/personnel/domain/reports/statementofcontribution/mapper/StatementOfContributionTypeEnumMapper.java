package com.dravodor.personnel.domain.reports.statementofcontribution.mapper;

public class StatementOfContributionTypeEnumMapper {
}
