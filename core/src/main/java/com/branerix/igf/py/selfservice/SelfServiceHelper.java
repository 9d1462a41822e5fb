package com.branerix.igf.py.selfservice;


public class SelfServiceHelper {

}
