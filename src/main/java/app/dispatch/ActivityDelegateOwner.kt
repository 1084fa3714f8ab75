package app.dispatch

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's activities (the start part writes the full one; this is the account branch's minimal copy). */
abstract class ActivityDelegateOwner : AppCompatActivity()
