package com.branerix.igf.py;


public class PayrollConstants {

}
