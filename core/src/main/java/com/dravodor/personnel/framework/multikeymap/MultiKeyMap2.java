package com.dravodor.personnel.framework.multikeymap;

public class MultiKeyMap2 {
}
