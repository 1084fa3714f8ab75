package crash

// The code's names for the crash reporter, Firebase Crashlytics.
typealias CrashReporter = com.google.firebase.crashlytics.FirebaseCrashlytics
typealias CrashRecorder = com.google.firebase.crashlytics.FirebaseCrashlytics
