-- from 2024-06-01 the health insurance dues group of SIEE1 is 3 (KV RV AV PV = 3 1 1 1)
UPDATE INSURANCE_T SET duesgrouphi = 3, duesgroups = '3111' WHERE objectid = 'DCIN2';
