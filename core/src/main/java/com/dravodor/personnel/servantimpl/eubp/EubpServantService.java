package com.dravodor.personnel.servantimpl.eubp;

public class EubpServantService {
}
