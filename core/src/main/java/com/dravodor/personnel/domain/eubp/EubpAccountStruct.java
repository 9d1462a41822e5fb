package com.dravodor.personnel.domain.eubp;

public class EubpAccountStruct {
}
