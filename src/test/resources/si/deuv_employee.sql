-- DEUV: the dues groups of SIEE1 as the DEUV messages carry them (KV RV AV PV = 1 1 1 1)
UPDATE INSURANCE_T SET duesgroups = '1111' WHERE objectid = 'SIIN1';
