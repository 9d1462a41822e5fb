-- Payroll test data: the wage tax of employee EE1 is passed on to him, which only flat-rate taxation allows
UPDATE TAX_T SET payetax = 'T' WHERE objectid = 'TX1';
