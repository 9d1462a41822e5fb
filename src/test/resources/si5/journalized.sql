-- January 2022 of EE1 is journalized (as job PY6 leaves it)
UPDATE EMPLOYEE_T SET journalizeduntil = '2022-01-31' WHERE objectid = 'EE1';
