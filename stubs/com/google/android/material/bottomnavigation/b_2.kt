// Stand-in: Material's BottomNavigationView.OnNavigationItemSelectedListener under its shrunk
// name (written BottomNavigationView.b_2 in the shrunk build; a library class cannot gain nested
// types, so it stands beside it). The app's menu callback answers it with its onMenuItemClick.
package com.google.android.material.bottomnavigation

import android.view.MenuItem

@Suppress("DEPRECATION")
interface b_2 : BottomNavigationView.OnNavigationItemSelectedListener {
    fun onMenuItemClick(item: MenuItem): Boolean

    override fun onNavigationItemSelected(item: MenuItem): Boolean = onMenuItemClick(item)
}
