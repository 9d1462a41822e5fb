-- (after successor.sql) SIEE0 was insured with HF1 as well: nothing differs from its successor SIEE1
UPDATE INSURANCE_T SET oidhealthfund = 'HF1' WHERE objectid = 'SIIN0';
