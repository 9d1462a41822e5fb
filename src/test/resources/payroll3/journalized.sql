UPDATE EMPLOYEE_T SET journalizeduntil = '2022-01-31' WHERE objectid = 'EE1';
