package com.dravodor.personnel.domain.aeins;

public class AEinsAdviceStruct {
}
