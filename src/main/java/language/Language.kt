package language

/** One language of the picker: its flag, its name and the code kept in "language_app". */
class Language(val flagRes: Int, val name: String, val code: String)
