package com.dorroro.home.ui.mylist.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.domain.persistence.MVDatabase

/**
 * The my-list screen's state.
 */
class MyListViewModel(
    val database: MVDatabase,
    val preferences: SharedPreferences
) : ViewModel()
