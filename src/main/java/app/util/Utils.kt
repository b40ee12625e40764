package app.util

typealias Utils = app.utils.AppUtils
