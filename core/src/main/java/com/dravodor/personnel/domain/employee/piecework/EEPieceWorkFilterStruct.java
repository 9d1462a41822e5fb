package com.dravodor.personnel.domain.employee.piecework;

public class EEPieceWorkFilterStruct {
}
