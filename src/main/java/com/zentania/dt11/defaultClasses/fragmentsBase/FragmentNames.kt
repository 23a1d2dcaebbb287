/*
 * Each entry has a title; tag is the entry's name, and fragment builds a new home fragment on
 * every read.
 */
package com.zentania.dt11.defaultClasses.fragmentsBase

import androidx.fragment.app.Fragment
import com.zentania.dt11.app.fragments.FragmentHome as HomeFragment

enum class FragmentNames(val title: String) {
    FragmentHome("Home");

    val tag get() = name
    val fragment: Fragment get() = HomeFragment()
}
