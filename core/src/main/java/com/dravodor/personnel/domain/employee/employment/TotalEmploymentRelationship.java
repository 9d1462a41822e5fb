package com.dravodor.personnel.domain.employee.employment;

public class TotalEmploymentRelationship {
}
