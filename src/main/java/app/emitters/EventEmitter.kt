package app.emitters

typealias EventEmitter = ni.c_2
