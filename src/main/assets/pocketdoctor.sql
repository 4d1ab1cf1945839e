-- Builds the app's database; DatabaseLifecycleService runs it once, one statement at a time.
-- General health information, written for this app. Each statement ends with a semicolon at the end of a line.

CREATE TABLE HealthEnc (section_id INTEGER, section_name TEXT, entry_id INTEGER, entry_name TEXT,
    data_id INTEGER PRIMARY KEY, data_name TEXT, data_content TEXT);
INSERT INTO HealthEnc VALUES
 (1, 'Head', 10, 'Migraine', 100, 'Symptoms', 'A throbbing headache, often on one side, with feeling sick and a dislike of light or noise. Some people see flashing lights before it starts.'),
 (1, 'Head', 10, 'Migraine', 101, 'Treatment', 'Rest in a quiet, dark room. Painkillers work best when taken early. Keep a diary to find what sets your attacks off.'),
 (1, 'Head', 11, 'Concussion', 110, 'Symptoms', 'Headache, dizziness, blurred vision or confusion after a blow to the head.'),
 (1, 'Head', 11, 'Concussion', 111, 'When to get help', 'Go to hospital if the person was knocked out, keeps vomiting, has a seizure or becomes more drowsy.'),
 (1, 'Head', 12, 'Earache', 120, 'Causes', 'Most earache comes from an infection of the middle or outer ear, often after a cold.'),
 (1, 'Head', 12, 'Earache', 121, 'Treatment', 'Painkillers and a warm cloth held against the ear. Most cases clear up within three days.'),
 (2, 'Chest', 20, 'Asthma', 200, 'Symptoms', 'Wheezing, breathlessness, a tight chest and coughing, often worse at night.'),
 (2, 'Chest', 20, 'Asthma', 201, 'Treatment', 'A reliever inhaler eases symptoms quickly; a preventer inhaler, used every day, calms the airways.'),
 (2, 'Chest', 20, 'Asthma', 202, 'Triggers', 'Colds, pollen, dust, smoke, cold air and exercise can all set off an attack.'),
 (2, 'Chest', 21, 'Bronchitis', 210, 'Symptoms', 'A cough that brings up mucus, a sore throat and a blocked nose.'),
 (2, 'Chest', 21, 'Bronchitis', 211, 'Treatment', 'Rest, drink plenty of fluids and take painkillers; most cases get better in three weeks.'),
 (3, 'Abdomen', 30, 'Appendicitis', 300, 'Symptoms', 'Pain that starts in the middle of the tummy and moves to the lower right side, getting worse over hours.'),
 (3, 'Abdomen', 30, 'Appendicitis', 301, 'Fever', 'A high temperature and feeling sick often come with the pain.'),
 (3, 'Abdomen', 30, 'Appendicitis', 302, 'Treatment', 'It is an emergency: the appendix is usually removed in an operation.'),
 (3, 'Abdomen', 31, 'Gastroenteritis', 310, 'Symptoms', 'Diarrhoea and vomiting, with stomach cramps.'),
 (3, 'Abdomen', 31, 'Gastroenteritis', 311, 'Treatment', 'Drink small sips of water often to avoid dehydration, and stay at home until two days after the last episode.');

CREATE TABLE Nodes (_id INTEGER, app INTEGER, module INTEGER, title TEXT, text TEXT, PRIMARY KEY (app, _id));
CREATE TABLE Links (app INTEGER, link_from INTEGER, link_to INTEGER, app_to INTEGER);
INSERT INTO Nodes VALUES
 (0, 1, 1, 'Burns', 'Cool the burn straight away and keep it clean.'),
 (1, 1, 1, 'Minor burns', 'Small, shallow burns can be treated at home.'),
 (2, 1, 1, 'Severe burns', 'Large or deep burns, and burns to the face, hands or genitals, need hospital care.'),
 (3, 1, 1, 'Do', 'Hold the burn under cool running water for twenty minutes, then cover it loosely with cling film.'),
 (4, 1, 1, 'Don''t', 'Don''t use ice, butter or creams, and don''t burst blisters.'),
 (5, 1, 1, 'Call for help', 'Call the emergency services.'),
 (6, 1, 1, 'While you wait', 'Keep cooling the burn and keep the person warm.'),
 (0, 2, 1, 'Choking', 'Act at once if someone cannot breathe, speak or cough.'),
 (1, 2, 1, 'Adults', 'Encourage them to cough. If that fails, use back blows.'),
 (2, 2, 1, 'Babies', 'Lay the baby face down along your thigh, supporting the head.'),
 (3, 2, 1, 'Back blows', 'Give up to five sharp blows between the shoulder blades.'),
 (4, 2, 1, 'Abdominal thrusts', 'Stand behind them and pull sharply inwards and upwards above the belly button, up to five times.'),
 (5, 2, 1, 'Baby back blows', 'Give up to five back blows with the heel of your hand.'),
 (6, 2, 1, 'Chest thrusts', 'Turn the baby over and give up to five chest thrusts with two fingers.'),
 (0, 3, 2, 'Contraception', 'There are many methods; a clinic can help you choose.'),
 (1, 3, 2, 'Barrier methods', 'These stop sperm reaching an egg.'),
 (2, 3, 2, 'Hormonal methods', 'These stop the ovaries releasing an egg.'),
 (3, 3, 2, 'Condoms', 'The only method that also protects against sexually transmitted infections.'),
 (4, 3, 2, 'Diaphragm', 'A soft dome put into the vagina before sex.'),
 (5, 3, 2, 'The pill', 'Taken every day; over 99% effective when used correctly.'),
 (6, 3, 2, 'Implant', 'A small rod under the skin of the arm that works for three years.'),
 (0, 4, 2, 'Sexually transmitted infections', 'Many infections cause no symptoms, so get tested after unprotected sex.'),
 (1, 4, 2, 'Chlamydia', 'The most common infection; easily treated with antibiotics.'),
 (2, 4, 2, 'Genital herpes', 'Causes painful blisters that can come back.'),
 (3, 4, 2, 'Chlamydia symptoms', 'Pain when passing urine, or an unusual discharge.'),
 (4, 4, 2, 'Chlamydia testing', 'A urine test or a swab at a clinic.'),
 (5, 4, 2, 'Herpes symptoms', 'Small blisters that burst to leave red, painful sores.'),
 (6, 4, 2, 'Herpes treatment', 'Antiviral tablets shorten an outbreak.');
INSERT INTO Links VALUES
 (1, 0, 1, 1), (1, 0, 2, 1), (1, 1, 3, 1), (1, 1, 4, 1), (1, 2, 5, 1), (1, 2, 6, 1),
 (2, 0, 1, 2), (2, 0, 2, 2), (2, 1, 3, 2), (2, 1, 4, 2), (2, 2, 5, 2), (2, 2, 6, 2),
 (3, 0, 1, 3), (3, 0, 2, 3), (3, 1, 3, 3), (3, 1, 4, 3), (3, 2, 5, 3), (3, 2, 6, 3),
 (4, 0, 1, 4), (4, 0, 2, 4), (4, 1, 3, 4), (4, 1, 4, 4), (4, 2, 5, 4), (4, 2, 6, 4);

CREATE TABLE DrqSituations (_id INTEGER PRIMARY KEY, text TEXT);
-- A child question has situation 0: DoctorQDao finds it through its parent.
CREATE TABLE DrqQuestions (_id INTEGER PRIMARY KEY, question TEXT, situation INTEGER, parent INTEGER, has_child INTEGER);
INSERT INTO DrqSituations VALUES
 (1, 'Before an operation'),
 (2, 'When you get a new prescription'),
 (3, 'After a diagnosis');
INSERT INTO DrqQuestions VALUES
 (1, 'Why do I need this operation?', 1, 0, 0),
 (2, 'What are the risks?', 1, 0, 1),
 (3, 'How often do they happen?', 0, 2, 0),
 (4, 'What happens if I don''t have it?', 0, 2, 0),
 (5, 'How long will I take to recover?', 1, 0, 0),
 (6, 'What is this medicine for?', 2, 0, 0),
 (7, 'Are there side effects?', 2, 0, 1),
 (8, 'What should I do if I get them?', 0, 7, 0),
 (9, 'How long will I take it?', 2, 0, 0),
 (10, 'What does this diagnosis mean?', 3, 0, 0),
 (11, 'What are my treatment options?', 3, 0, 1),
 (12, 'Which do you recommend, and why?', 0, 11, 0);

CREATE TABLE SymptomsCategories (_id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE SymptomsSections (_id INTEGER PRIMARY KEY, name TEXT, category INTEGER);
CREATE TABLE SymptomsNames (_id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE Symptoms (_id INTEGER PRIMARY KEY, symptom INTEGER, symptom_section INTEGER, symptom_data TEXT, symptom_class TEXT);
INSERT INTO SymptomsCategories VALUES (1, 'Adults'), (2, 'Children');
INSERT INTO SymptomsSections VALUES
 (1, 'Head and face', 1), (2, 'Chest', 1), (3, 'Legs', 1), (4, 'Skin', 2), (5, 'Stomach', 2);
INSERT INTO SymptomsNames VALUES
 (1, 'Headache'), (2, 'Sore throat'), (3, 'Cough'), (4, 'Chest pain'), (5, 'Rash'), (6, 'Itching'),
 (7, 'Tummy ache'), (8, 'Vomiting');
INSERT INTO Symptoms VALUES
 (1, 1, 1, 'Usually from tension, a cold or too little sleep or water. Get help at once for a sudden, severe headache.', 'Symptom'),
 (2, 2, 1, 'Mostly caused by a virus and better within a week. See a doctor if you cannot swallow.', 'Symptom'),
 (3, 3, 2, 'A cough after a cold can last three weeks. See a doctor if you cough up blood.', 'Symptom'),
 (4, 4, 2, 'Chest pain that spreads to the arm or jaw may be a heart attack: call the emergency services.', 'Symptom'),
 (5, 5, 4, 'A rash that does not fade when a glass is pressed on it needs urgent care.', 'Symptom'),
 (6, 6, 4, 'Itchy spots in lines or between the fingers may be scabies; ask a pharmacist.', 'Symptom'),
 (7, 7, 5, 'Often wind or constipation. Pain that moves to the lower right side may be appendicitis.', 'Symptom'),
 (8, 8, 5, 'Give small sips of fluid often; watch for signs of dehydration such as few wet nappies.', 'Symptom');
