-- EE1 is being calculated
UPDATE EMPLOYEE_T SET invaluation = 'T' WHERE objectid = 'EE1';
