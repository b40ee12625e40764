package app.storage

typealias Prefs = app.data.AppPrefs
