-- UV wage statement (DSLN): the company's payroll calculation starts 2020-01-01
UPDATE COMPANYFOUNDATIONS_T SET calculationstart = '2020-01-01' WHERE objectid = 'SICF1';
