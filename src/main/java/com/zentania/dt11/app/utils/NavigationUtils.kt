/*
 * Replaces whatever fragment sits in the container view, applying the options in order. It pops
 * the whole back stack first, attaches the bundle as arguments, sets slide animations, then adds
 * the change to the back stack under the tag. commit schedules the change rather than running it
 * at once.
 */
package com.zentania.dt11.app.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.newstar.experts.R

object NavigationUtils {
    fun replaceFragment(manager: FragmentManager, fragment: Fragment, tag: String, bundle: Bundle?,
                        clearBackstack: Boolean, addToBackstack: Boolean, animate: Boolean) {
        if (clearBackstack) manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragment.arguments = bundle
        val transaction = manager.beginTransaction()
        if (animate) transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
        transaction.replace(R.id.container, fragment, tag)
        if (addToBackstack) transaction.addToBackStack(tag)
        transaction.commit()
    }
}
