package com.dravodor.personnel.framework.multikeymap;

public class MultiKeyHashMap2 {
}
