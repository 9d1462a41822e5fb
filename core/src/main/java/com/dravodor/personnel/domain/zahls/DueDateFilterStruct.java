package com.dravodor.personnel.domain.zahls;

public class DueDateFilterStruct {
}
