// Stand-in: androidx.core's InputContentInfoCompat under the shrunk name the app's merged callback
// reads, its content being the real InputContentInfoCompat (requestPermission, unwrap, description,
// content and link URIs). Not a fragment: the name is the shrinker's.
package app.ui.listeners

import androidx.core.view.inputmethod.InputContentInfoCompat

class MenuFragment(val content: InputContentInfoCompat)
