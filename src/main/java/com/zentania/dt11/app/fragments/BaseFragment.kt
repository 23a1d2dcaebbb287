/*
 * Base for fragments that record themselves in App as current on each resume.
 */
package com.zentania.dt11.app.fragments

import androidx.fragment.app.Fragment
import com.zentania.dt11.app.App

open class BaseFragment : Fragment() {
    override fun onResume() {
        super.onResume()
        App.getInstance().setCurrentFragment(this)
    }
}
