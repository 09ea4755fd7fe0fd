DELETE FROM hearing; DELETE FROM court_case; DELETE FROM date_diary_list; DELETE FROM diary_list;
INSERT INTO diary_list(list_id, list_type_id, comps_court_id, juvenile_flag, jjo_profile_id) VALUES (1, 10, 1, NULL, 100), (2, 10, 1, 'Y', NULL), (3, 10, 2, NULL, 100);
INSERT INTO date_diary_list(list_id, schd_date, quota, quota_occupied) VALUES (1, '2099-01-04', 2, 2), (1, '2099-01-05', 1, 0), (1, '2099-01-06', 2, 1),
	(1, '2099-01-07', 2, 0), (2, '2099-01-04', 0, 9), (2, '2099-01-05', 1, 1), (3, '2099-01-02', 5, 0);
INSERT INTO court_case(case_id, comps_court_id, list_type_id, juvenile_flag) VALUES (1, 1, 10, 'Y'), (2, 1, 10, NULL), (3, 1, 10, NULL);
