// Stands in for the app's native key library (nativeLibProvider): it decodes nothing and holds
// none of the app's hidden strings. The stream providers and resolvers only hold it; what the
// app asks of it is read from the app's settings, which the start and the tests fill.
package com.domain.nativelib

import android.content.SharedPreferences

class NativeLib(val preferences: SharedPreferences)
