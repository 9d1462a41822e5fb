-- the employee is not calculated
UPDATE EMPLOYEE_T SET stateofvaluation = 'F' WHERE objectid = 'SIEE1';
