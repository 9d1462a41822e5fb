package com.dravodor.personnel.domain.reports.statementofearnings.beans;

public class StatementOfEarningsERABean {
}
