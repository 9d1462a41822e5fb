package com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype;

public class ConsequenceOfValueTypeData {
}
