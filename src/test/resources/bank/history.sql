UPDATE FINANCESETUP_T SET returnpaymentwithopenitemhistory = 'T' WHERE objectid = 'FS1';
